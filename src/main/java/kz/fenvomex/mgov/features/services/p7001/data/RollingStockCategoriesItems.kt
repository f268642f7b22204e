package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

/**
 * Same fields as ReregisterCause, and it can also be built without arguments.
 */
data class RollingStockCategoriesItems(

    var knoCode: String? = null,

    /**
     * Наименование на казахском языке
     */
    var nameKaz: String? = null,

    /**
     * Наименование на русском языке
     */
    var nameRus: String? = null,

    var regCodeCon: String? = null,

    var regCodeShep: String? = null

) : Serializable
