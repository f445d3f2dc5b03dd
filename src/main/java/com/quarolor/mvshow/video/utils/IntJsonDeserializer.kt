/*
 * Gson deserializer that yields an Int only for JSON number primitives. Strings (even numeric ones
 * like "12"), booleans, JSON null, arrays and objects all become null.
 */
package com.quarolor.mvshow.video.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 将数字类型的JSON原始值解析为Int，其他情况返回null
 */
class IntJsonDeserializer : JsonDeserializer<Int?> {
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): Int? {
        return when {
            json.isJsonPrimitive -> {
                val primitive = json.asJsonPrimitive
                when {
                    primitive.isNumber -> {
                        // 如果是数字，返回数字的int值
                        primitive.asNumber.toInt()
                    }

                    else -> {
                        null
                    }
                }
            }

            else -> {
                null
            }
        }
    }
}
