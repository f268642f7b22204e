/*
 * Turns a citizen-info response and token pair into an update-citizen call: it chooses the token,
 * builds a JSON body from the IIN, the citizen's msisdn and XML from the repository, and returns
 * the API's single source.
 */
package kz.fenvomex.mgov.core.repository.user

import com.google.gson.JsonObject

import io.reactivex.SingleSource

import kz.fenvomex.mgov.core.extensions.logger

import retrofit2.Response

class CitizenUpdateSender(private val disable: Boolean, private val repository: UserRepositoryImpl,private val iin:String,
                          private val code:String,private val ticket:String): (Pair<Response<CitizenInfo>,String>) -> SingleSource<out Response<JsonObject>>{
    override fun invoke(citizenAndToken: Pair<Response<CitizenInfo>, String>): SingleSource<out Response<JsonObject>> {

        // When disable is true, the literal text "null" replaces the paired token, and the XML is
        // built with that text.
        val token = if (disable) "null" else citizenAndToken.second
        "push_token_citizen".logger(token)
        val body = JsonObject()
        val xml = repository.getXML(citizenAndToken.first.body(), token)
        "push_token_xml".logger(xml)
        body.addProperty("iin", iin)
        // A null response body adds msisdn as a JSON null.
        body.addProperty("msisdn", citizenAndToken.first.body()?.msisdn)
        body.addProperty("requestXml", xml)
        return repository.mUserApi
            .updateCitizen(
                code,
                ticket,
                ticket,
                body
            )
    }

}
