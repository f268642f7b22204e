/*
 * Contract for items that expose a Long key, dateToSort, for ordering them.
 */
package kz.fenvomex.mgov.features.notifications.data

interface MainPageNotification {
    fun dateToSort(): Long
}
