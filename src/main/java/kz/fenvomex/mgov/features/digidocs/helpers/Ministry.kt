/*
 * Pairs each ministry's numeric identifier string with one shared appeal identifier, so every pair
 * has the same second element.
 */
package kz.fenvomex.mgov.features.digidocs.helpers

object Ministry {

    private const val appeal = "e45979d2-c84d-4447-9d38-4ad9dadc4238"
    val MIA = Pair("17860", appeal)
    val ofJustice = Pair("17872", appeal)
    val ofHealth = Pair("17863", appeal)
    val ofEducation = Pair("18266", appeal)
    val ofHigherEducation = Pair("69362", appeal)
    val MLSP = Pair("17979", appeal)
    val Insurance = Pair("61096", appeal)
}
