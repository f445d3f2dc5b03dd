/*
 * Models a push notification that Gson fills from JSON and that can pass between Android
 * components either as a Parcelable or through Java serialization. The parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, and CREATOR lets the framework
 * rebuild instances. Reordering one side without the other would shift every value into the wrong
 * field.
 */
package com.tools.pay.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PushMessage : Parcelable, Serializable {
    @SerializedName("id")
    private var id: String? = ""

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("msg")
    private var msg: String? = null

    @SerializedName("msgType")
    private var msgType: String? = null

    @SerializedName("noticeTime")
    private var noticeTime: String? = null

    @SerializedName("isRead")
    private var isRead = 0

    constructor(parcel: Parcel) {
        // A null id read from the parcel becomes an empty string, matching the field's default.
        id = parcel.readString() ?: ""
        title = parcel.readString()
        msg = parcel.readString()
        msgType = parcel.readString()
        noticeTime = parcel.readString()
        isRead = parcel.readInt()
    }

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(msg)
        parcel.writeString(msgType)
        parcel.writeString(noticeTime)
        parcel.writeInt(isRead)
    }

    companion object CREATOR : Parcelable.Creator<PushMessage> {
        override fun createFromParcel(parcel: Parcel): PushMessage {
            return PushMessage(parcel)
        }

        override fun newArray(i: Int): Array<PushMessage?> {
            return arrayOfNulls(i)
        }
    }
}
