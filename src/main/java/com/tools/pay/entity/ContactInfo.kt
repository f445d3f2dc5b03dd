/*
 * Gson-mapped holder for a single nullable "contact" string read from JSON.
 */
package com.tools.pay.entity

import com.google.gson.annotations.SerializedName

class ContactInfo {
	@SerializedName("contact")
	val contact: String? = null
}
