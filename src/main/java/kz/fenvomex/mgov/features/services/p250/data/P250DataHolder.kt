/*
 * Process-wide singleton slot for one request model, null until some caller assigns it.
 */
package kz.fenvomex.mgov.features.services.p250.data

object P250DataHolder {
    var finalModel: P250RequestNew? = null
}
