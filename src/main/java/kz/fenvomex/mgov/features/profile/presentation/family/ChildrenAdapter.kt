/*
 * Fills a child list row with each Child's full name, IIN, birth place, birth date and
 * registration office name. The base adapter calls convert once per row, and convert copies the
 * fields straight into text views. The birth place text comes from getChildBirthPlace, which joins
 * up to four optional parts with commas.
 */
package kz.fenvomex.mgov.features.profile.presentation.family

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.profile.data.model.Child

class ChildrenAdapter(layoutResId: Int, data: MutableList<Child>) :
    BaseQuickAdapter<Child, BaseViewHolder>(layoutResId, data) {

    /**
     * Surname, name and patronymic in that order, separated by single spaces. String.format
     * renders any null part as "null".
     */
    private val nameFormat = "%s %s %s"

    override fun convert(helper: BaseViewHolder?, item: Child?) {

        helper?.setText(
            R.id.child_name,
            String.format(nameFormat, item?.surname, item?.name, item?.patronymic)
        )
        helper?.setText(R.id.child_iin_tv, item?.iin)
        helper?.setText(R.id.child_birth_place_tv, getChildBirthPlace(item))
        helper?.setText(R.id.child_birth_date_tv, item?.parsedBirthday())
        helper?.setText(R.id.child_register_place_tv, item?.zagsName?.ruText)
    }

    /**
     * Appends region, city, district and country in that fixed order, adding ", " before a part
     * only when something is already written. For example, only city "A" and country "B" give "A,
     * B", and a null child or all-null parts give an empty string.
     */
    private fun getChildBirthPlace(child: Child?): String {
        val builder = StringBuilder()
        child?.birthRegionName?.ruText?.let {
            builder.append(child.birthRegionName?.ruText)
        }
        child?.birthCity?.let {
            if (builder.isEmpty()) {
                builder.append(child.birthCity)
            } else {
                builder.append(", ")
                builder.append(child.birthCity)
            }
        }
        child?.birthDistrictName?.ruText?.let {
            if (builder.isEmpty()) {
                builder.append(child.birthDistrictName?.ruText)
            } else {
                builder.append(", ")
                builder.append(child.birthDistrictName?.ruText)
            }
        }
        child?.birthCountryName?.ruText?.let {
            if (builder.isEmpty()) {
                builder.append(child.birthCountryName?.ruText)
            } else {
                builder.append(", ")
                builder.append(child.birthCountryName?.ruText)
            }
        }
        return builder.toString()
    }

    /**
     * Returns the base adapter's list unchanged, typed as a non-null MutableList<Child>.
     */
    override fun getData(): MutableList<Child> = super.getData()

}
