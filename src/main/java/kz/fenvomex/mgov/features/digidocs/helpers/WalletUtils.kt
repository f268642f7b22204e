/*
 * Asks a remote wallet service whether a device model is supported. It validates the inputs,
 * builds a GET query URL, sends it with a partnerCode header and reads the JSON reply. The network
 * call blocks the calling thread. Every failure is thrown as an exception rather than returned as
 * false.
 */
package kz.fenvomex.mgov.features.digidocs.helpers

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class WalletUtils {

    companion object {
        private const val HOST = "https://api-us3.mpay.samsung.com"
        private const val PATH = "wallet/cmn/v2.0/device/available"
        private const val TAG = "SamsungWalletSample"
    }

    /**
     * Requires a non-empty model, service type and partner code; the country code is optional.
     */
    fun checkWalletSupported(modelName: String, countryCode: String?, serviceType: String, partnerCode: String?): Boolean {
        require(modelName.isNotEmpty()) {
            Log.e(TAG, "model name is Required parameter")
            "something went wrong (failed to get device model name)"
        }
        require(serviceType.isNotEmpty()) {
            Log.e(TAG, "serviceType is Required parameter")
            "something went wrong (failed to get device serviceType)"
        }
        // Each require logs and then throws IllegalArgumentException with its message; these
        // checks run before the try, so they are not rewrapped.
        require(!partnerCode.isNullOrEmpty()) {
            Log.e(TAG, "partnerCode is Required parameter")
            "something went wrong (failed to get device partnerCode)"
        }

        val urlString = makeUrl(modelName, countryCode, serviceType)
        Log.i(TAG, "urlString: $urlString")

        var connection: HttpURLConnection? = null
        try {
            connection = URL(urlString).openConnection() as HttpURLConnection
            connection.setRequestProperty("partnerCode", partnerCode)
            connection.requestMethod = "GET"

            val responseCode = connection.responseCode
            Log.i(TAG, "responseCode: $responseCode")

            // Non-200 replies are read from the error stream and still parsed as JSON, so a
            // structured error reply still reaches the resultCode check.
            val reader = connection.let {
                if (responseCode == HttpURLConnection.HTTP_OK)
                    BufferedReader(InputStreamReader(it.inputStream))
                else
                    BufferedReader(InputStreamReader(it.errorStream))
            }

            val response = reader.use { it.readText() }
            connection.disconnect()

            val jo = JSONObject(response)
            val resultCode = jo.getString("resultCode")
            val resultMessage = jo.getString("resultMessage")

            // The available flag is returned only when resultCode is "0" and resultMessage is
            // "SUCCESS" together; any other pair throws.
            if (resultCode != "0" || resultMessage != "SUCCESS")
                throw Exception("something went wrong, resultCode($resultCode), resultMessage($resultMessage)")

            return jo.getBoolean("available")
        } catch (e: Exception) {
            // Any failure inside the try, including JSON parse errors and the result check,
            // disconnects and rethrows a new Exception with the original as its cause.
            connection?.disconnect()
            Log.e(TAG, e.message, e)
            throw Exception("something went wrong (${e.localizedMessage})", e)
        }
    }

    // https://api-us3.mpay.samsung.com/wallet/cmn/v2.0/device/available?serviceType={serviceType}&modelName={modelName}&countryCode={countryCode}
    private fun makeUrl(model: String, countryCode: String?, serviceType: String): String {
        return StringBuilder().also { sb ->
            sb.append("$HOST/$PATH?")
            sb.append("serviceType=").append(serviceType)
            sb.append("&modelName=").append(model)
            // Example: serviceType "W", model "M" and a null countryCode give
            // HOST/PATH?serviceType=W&modelName=M; countryCode is appended only when it is
            // non-empty.
            if (!countryCode.isNullOrEmpty()) {
                sb.append("&countryCode=").append(countryCode)
            }
        }.toString()
    }

}
