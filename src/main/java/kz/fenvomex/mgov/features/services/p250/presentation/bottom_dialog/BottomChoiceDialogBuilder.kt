/*
 * Collects the settings for a choice sheet in mutable properties and turns them into a
 * ChoiceBottomFragment. The default callback does nothing.
 */
package kz.fenvomex.mgov.features.services.p250.presentation.bottom_dialog

class BottomChoiceDialogBuilder() {
    var title: String? = null
    var list: ArrayList<BottomChoiceItem> = ArrayList()
    var callback: ((BottomChoiceItem) -> Unit) = { }
    var searchEnabled: Boolean = false
    var emptyText: String? = null

    internal fun build(): ChoiceBottomFragment {
        // A null title becomes an empty string before it reaches the fragment.
        return ChoiceBottomFragment.build(title = title ?: "", list = list, searchEnabled = searchEnabled, emptyText = emptyText, callback = callback)
    }
}
