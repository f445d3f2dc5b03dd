/*
 * Builds OkHttp request bodies from parameter maps, either form-encoded from string pairs or as
 * JSON written by the shared Gson instance.
 */
package com.tools.pay

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal object RequestBodyFactory {
    /** 表单请求体 */
    fun formBody(params: Map<String, String>): RequestBody {
        val builder = FormBody.Builder()
        // Pairs are added in the map's iteration order; an empty map gives an empty form body.
        params.forEach { (k, v) -> builder.add(k, v) }
        return builder.build()
    }

    /** JSON 请求体 */
    fun toRequestBody(params: Map<String, Any?>): RequestBody {
        return GsonProvider.gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
