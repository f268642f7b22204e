/*
 * Keeps the p6132 form values in one process-wide map keyed by string, plus a separate region
 * code. Callers store, read and null out entries by key. makeFinalModel then reads ten fixed keys
 * and casts them into a P6132ApplicationRequest. The state belongs to the object itself, so every
 * caller shares it.
 */
package kz.fenvomex.mgov.features.services.p6132.utils

import kz.fenvomex.mgov.features.services.p6132.data.AdoptionInfo
import kz.fenvomex.mgov.features.services.p6132.data.ChildP6132
import kz.fenvomex.mgov.features.services.p6132.data.MarriageRecord
import kz.fenvomex.mgov.features.services.p6132.data.P6132ApplicationRequest
import kz.fenvomex.mgov.features.services.p6132.data.PrimaryChildInfo
import kz.fenvomex.mgov.features.services.p6132.data.SendingBank

object SaveDataHelper {

    /**
     * None of these methods empties the map, so values stay until they are overwritten or deleted.
     */
    private var p6132Values: HashMap<String, Any?> = hashMapOf()
    private var currentUserRegionCode: String? = null
    fun saveData(key: String, value: Any?) {
        p6132Values[key] = value
    }

    fun saveRegionCode(code: String) {
        currentUserRegionCode = code
    }

    fun getCurrentCode(): String? {
        return currentUserRegionCode
    }

    fun deleteData(key: String) {
        // The key is kept with a null value rather than removed. getFinalData still lists it, and
        // makeFinalModel treats it like a missing key.
        p6132Values[key] = null
    }

    fun getData(key: String): Any? {
        return p6132Values[key]
    }

    fun getFinalData(): HashMap<String, Any?> {
        // The live map is returned, not a copy, so the caller's changes show up in later reads and
        // in makeFinalModel.
        return p6132Values
    }

    @Suppress("UNCHECKED_CAST")
    fun makeFinalModel(): P6132ApplicationRequest {
        // A missing or deleted key gives null. A value of another type under these keys throws
        // ClassCastException. The List<ChildP6132> element type is not checked.
        val adoption = p6132Values["adoption"] as AdoptionInfo?
        val bankInfo = p6132Values["bankInfo"] as SendingBank?
        val children = p6132Values["children"] as MutableList<ChildP6132>?
        val divorceAct = p6132Values["divorceAct"] as MarriageRecord?
        val gcvpCode = p6132Values["gcvpCode"] as String?
        val socialSecured = p6132Values["socialSecured"] as Boolean?
        val marriageAct = p6132Values["marriageAct"] as MarriageRecord?
        val primaryChildInfo = p6132Values["primaryChildInfo"] as PrimaryChildInfo?
        val declarantUin = p6132Values["declarantUin"] as String?
        val payType = p6132Values["payType"] as String?
        return P6132ApplicationRequest(
            adoption, children,
            divorceAct, gcvpCode,
            bankInfo, socialSecured,
            primaryChildInfo, declarantUin, marriageAct, payType
        )
    }

}
