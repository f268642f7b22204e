/*
 * Lists the benefit payment options, each pairing a Russian display text with a two-digit code
 * string.
 */
package kz.fenvomex.mgov.features.services.p6132.data

enum class PaymentWay(val text: String, val codeType: String) {
    POSOBIE_REBENKA("Пособие на рождение ребенка", "01"),

    SOCIALNYE_VYPLATY("Социальные выплаты по уходу за ребенком до одного года", "04"),

    REBENOK_DO_ODNOGO_GODA("Пособие на рождение ребенка и социальные выплаты по уходу за ребенком до одного года", "05");
}
