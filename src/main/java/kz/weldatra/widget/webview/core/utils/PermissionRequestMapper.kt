package kz.weldatra.widget.webview.core.utils

import android.Manifest
import android.webkit.PermissionRequest

/**
 *
 * Converter provides map between permission requests from [WebChromeClient] and Android native permission requests
 */
object PermissionRequestMapper {

    /**
     * Camera is checked by key only, not its grant flag, so a denied camera permission still yields
     * its web resource. AUDIO_CAPTURE is given only when RECORD_AUDIO is granted.
     */
    fun fromAndroidToWebClient(permissions: Map<String, Boolean>): MutableList<String> {
        val webPermissions = mutableListOf<String>()
        if (permissions[Manifest.permission.RECORD_AUDIO] == true) {
            webPermissions += PermissionRequest.RESOURCE_AUDIO_CAPTURE
        }
        if (permissions.keys.contains(Manifest.permission.CAMERA)) {
            webPermissions += PermissionRequest.RESOURCE_VIDEO_CAPTURE
        }

        return webPermissions
    }

    fun fromWebClientToAndroid(resources: Array<out String>): MutableList<String> {
        val androidPermissions = mutableListOf<String>()
        // Audio capture needs both permissions. Resources with no mapping are dropped, so an empty
        // list means nothing to request.
        if (resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
            androidPermissions += Manifest.permission.RECORD_AUDIO
            androidPermissions += Manifest.permission.MODIFY_AUDIO_SETTINGS
        }

        if (resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            androidPermissions += Manifest.permission.CAMERA
        }

        return androidPermissions
    }

}
