/*
 * Reports permission information to the page's window.PermissionClient: either a changed state for
 * a type, or a request about one type.
 */
package kz.valrinix.aitupay.mapper.web.core.client

import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.PermissionStateInfo
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.PermissionType

class PermissionClient : Client() {
    fun sendPermissionState(type: PermissionType, state: PermissionStateInfo) {
        // Gson writes type and state as one JSON object, which is passed as the only argument.
        val data = gson.toJson(PermissionStateData(type, state))
        evaluateJavascript("window.PermissionClient.onPermissionStateChanged($data)")
    }

    fun sendPermissionStateRequest(type: PermissionType) {
        val data = gson.toJson(PermissionTypeData(type))
        evaluateJavascript("window.PermissionClient.onPermissionStateRequested($data)")
    }
}
