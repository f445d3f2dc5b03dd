/*
 * Carries four integer flags read by Gson, one each for WeChat payment, WeChat withdrawal, Alipay
 * payment and Alipay withdrawal, and makes them parcelable through the Parcelize plugin. Equality,
 * hashing and printing are written by hand over the same four fields, so two configs are equal
 * only when every flag matches.
 */
package com.tools.pay.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PayChannelConfig(

	@SerializedName("weChatPay")
	private val _weChatPay: Int,

	@SerializedName("weChatWithdrawal")
	private val _weChatWithdrawal: Int,

	@SerializedName("aliPay")
	private val _aliPay: Int,

	@SerializedName("aliWithdrawal")
	private val _aliWithdrawal: Int,
): Parcelable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PayChannelConfig) return false

		if (_weChatPay != other._weChatPay) return false
		if (_weChatWithdrawal != other._weChatWithdrawal) return false
		if (_aliPay != other._aliPay) return false
		if (_aliWithdrawal != other._aliWithdrawal) return false

		return true
	}

	override fun hashCode(): Int {
		// Uses the 31-multiplier scheme in field order; all four fields set to 1 give 30784.
		var result = _weChatPay
		result = 31 * result + _weChatWithdrawal
		result = 31 * result + _aliPay
		result = 31 * result + _aliWithdrawal
		return result
	}

	override fun toString(): String {
		return "PayChannelConfig(_weChatPay=$_weChatPay, _weChatWithdrawal=$_weChatWithdrawal, _aliPay=$_aliPay, _aliWithdrawal=$_aliWithdrawal)"
	}

	override fun describeContents(): Int {
		return 0
	}
}
