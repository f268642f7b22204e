/*
 * Wraps a parsed Uri and keeps its path, scheme and authority lowercased with the default locale,
 * so checks such as isKaspiLink ignore case.
 */
package kz.fenvomex.mgov.common.utils

import android.net.Uri
import java.util.Locale

class UrlWrap(val uri: Uri) {
    val path: String? = uri.path?.lowercase(Locale.getDefault())
    val scheme: String? = uri.scheme?.lowercase(Locale.getDefault())
    val authority: String? = uri.authority?.lowercase(Locale.getDefault())

    /**
     * True only for https with an authority of exactly kaspi.kz; a port or a subdomain, as in
     * "kaspi.kz:443", gives false.
     */
    val isKaspiLink: Boolean
        get() = authority == "kaspi.kz" && scheme == "https"

    companion object {
        fun wrap(uri: String) = UrlWrap(Uri.parse(uri))
    }
}
