/*
 * Holds the private log tag used by code in this file.
 */
package kz.weldatra.widget.webview.core.multimedia.selection

private const val TAG = "StorageAccessFrameworkInteractor"
