/*
 * Turns a boolean MutableState into a no-argument callback that flips it on each call.
 */
package kz.fenvomex.mgov.features.otbasy_service

import androidx.compose.runtime.MutableState

internal class ToggleExpandedAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
