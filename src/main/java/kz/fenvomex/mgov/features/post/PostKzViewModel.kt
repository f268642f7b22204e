/*
 * Gives PostKzFragment the user repository's sso value, which the fragment writes into cookies
 * before loading the page. The value is read again on each access.
 */
package kz.fenvomex.mgov.features.post

import javax.inject.Inject

import kz.fenvomex.mgov.common.presentation.base.BaseViewModel
import kz.fenvomex.mgov.core.di.modules.RxSchedulers
import kz.fenvomex.mgov.core.repository.user.UserRepository

class PostKzViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val schedulers: RxSchedulers
) : BaseViewModel() {

    val sso get() = userRepository.sso
}
