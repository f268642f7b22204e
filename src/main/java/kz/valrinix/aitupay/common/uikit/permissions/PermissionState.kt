/*
 * Lists three outcomes of a permission check: granted, denied or permanently denied.
 */
package kz.valrinix.aitupay.common.uikit.permissions

enum class PermissionState {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED
}
