/*
 * A display row: title, nullable text, copy flag defaulting false.
 */
package kz.fenvomex.mgov.features.profile.presentation

data class TitleTextUI(
    val title: String,
    val text: String?,
    val copy: Boolean = false
)
