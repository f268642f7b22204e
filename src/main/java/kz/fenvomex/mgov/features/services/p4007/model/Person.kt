/*
 * Holds one person record as Gson fills it from the JSON keys named in each @SerializedName; every
 * field is nullable with a null default, so a key missing from the response leaves that field null
 * instead of failing.
 */
package kz.fenvomex.mgov.features.services.p4007.model

import com.google.gson.annotations.SerializedName
import kz.fenvomex.mgov.core.model.Name

/**
 * Birth and registry addresses share the BirthAddress type, and dateOfBirth and dateOfBirthStr are
 * read separately, with nothing here keeping them in agreement.
 */
data class Person(

	@SerializedName("actualDocuments")
	val actualDocuments: List<ActualDocument>? = null,

	@SerializedName("birthAddress")
	val birthAddress: BirthAddress? = null,

	@SerializedName("capable")
	val capable: Boolean? = null,

	@SerializedName("citizenship")
	val citizenship: Citizenship? = null,

	@SerializedName("currentAge")
	val currentAge: Int? = null,

	@SerializedName("dateOfBirth")
	val dateOfBirth: Long? = null,

	@SerializedName("dateOfBirthStr")
	val dateOfBirthStr: String? = null,

	@SerializedName("documents")
	val documents: List<Document>? = null,

	@SerializedName("fullName")
	val fullName: String? = null,

	@SerializedName("gender")
	val gender: String? = null,

	@SerializedName("hasActualDocuments")
	val hasActualDocuments: Boolean? = null,

	@SerializedName("iin")
	val iin: String? = null,

	@SerializedName("name")
	val name: Name? = null,

	@SerializedName("nationality")
	val nationality: Nationality? = null,

	@SerializedName("registryAddress")
	val registryAddress: BirthAddress? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("statusCode")
	val statusCode: String? = null
)
