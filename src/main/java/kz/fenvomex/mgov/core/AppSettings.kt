package kz.fenvomex.mgov.core

import java.net.URI

/**
 * Run-time settings, read from system properties when the Dagger graph is built.
 *
 * `mgov.server` (e.g. `http://127.0.0.1:8080`) replaces the scheme, host and port of every base
 * URL the code names, so tests and the start command reach a local server instead; unset, the
 * code's own URL stays. `mgov.<name>` holds a value the code keeps out of its source (keys,
 * credentials); unset, it is empty.
 */
object AppSettings {

    const val SERVER = "mgov.server"

    fun url(codeUrl: String): String {
        val server = System.getProperty(SERVER)?.trimEnd('/')
        if (server.isNullOrEmpty()) return codeUrl
        val authority = URI(codeUrl).rawAuthority ?: return codeUrl
        return server + codeUrl.substring(codeUrl.indexOf(authority) + authority.length)
    }

    fun value(name: String): String = System.getProperty("mgov.$name") ?: ""
}
