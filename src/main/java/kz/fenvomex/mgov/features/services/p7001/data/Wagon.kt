/*
 * Holds one wagon's record as a mutable, Java-serializable data class made of text fields, nested
 * scan-document and re-registration objects, and item collections for region, category, serial,
 * type and technical condition.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

/**
 * Every parameter has a default, so Wagon() builds an empty record in which all values are null
 * except techConditionItems, which starts as an empty list. The two title fields are transient, so
 * Java serialization skips them and they come back null after deserialization.
 */
data class Wagon(
    var wagonKind: String? = null,
    var scanDocs: ScanDocs? = null,
    var reregister: Reregister? = null,
    @Transient var rollingStockTypeTitle: String? = null,
    @Transient var categoryTitle: String? = null,

    var rollingStockType: String? = null,
    var rollingStockSerial: String? = null,
    var category: String? = null,
    var factoryNumber: String? = null,
    var standardServiceLife: String? = null,
    var renter: String? = null,
    var regionOfCourse: String? = null,
    var inventoryNumber: String? = null,
    var power: String? = null,
    var constructionDate: String? = null,

    var lastRepairDateKVR: String? = null,
    var lastRepairDateKR2: String? = null,
    var lastRepairDateDR: String? = null,
    var lastRepairDateKRP: String? = null,
    var nextRepairDate: String? = null,
    var lastRepairDateKP1: String? = null,
    var expirDate: String? = null,
    var rentLife: String? = null,
    var faktServiceLife: String? = null,

    var techCondition: String? = null,
    var registrationDepo: String? = null,

    var regionOfCourseItems: RegionOfCourse? = null,
    var rollingStockCategoiesItems: RollingStockCategoriesItems? = null,
    var rollingStockSerialItems: RollingStockSerialItems? = null,
    var rollingStockTypesItems: RollingStockTypesItems? = null,
    var techConditionItems: ArrayList<String> = ArrayList()
) : Serializable
