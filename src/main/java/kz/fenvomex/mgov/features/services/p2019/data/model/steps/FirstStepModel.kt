/*
 * Holds the first step's choice as one of two variants that share a nullable value.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.steps

sealed class FirstStepModel(val value: String?) {

    data class Return(val returnValue: String?) : FirstStepModel(value = returnValue)
    data class Set(val setValue: String?) : FirstStepModel(value = setValue)

}
