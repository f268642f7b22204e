/*
 * One selectable row: its key, label, optional hint and mutable checked state.
 */
package kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog.multiple

data class MultipleChoiceItem(
    var key: String,
    var text: String,
    var resId: Int? = null,
    var isChecked: Boolean = false,
    var hint: String? = null,
)
