package com.tools.pay

/**
 * Outcome of a third-party login. onError gets the SDK or server code and a text to show.
 */
interface AuthCallback {
    fun onSuccess()

    fun onError(code: Int, msg: String)
}
