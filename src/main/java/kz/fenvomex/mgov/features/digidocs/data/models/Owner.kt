/*
 * Describes a document owner read from JSON by Gson, with every field nullable and defaulting to
 * null.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets it sit inside the Serializable PersonDocs.
 */
data class Owner(
	@SerializedName("iin")
	var iin: String? = null,

	@SerializedName("firstName")
	var firstName: String? = null,

	@SerializedName("lastName")
	var lastName: String? = null,

	@SerializedName("middleName")
	var middleName: String? = null,

	@SerializedName("birthday")
	var birthday: String? = null,

	@SerializedName("active")
	var active: Boolean? = null
) : Serializable
