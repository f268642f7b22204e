package kz.valrinix.aitupay.common.uikit.adapter

/**
 * One row of TitledTextAdapter: a title above its text.
 */
data class TitledText(
    val title: String,
    val text: String,
)
