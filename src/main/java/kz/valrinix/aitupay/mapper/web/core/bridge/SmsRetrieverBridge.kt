/*
 * Handles two page events under the JavaScript name AndroidBridge: startListenSms starts SMS
 * listening and hands every received code to androidClient.sendSmsCode, while stopListenSms stops
 * it. Any other event name returns false, so the base class replies MethodNotFound.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge

import kz.valrinix.aitupay.mapper.common.sms.SmsRetrieverUtil
import kz.valrinix.aitupay.mapper.web.core.bridge.model.Request
import kz.valrinix.aitupay.mapper.web.core.client.AndroidClient

class SmsRetrieverBridge(
    private val smsRetrieverUtil: SmsRetrieverUtil,
    private val androidClient: AndroidClient
) : Bridge() {

    override val bridgeName: String = "AndroidBridge"

    override suspend fun onMessageReceived(request: Request): Boolean {
        when (request.eventName) {
            "startListenSms" -> {
                smsRetrieverUtil.startListening { code ->
                    androidClient.sendSmsCode(code)
                }
            }
            "stopListenSms" -> {
                smsRetrieverUtil.stopListening()
            }
            else -> return false
        }
        // Both known events return true without calling complete, so no onSdkEvent reply is sent
        // for them.
        return true
    }
}
