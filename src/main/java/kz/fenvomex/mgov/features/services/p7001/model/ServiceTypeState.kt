/*
 * Gives each of the three service kinds a fixed label string. Registration and ReRegistration
 * carry identical text, so the label alone cannot tell them apart.
 */
package kz.fenvomex.mgov.features.services.p7001.model

sealed class ServiceTypeState(val labelText: String) {
    object Registration :
        ServiceTypeState("Данные заявления на регистрацию ЖДПС")

    object ReRegistration :
        ServiceTypeState("Данные заявления на регистрацию ЖДПС")

    object Exclusion :
        ServiceTypeState("Данные свидетельства о регистрации ЖДПС для исключения")
}
