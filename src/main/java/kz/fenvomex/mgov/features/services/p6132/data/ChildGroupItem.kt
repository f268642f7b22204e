/*
 * A group header row for one child's name, with item type CHILDREN_GROUP at level 0.
 */
package kz.fenvomex.mgov.features.services.p6132.data

data class ChildGroupItem(
    val childFullName: String
) : AbstractChildGroupItem() {
    override fun getItemType(): Int = CHILDREN_GROUP
    override fun getLevel(): Int = 0
}
