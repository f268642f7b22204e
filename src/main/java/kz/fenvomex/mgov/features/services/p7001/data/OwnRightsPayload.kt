/*
 * Holds four nullable strings and is Serializable, so it can pass through Java serialization.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class OwnRightsPayload(
    var id: String?,
    var title: String?,
    var value: String?,
    var type: String?
): Serializable
