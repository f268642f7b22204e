/*
 * Lets a host hear when camera permission is requested and what results came back.
 */
package kz.valrinix.aitupay.mapper.qr.screen.scan.ui

import kz.valrinix.aitupay.common.uikit.permissions.PermissionState

interface PermissionStateCallback {
    fun onPermissionsRequest()
    fun onPermissionsResult(stateMap: Map<String, PermissionState>)
}
