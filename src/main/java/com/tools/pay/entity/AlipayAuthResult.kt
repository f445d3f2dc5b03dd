/*
 * Parses the map an Alipay auth call returns into its status, result code and auth code. The init
 * block does all the parsing once, and every property is read-only from outside.
 */
package com.tools.pay.entity

/**
 * Alipay AuthTask result: resultStatus and the result_code / auth_code parts of "result"
 * ("success=true&auth_code=...&result_code=200..."). With [removeBrackets] the quotes around
 * values are dropped.
 */
class AlipayAuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    var resultStatus: String = ""
        private set
    var resultCode: String = ""
        private set
    var authCode: String? = null
        private set
    private var memo: String? = null

    init {
        // A null map or missing key gives empty strings, so the loop below sees one empty piece;
        // resultCode stays empty and authCode stays null.
        val result = rawResult?.get("result").orEmpty()
        resultStatus = rawResult?.get("resultStatus").orEmpty()
        memo = rawResult?.get("memo")
        // Example: result success=true&auth_code="A1"&result_code="200" with removeBrackets gives
        // authCode A1 and resultCode 200; substringAfter cuts at the first '=' only, so an '='
        // inside a value is kept, and a repeated key keeps its last value.
        for (value in result.split("&")) {
            if (value.startsWith("auth_code=")) {
                authCode = removeBrackets(value.substringAfter("="), removeBrackets)
            } else if (value.startsWith("result_code=")) {
                resultCode = removeBrackets(value.substringAfter("="), removeBrackets)
            }
        }
    }

    private fun removeBrackets(str: String, remove: Boolean): String {
        return if (remove) str.removePrefix("\"").removeSuffix("\"") else str
    }

    override fun toString(): String {
        // authCode is left out of the text.
        return "AlipayAuthResult(resultStatus=$resultStatus, resultCode=$resultCode, memo=$memo)"
    }
}
