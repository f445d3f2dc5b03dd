package com.tools.pay

import com.google.gson.Gson

/**
 * One shared Gson for the SDK.
 */
internal object GsonProvider {
    private val gson = Gson()

    fun gson(): Gson = gson
}
