/*
 * Shared constants for the permission fragment: transaction tag, argument key, request code.
 */
package kz.valrinix.aitupay.common.uikit.permissions

internal const val TAG = "TAG_CoroutinesPermissionManager"
internal const val PERMISSIONS_EXTRA = "permissions"
internal const val PERMISSION_REQUEST_CODE = 42
