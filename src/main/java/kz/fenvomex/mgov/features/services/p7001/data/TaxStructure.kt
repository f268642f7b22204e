/*
 * All seven fields default to null, so the JVM class also gets a no-argument constructor.
 */
package kz.fenvomex.mgov.features.services.p7001.data

data class TaxStructure (
    var id: String? = null,
    var nameRu: String? = null,
    var nameKz: String? = null,
    var nameEn: String? = null,
    var parent: String? = null,
    var code: String? = null,
    var bin: String? = null
)
