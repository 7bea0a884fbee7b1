package com.zalmetra.wav.tools

import com.google.gson.Gson

object GsonProvider {
    @JvmField
    val gson: Gson = Gson()

    fun getGson(): Gson = gson
}
