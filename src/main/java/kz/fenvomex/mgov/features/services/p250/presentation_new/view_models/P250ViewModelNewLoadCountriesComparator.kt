/*
 * Orders dictionary entries by their name in natural string order.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import java.util.Comparator

import kotlin.comparisons.compareValues

import kz.fenvomex.mgov.core.model.BaseDictionary

class P250ViewModelNewLoadCountriesComparator<T> : Comparator<T> {
    /**
     * Elements that are not BaseDictionary throw ClassCastException, and compareValues places a
     * null name first.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as BaseDictionary).name,
        (b as BaseDictionary).name
    )
}
