/*
 * Declares a mutable, nullable deeplink that implementations expose for reading and replacing.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core

interface StartupParameters {
    var deeplink: String?
}
