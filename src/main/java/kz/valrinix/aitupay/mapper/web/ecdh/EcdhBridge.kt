/*
 * Routes named web events to an ECDH keystore and answers each one through the bridge.
 * onMessageReceived picks a branch by event name, reads the JSON payload into the matching request
 * model, and calls the keystore. Keys and salts arrive and leave as Base64 text but go to the
 * keystore as raw bytes, while payload data passes through as strings. Each handled branch
 * finishes the request itself with complete or error. Only createMasterKey turns a failure into a
 * bridge error; other exceptions propagate to the caller.
 */
package kz.valrinix.aitupay.mapper.web.ecdh

import com.google.gson.JsonParser

import javax.crypto.AEADBadTagException

import kz.valrinix.aitupay.mapper.common.core.crypto.Base64
import kz.valrinix.aitupay.mapper.common.keystore.ecdh.EcdhKeystore
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.bridge.model.Request
import kz.valrinix.aitupay.mapper.web.core.model.BridgeError
import kz.valrinix.aitupay.mapper.web.ecdh.model.ContainsKeyRequest
import kz.valrinix.aitupay.mapper.web.ecdh.model.ContainsKeyResponse
import kz.valrinix.aitupay.mapper.web.ecdh.model.CreateMasterKeyRequest
import kz.valrinix.aitupay.mapper.web.ecdh.model.CreateMasterKeyResponse
import kz.valrinix.aitupay.mapper.web.ecdh.model.CreateSessionKeyRequest
import kz.valrinix.aitupay.mapper.web.ecdh.model.CreateSessionKeyResponse
import kz.valrinix.aitupay.mapper.web.ecdh.model.DecryptDataRequest
import kz.valrinix.aitupay.mapper.web.ecdh.model.DecryptDataResponse
import kz.valrinix.aitupay.mapper.web.ecdh.model.DeleteKeyRequest
import kz.valrinix.aitupay.mapper.web.ecdh.model.EncryptDataRequest
import kz.valrinix.aitupay.mapper.web.ecdh.model.EncryptDataResponse
import kz.valrinix.aitupay.mapper.web.ecdh.model.RefreshMasterKeyRequest
import kz.valrinix.aitupay.mapper.web.ecdh.model.RefreshMasterKeyResponse

class EcdhBridge(
    private val ecdhKeystore: EcdhKeystore
) : Bridge() {

    override val bridgeName = "EcdhBridge"

    /**
     * Returns true once a known event has been handled and answered, and false for any other event
     * name so that no response is sent here. Exceptions from parsing or from the keystore in all
     * branches except createMasterKey escape this method.
     */
    override suspend fun onMessageReceived(request: Request): Boolean {
        when (request.eventName) {

            "createMasterKey" -> {
                // Master key creation goes through the extension below so that a bad
                // authentication tag becomes a bridge error instead of an exception.
                val createMasterKeyRequest = gson.fromJson(request.data, CreateMasterKeyRequest::class.java)
                request.tryCreateMasterKey(createMasterKeyRequest)
            }

            "containsMasterKey" -> {
                val containsKeyRequest = gson.fromJson(request.data, ContainsKeyRequest::class.java)
                // The keystore's boolean is wrapped as the whole response, so a missing alias
                // gives false rather than an error.
                val containsMasterKey = ecdhKeystore.containsMasterKey(alias = containsKeyRequest.alias)
                complete(request, ContainsKeyResponse(containsMasterKey))
            }

            "refreshMasterKey" -> {
                val refreshMasterKeyRequest = gson.fromJson(request.data, RefreshMasterKeyRequest::class.java)
                // The Base64 counterpart key is decoded to bytes for the keystore. The public key
                // and salt it returns are re-encoded the same way for the web side.
                val counterpartPublicKey = Base64.decode(refreshMasterKeyRequest.encryptedCounterpartKey)
                val result = ecdhKeystore.refreshMasterKey(alias = refreshMasterKeyRequest.alias, encryptedCounterpartKey = counterpartPublicKey)
                val encryptedPublicKey = Base64.encode(result.encryptedPublicKey)
                val sharedKeySalt = Base64.encode(result.sharedKeySalt)
                complete(request, RefreshMasterKeyResponse(encryptedPublicKey, sharedKeySalt))
            }

            "deleteKey" -> {
                val deleteKeyRequest = gson.fromJson(request.data, DeleteKeyRequest::class.java)
                ecdhKeystore.deleteMasterKey(alias = deleteKeyRequest.alias)
                // Deletion is answered with no payload.
                complete(request)
            }

            "createSessionKey" -> {
                val createSessionKeyRequest = gson.fromJson(request.data, CreateSessionKeyRequest::class.java)
                // Same decode, call and encode shape as refreshMasterKey, but it produces a
                // session key for the alias.
                val sharedCounterpartPublicKey = Base64.decode(createSessionKeyRequest.encryptedCounterpartKey)
                val result = ecdhKeystore.createSessionKey(alias = createSessionKeyRequest.alias, encryptedCounterpartKey = sharedCounterpartPublicKey)
                val sharedEncryptedPublicKey = Base64.encode(result.encryptedPublicKey)
                val sharedKeySalt = Base64.encode(result.sharedKeySalt)
                complete(request, CreateSessionKeyResponse(sharedEncryptedPublicKey, sharedKeySalt))
            }

            "encryptSessionData" -> {
                val encryptDataRequest = gson.fromJson(request.data, EncryptDataRequest::class.java)
                // The data string goes to the keystore unchanged, and its encrypted string result
                // is returned as is.
                val encryptedData = ecdhKeystore.encryptSessionData(alias = encryptDataRequest.alias, data = encryptDataRequest.data)
                complete(request, EncryptDataResponse(encryptedData))
            }

            "decryptSessionData" -> {
                val decryptDataRequest = gson.fromJson(request.data, DecryptDataRequest::class.java)
                val decryptedData = ecdhKeystore.decryptSessionData(alias = decryptDataRequest.alias, data = decryptDataRequest.data)
                // The decrypted plaintext must be JSON text. Gson's parseString throws on
                // malformed input, and the response carries a parsed element rather than a quoted
                // string.
                val decryptedJson = JsonParser.parseString(decryptedData)
                complete(request, DecryptDataResponse(decryptedJson))
            }

            "encryptMasterData" -> {
                val encryptDataRequest = gson.fromJson(request.data, EncryptDataRequest::class.java)
                // Identical to encryptSessionData except that the master key for the alias is
                // used.
                val encryptedData = ecdhKeystore.encryptMasterData(alias = encryptDataRequest.alias, data = encryptDataRequest.data)
                complete(request, EncryptDataResponse(encryptedData))
            }

            "decryptMasterData" -> {
                val decryptDataRequest = gson.fromJson(request.data, DecryptDataRequest::class.java)
                val decryptedData = ecdhKeystore.decryptMasterData(alias = decryptDataRequest.alias, data = decryptDataRequest.data)
                val decryptedJson = JsonParser.parseString(decryptedData)
                complete(request, DecryptDataResponse(decryptedJson))
            }

            else -> return false
        }
        return true
    }

    // A failed key confirmation surfaces as a bad GCM tag and is reported as a bridge error
    private suspend fun Request.tryCreateMasterKey(request: CreateMasterKeyRequest) {
        // The Base64 decoding also runs inside the try, but only AEADBadTagException is caught, so
        // a malformed Base64 field still propagates.
        try {
            val counterpartPublicKey = Base64.decode(request.encryptedCounterpartKey)
            // The decoded confirmation salt is passed to the keystore as the salt for the
            // verification code.
            val confirmationKeySalt = Base64.decode(request.confirmationKeySalt)
            val result = ecdhKeystore.createMasterKey(
                alias = request.alias,
                encryptedCounterpartKey = counterpartPublicKey,
                verificationCode = request.verificationCode,
                verificationCodeSalt = confirmationKeySalt
            )
            val encryptedPublicKey = Base64.encode(result.encryptedPublicKey)
            val sharedKeySalt = Base64.encode(result.sharedKeySalt)
            // Here this is the bridge Request receiver. The parameter named request is the parsed
            // CreateMasterKeyRequest, so it must not be passed to complete or error.
            complete(this, CreateMasterKeyResponse(encryptedPublicKey, sharedKeySalt))
        } catch (e: AEADBadTagException) {
            // The exception message may be null, and it is forwarded as is.
            error(this, BridgeError.CreateMasterKeyFailure(e.message))
        }
    }
}
