/*
 * Holds one selectable entry: a key and display text, plus an optional resource id, an id, a flag
 * and a string map.
 */
package kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog

data class BottomChoiceItem (
    var key: String,
    var text: String,
    var resId: Int? = null,
    var id: String? = null,
    var additionalField: Boolean = false,
    var map: HashMap<String, String>? = null,
)
