/*
 * Holds the mutable state of one p7001 application, with every property nullable and defaulting to
 * null so an empty instance can be filled in step by step.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.util.HashMap

data class P7001ApplicationData(
    var uin: String? = null,
    var requestor: String? = null,
    var ownershipItems: OwnershipItems? = null,
    var reregisterCausesItems: ReregisterCauseItems? = null,
    var applicationTypeList: HashMap<String, String>? = null,
    var GONameList: HashMap<String, String>? = null,
    var exclude: Exclude? = null,
    var applicationType: String? = null,
    var wagons: List<Wagon>? = null,
    var wagonsEditIndex: String? = null,
    var goName: String? = null,
    var GOName: String? = null,
    var regCertNumber: String? = null,
    var ownershipType: String? = null,
    var flDetails: FLDetails? = null
)
