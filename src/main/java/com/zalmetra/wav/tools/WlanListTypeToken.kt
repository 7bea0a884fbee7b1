/*
 * Gson type token for ArrayList<Any>, keeping the generic list type available at runtime for
 * deserialization.
 */
package com.zalmetra.wav.tools

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class WlanListTypeToken : TypeToken<ArrayList<Any>>()
