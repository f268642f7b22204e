/*
 * A Serializable wrapper around a list of SignXMLP1818 entries that cannot be null.
 */
package kz.fenvomex.mgov.features.services.p1818.data

import java.io.Serializable

data class SignXMLData(
    val params: List<SignXMLP1818>
) : Serializable
