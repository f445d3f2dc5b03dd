/*
 * Holds one integer "status" value that Gson sets from JSON, defaulting to 0.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

class StatusInfo {

    @SerializedName("status")
    val status = 0
}
