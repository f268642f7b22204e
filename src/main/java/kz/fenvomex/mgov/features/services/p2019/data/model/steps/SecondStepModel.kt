/*
 * Represents the second step as one of two variants that share a nullable value.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.steps

sealed class SecondStepModel(val value: String?) {

    data class ExcessSum(val excessSelectionValue: String?) : SecondStepModel(value = excessSelectionValue)
    /**
     * Only the first argument becomes the shared value, so the document number and date can be
     * read only from this variant.
     */
    data class MistakenSum(val mistakenSumDataValue: String?, val mistakenDocNumber: String?, val mistakenDateString: String?) : SecondStepModel(value = mistakenSumDataValue)

}
