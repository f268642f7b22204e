/*
 * Declares the Retrofit endpoints for stored documents: listing types, searching, storage info,
 * upload, delete and raw download. Each call sends a code header, and some also send an SSO header
 * and a ticket query. Every result is a Single wrapping Response, so non-2xx statuses arrive as a
 * Response to inspect rather than as a stream error.
 */
package kz.fenvomex.mgov.features.document.data.api

import com.google.gson.JsonObject

import io.reactivex.Single

import kz.fenvomex.mgov.features.document.data.ElectronicDocumentTypeInfo
import kz.fenvomex.mgov.features.document.data.UploadFileInfo
import kz.fenvomex.mgov.features.profile.data.model.response.MyDocumentsResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface DocumentApi{

	@GET("/store-docs/document-types")
	fun getDocumentTypes(
		@Header("code") tokenCode: String,
		@QueryMap params: Map<String, String>
	): Single<Response<ElectronicDocumentTypeInfo>>

	@GET("/store-docs/document-search")
	fun getElectronicDocuments(
		@Header("code") tokenCode: String,
		@QueryMap params: Map<String, String>
	): Single<Response<MyDocumentsResponse>>

	@GET("/store-docs/storage")
	fun getStorageInfo(
		@Header("X-Egov-Mobile-Sso") sso: String,
		@Header("code") tokenCode: String,
		@Query("ticket") ticket: String
	): Single<Response<JsonObject>>

	@POST("/store-docs/upload-file")
	fun uploadDocument(
		@Header("X-Egov-Mobile-Sso") sso: String,
		@Header("code") tokenCode: String,
		@Query("ticket") ticket: String,
		@Body fileData: UploadFileInfo
	): Single<Response<JsonObject>>

	/**
	 * With no leading slash, Retrofit resolves this path against the base URL's path instead of
	 * its host root.
	 */
	@DELETE("store-docs/document")
	fun deleteDocument(
		@Header("code") tokenCode: String,
		@QueryMap params: Map<String, String>
	): Single<Response<JsonObject>>

	/**
	 * With no path on GET, the Url argument supplies the full target per call. The ResponseBody
	 * comes back unparsed for the caller to stream or save.
	 */
	@GET
	fun downloadFile(
		@Header("X-Egov-Mobile-Sso") sso: String,
		@Header("code") tokenCode: String,
		@Url url: String
	): Single<Response<ResponseBody>>
}
