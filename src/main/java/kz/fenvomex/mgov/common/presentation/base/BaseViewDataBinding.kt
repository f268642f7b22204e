package kz.fenvomex.mgov.common.presentation.base

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel

/**
 * Supplies what is needed to inflate and bind a data-bound layout
 */
interface BaseViewDataBinding<V : ViewModel> {
    /**
     * layout id of generated class
     */
    @get:LayoutRes
    val resourceLayoutId: Int

    /**
     * View model which binds to the XML
     */
    fun getVM(): V

    /**
     * Variable id is responsible on which data view model belongs to which layout.
     * [BR] class has it
     */
    val variableId: Int
}
