/*
 * Gson-mapped reply carrying a phone string and a nullable error code.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName

data class PhoneInfo(
	@SerializedName("errCode")
	val errCode: Int? = null,

	@SerializedName("phone")
	val phone: String? = null
)
