/*
 * Lists the authorisation kinds that Document.determineAuthType maps onto.
 */
package kz.fenvomex.mgov.features.scanner.data

enum class AUTH_TYPE {
    TOKEN,
    EDS,
    NONE
}
