/*
 * Holds a bank's string fields: id, four name variants, code, rnn and bin.
 */
package kz.fenvomex.mgov.features.services.p2019.domain.model

data class BankSelectionValue(
    val id: String,
    val nameRu: String,
    val nameKz: String,
    val nameEn: String,
    val nameKk: String,
    val code: String,
    val rnn: String,
    val bin: String
)
