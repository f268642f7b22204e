/*
 * Stores the two choices made on the language screen in SessionRepository: picking a language
 * clears isFirstLaunch, and the notification permission result sets isPushEnable.
 */
package kz.fenvomex.mgov.features.auth.presentation.localization

import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.repository.SessionRepository

class LanguageChooserViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
) : BaseViewModel() {

    fun languageChoose() {
        sessionRepository.isFirstLaunch = false
    }

    fun permissionForPush(flag: Boolean) {
        sessionRepository.isPushEnable = flag
    }
}
