/*
 * Pairs each card payment option's display label with the code string for its type.
 */
package kz.fenvomex.mgov.features.services.p6132.data

enum class CardPaymentWay(val text: String, val codeType: String) {
    HALYK_BANK("Народный банк", "HALYK_BANK"),
    KAZPOST("КазПочта", "KAZ_POST_BANK")
}
