/*
 * Holds no state; only gives the layout a view model to bind.
 */
package kz.fenvomex.mgov.common.presentation.base

import androidx.lifecycle.ViewModel

class BaseDictionaryRadioGroupViewModel : ViewModel() {
}
