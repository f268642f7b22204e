/*
 * Leaf entry of four nullable strings that implements Serializable, so instances can go through
 * Java object serialization.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class TBD7001Payload(

    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?

    ) : Serializable
