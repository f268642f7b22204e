/*
 * Routes web requests by event name to the ECDH keystore. Each known event parses its JSON payload
 * into a request model, calls the matching keystore operation, and answers through complete. Keys
 * cross the bridge as Base64 text: the counterpart public key is decoded before key creation, and
 * the created key's encoded bytes are encoded again for the reply. Decrypted data is turned back
 * into a JSON tree before it is returned.
 */
package kz.valrinix.aitupay.mapper.web.ecdh

import com.google.gson.JsonParser
import kz.valrinix.aitupay.mapper.common.core.crypto.Base64
import kz.valrinix.aitupay.mapper.common.keystore.ecdh.EcdhKeystore
import kz.valrinix.aitupay.mapper.fininstitute.model.FinInstitutePublicKey
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.bridge.model.Request
import kz.valrinix.aitupay.mapper.web.ecdh.model.LegacyContainsKeyRequest
import kz.valrinix.aitupay.mapper.web.ecdh.model.LegacyContainsKeyResponse
import kz.valrinix.aitupay.mapper.web.ecdh.model.LegacyCreateKeyRequest
import kz.valrinix.aitupay.mapper.web.ecdh.model.LegacyCreateKeyResponse
import kz.valrinix.aitupay.mapper.web.ecdh.model.LegacyDecryptDataRequest
import kz.valrinix.aitupay.mapper.web.ecdh.model.LegacyDecryptDataResponse
import kz.valrinix.aitupay.mapper.web.ecdh.model.LegacyEncryptDataRequest
import kz.valrinix.aitupay.mapper.web.ecdh.model.LegacyEncryptDataResponse

/**
 * Bridge that serves legacy ECDH keystore requests coming from the web layer.
 */
internal class LegacyEcdhBridge(
    private val ecdhKeystore: EcdhKeystore
) : Bridge() {

    override val bridgeName: String = "LegacyEcdhBridge"

    /**
     * Returns true once a known event has been answered; parse, decode or keystore errors
     * propagate before complete runs, and unknown event names return false.
     */
    override suspend fun onMessageReceived(request: Request): Boolean {
        when (request.eventName) {
            "createKey" -> {
                val parsedRequest = gson.fromJson(request.data, LegacyCreateKeyRequest::class.java)
                // The counterpart key arrives as Base64 text, and its decoded bytes become the
                // public key passed to the keystore.
                val byteArray = Base64.decode(parsedRequest.counterpartKey)
                val senderPublicKey = FinInstitutePublicKey.createPublicKey(byteArray)
                // The created key's encoded bytes are what the reply carries, after Base64
                // encoding.
                val response = ecdhKeystore.createKey(
                    parsedRequest.alias,
                    senderPublicKey,
                    parsedRequest.confirmationCode
                ).let { it.encoded }
                complete(request, LegacyCreateKeyResponse(Base64.encode(response)))
                return true
            }

            "encryptData" -> {
                val parsedRequest = gson.fromJson(request.data, LegacyEncryptDataRequest::class.java)
                // The JSON text is passed to the keystore unchanged, and its result is wrapped as
                // it is.
                val response = ecdhKeystore.encryptData(parsedRequest.alias, parsedRequest.dataJson)
                    .let(::LegacyEncryptDataResponse)
                complete(request, response)
                return true
            }

            "decryptData" -> {
                val parsedRequest = gson.fromJson(request.data, LegacyDecryptDataRequest::class.java)
                // JsonParser.parseString needs the decrypted text to be valid JSON and throws
                // otherwise, so the response carries a parsed tree rather than a string.
                val response = ecdhKeystore.decryptData(parsedRequest.alias, parsedRequest.encryptedBase64)
                    .let(JsonParser::parseString)
                    .let(::LegacyDecryptDataResponse)
                complete(request, response)
                return true
            }

            "containsKey" -> {
                val parsedRequest = gson.fromJson(request.data, LegacyContainsKeyRequest::class.java)
                val response = ecdhKeystore.containsKey(parsedRequest.alias)
                    .let(::LegacyContainsKeyResponse)
                complete(request, response)
                return true
            }

            "deleteKey" -> {
                // Only the alias is read from this model.
                val parsedRequest = gson.fromJson(request.data, LegacyDecryptDataRequest::class.java)
                ecdhKeystore.deleteKey(parsedRequest.alias)
                // Acknowledges the deletion with no payload.
                complete(request)
                return true
            }

            else -> return false
        }
    }
}
