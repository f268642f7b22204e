/*
 * Callback a list adapter calls with the clicked row's position and its item.
 */
package kz.fenvomex.mgov.egov_android.utils

interface RecyclerViewItemClick<T> {
    fun onItemClick(position: Int, item: T)
}
