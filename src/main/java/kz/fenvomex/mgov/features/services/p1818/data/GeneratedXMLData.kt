/*
 * Wraps a list of GeneratedXMLP1818 entries; params is a var, so it can be reassigned.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class GeneratedXMLData(
        var params: List<GeneratedXMLP1818>
)
