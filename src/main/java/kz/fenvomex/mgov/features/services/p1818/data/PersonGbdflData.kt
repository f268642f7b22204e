/*
 * Holds the PersonGbdflP1818 parameter list that PersonGbdflResponse carries as its data.
 */
package kz.fenvomex.mgov.features.services.p1818.data

data class PersonGbdflData(
    val params: List<PersonGbdflP1818>
)
