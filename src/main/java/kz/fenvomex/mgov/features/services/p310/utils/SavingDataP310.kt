/*
 * Collects the answers of a multi-screen P310 form in one shared map and builds a P310DataRequest
 * from them. Screens write values with saveData, read them with getData and clear them with
 * deleteData. generateFinalBody runs last and reads a fixed set of keys, so each key must hold the
 * exact type it is cast to. Keys never saved become null fields.
 */
package kz.fenvomex.mgov.features.services.p310.utils

import kz.fenvomex.mgov.features.services.p310.data.AddressP310
import kz.fenvomex.mgov.features.services.p310.data.Beneficiary
import kz.fenvomex.mgov.features.services.p310.data.JuridicalInfo
import kz.fenvomex.mgov.features.services.p310.data.P310DataRequest
import kz.fenvomex.mgov.features.services.p310.data.RequestAttachments
import kz.fenvomex.mgov.features.services.p310.data.Warant

object SavingDataP310 {
  /**
   * Belongs to the singleton, so values outlive each screen and stay until overwritten; nothing in
   * this object empties the map.
   */
  private val p310Values = HashMap<String, Any?>()

  /**
   * A non-null value under this key must be a RequestAttachments, which generateFinalBody puts
   * first in the files list.
   */
  const val SAVING_FILE_SCREEN_ONE = "saving_file_one"

  const val SAVING_FILE_SCREEN_TWO = "saving_file_two"

  const val SAVING_FILE_SCREEN_THREE = "saving_file_three"

  fun saveData(key: String, value: Any?) {
    p310Values[key] = value
  }

  /**
   * Stores null instead of removing the key, so later reads see the same null as for a key never
   * saved.
   */
  fun deleteData(key: String) {
    p310Values[key] = null
  }

  fun getData(key: String): Any? {
    return p310Values[key]
  }

  fun generateFinalBody(): P310DataRequest {
    val files: ArrayList<RequestAttachments> = ArrayList()

    // The files list ends up with 0, 1 or 2 entries: screen one, then screen two, skipping null
    // slots.
    if (p310Values[SAVING_FILE_SCREEN_ONE] != null) {
      files.add(p310Values[SAVING_FILE_SCREEN_ONE] as RequestAttachments)
    }

    if (p310Values[SAVING_FILE_SCREEN_TWO] != null) {
      files.add(p310Values[SAVING_FILE_SCREEN_TWO] as RequestAttachments)
    }

    // Each as T? cast lets null through but throws ClassCastException for a non-null value of
    // another type, e.g. an Int saved under "cost" fails.
    val beneficiary: Beneficiary? = p310Values["beneficiary"] as Beneficiary?
    val cost: Double? = p310Values["cost"] as Double?
    val ownerFIO: String? = p310Values["ownerFIO"] as String?
    val address: AddressP310? = p310Values["address"] as AddressP310?
    val warant: Warant? = p310Values["warant"] as Warant?
    val paymentInfo: String? = p310Values["paymentInfo"] as String?
    val phone: String? = p310Values["phone"] as String?
    val registrationOrgCode: String? = p310Values["registrationOrgCode"] as String?
    val registrationOrgNameRu: String? = p310Values["registrationOrgNameRu"] as String?
    val registrationOrgNameKz: String? = p310Values["registrationOrgNameKz"] as String?
    val serviceType: String? = p310Values["serviceType"] as String?
    val priceCritery: String? = p310Values["priceCritery"] as String?
    val orderType: String? = p310Values["orderType"] as String?
    val tariff: Int? = p310Values["tariff"] as Int?
    val juridicalInfo: JuridicalInfo? = p310Values["juridicalInfo"] as JuridicalInfo?
    val benefits: String? = p310Values["benefits"] as String?
    val declarantUin: String? = p310Values["declarantUin"] as String?
    val amountToPay: String? = p310Values["amountToPay"] as String?
    val billFile: RequestAttachments? = p310Values["billFile"] as RequestAttachments?

    return P310DataRequest(
      "",
      beneficiary,
      cost,
      ownerFIO,
      address,
      warant,
      paymentInfo,
      phone,
      registrationOrgCode,
      registrationOrgNameRu,
      registrationOrgNameKz,
      serviceType,
      priceCritery,
      orderType,
      tariff,
      juridicalInfo,
      files,
      null,
      benefits,
      declarantUin,
      billFile,
      amountToPay
    )
  }
}
