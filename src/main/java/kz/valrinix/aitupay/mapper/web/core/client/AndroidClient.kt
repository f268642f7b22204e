/*
 * Passes Android events to the page's window.AndroidClient object: a received SMS code as a JSON
 * object, and back presses, which the page answers.
 */
package kz.valrinix.aitupay.mapper.web.core.client

class AndroidClient : Client() {

    fun sendSmsCode(code: String) {
        val data = gson.toJson(SmsCodeData(code))
        evaluateJavascript("window.AndroidClient.onSmsReceived($data)")
    }

    fun onBackPressClicked(onBackPressedListener: (Boolean) -> Unit): Boolean {
        evaluateJavascript("window.AndroidClient.onBackButtonClicked()") { result ->
            onBackPressedListener(result.toBoolean())
        }
        // Returns true at once. The page's answer comes later through the listener and is parsed
        // with toBoolean, so any result other than "true" gives false.
        return true
    }
}
