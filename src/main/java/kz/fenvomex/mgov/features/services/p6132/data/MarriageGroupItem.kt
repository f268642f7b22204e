/*
 * A level-0 marriage group item holding a spouse's full name.
 */
package kz.fenvomex.mgov.features.services.p6132.data

data class MarriageGroupItem(
        val spouseFullName: String
): AbstractMarriageGroupItem() {
    override fun getLevel(): Int = 0

    override fun getItemType(): Int = MARRIAGE_GROUP
}
