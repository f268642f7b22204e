/*
 * Declares a view model with no state or methods beyond those it inherits from BaseViewModel.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.view_models

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel

class AddInfoViewModel : BaseViewModel()
