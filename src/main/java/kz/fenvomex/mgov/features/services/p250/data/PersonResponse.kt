/*
 * Pairs an iin string with a Name type from the core model package.
 */
package kz.fenvomex.mgov.features.services.p250.data

import kz.fenvomex.mgov.core.model.Name

data class PersonResponse(
    val iin: String,
    val name: Name
)
