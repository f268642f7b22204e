package kz.fenvomex.mgov.features.services.p6132.data

/**
 * Top-level group row at level 0, typed MARRIAGE_GROUP.
 */
data class MarriageGroupItem(
        val spouseFullName: String
): AbstractMarriageGroupItem() {
    override val level: Int
        get() = 0

    override val itemType: Int
        get() = MARRIAGE_GROUP
}
