/*
 * Reads a string preference, returning defaultValue if the key is absent, or an empty string when
 * defaultValue is null.
 */
package com.tools.pay

internal class StringPrefReader(private val prefs: PayPrefs, private val defaultValue: String?) : (String) -> String? {
    override fun invoke(k: String): String? = prefs.prefs.getString(k, defaultValue ?: "")
}
