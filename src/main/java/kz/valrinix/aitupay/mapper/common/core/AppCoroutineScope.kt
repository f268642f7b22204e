/*
 * Gives the app a coroutine scope that can be injected through the constructor and runs its work
 * on the default dispatcher.
 */
package kz.valrinix.aitupay.mapper.common.core

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AppCoroutineScope @Inject constructor() : CoroutineScope {
    /**
     * SupervisorJob stops one failing child from cancelling the scope or its sibling coroutines.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default
}
