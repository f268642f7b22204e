/*
 * Immutable value holding one data-access entry, which is inactive unless isActive is passed.
 */
package kz.fenvomex.mgov.features.profile.presentation.data_access

data class DataAccessItem (
    val id: Int,
    val name: String,
    val isActive: Boolean = false,
    val icon: Int
)
