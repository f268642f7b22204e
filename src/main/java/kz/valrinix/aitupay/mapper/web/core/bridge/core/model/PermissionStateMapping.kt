/*
 * Converts the permission module's PermissionState into the JSON-facing PermissionStateInfo.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core.model

import kz.valrinix.aitupay.common.uikit.permissions.PermissionState

/**
 * GRANTED becomes ALLOWED and DENIED stays DENIED; any other state falls into DENIED_PERMANENTLY.
 */
internal fun PermissionState.toStateInfo() = when (this) {
    PermissionState.GRANTED -> PermissionStateInfo.ALLOWED
    PermissionState.DENIED -> PermissionStateInfo.DENIED
    else -> PermissionStateInfo.DENIED_PERMANENTLY
}
