/*
 * Saves a boolean preference through apply, so the write is asynchronous.
 */
package com.tools.pay

internal class BooleanPrefWriter(private val prefs: PayPrefs) : (String, Boolean) -> Unit {
    override fun invoke(k: String, v: Boolean) {
        prefs.prefs.edit().putBoolean(k, v).apply()
    }
}
