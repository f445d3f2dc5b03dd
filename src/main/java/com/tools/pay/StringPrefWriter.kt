/*
 * Saves a string preference via apply; a null value removes the key.
 */
package com.tools.pay

internal class StringPrefWriter(private val prefs: PayPrefs) : (String, String?) -> Unit {
    override fun invoke(k: String, v: String?) {
        prefs.prefs.edit().putString(k, v).apply()
    }
}
