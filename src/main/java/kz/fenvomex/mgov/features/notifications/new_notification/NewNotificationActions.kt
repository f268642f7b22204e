/*
 * Declares four string constants that are private to this file for notification action codes.
 */
package kz.fenvomex.mgov.features.notifications.new_notification

private const val OPEN_UNIVERSAL_WEB_VIEW = "OPEN_WEBVIEW"
private const val OPEN_SIGN_FRAGMENT = "OPEN_SIGNING"
private const val OPEN_DIGITAL_DOCUMENTS_PREVIEW = "OPEN_DIGI_DOCS"

private const val OPEN_SERVICES = "OPEN_SERVICES"
