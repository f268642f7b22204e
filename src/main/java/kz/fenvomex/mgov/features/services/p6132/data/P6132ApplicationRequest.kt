package kz.fenvomex.mgov.features.services.p6132.data

/**
 * Application data for the P6132 service.
 */
data class P6132ApplicationRequest(
    // Adoption info
    var adoption: AdoptionInfo? = null,

    // Children list
    var children: MutableList<ChildP6132>?,

    // Divorce record
    var divorceAct: MarriageRecord? = null,

    // GCVP department code
    var gcvpCode: String? = null,

    // Payment bank
    var bankInfo: SendingBank? = null,

    // Social security flag
    var socialSecured: Boolean? = null,

    // Primary child info
    var primaryChildInfo: PrimaryChildInfo? = null,

    // Declarant IIN
    var declarantUin: String? = null,

    // Marriage record
    var marriageAct: MarriageRecord? = null,

    // Payment type
    var payType: String? = null,
)
