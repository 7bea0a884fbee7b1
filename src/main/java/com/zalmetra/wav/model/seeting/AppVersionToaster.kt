package com.zalmetra.wav.model.seeting

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.zalmetra.wav.R

import kotlinx.coroutines.e0_2

/**
 * Settings action that shows the current version label followed by the value from e0_2.r0 in a
 * short toast.
 */
class AppVersionToaster : (Context, Intent?) -> Unit {
    override fun invoke(ctx: Context, baseIntent: Intent?) {
        Toast.makeText(
            ctx,
            ctx.getString(R.string.app_version_current) + e0_2.r0(ctx),
            Toast.LENGTH_SHORT
        ).show()
    }
}
