/*
 * Declares a single-method callback for initialization state changes, and the companion invoke
 * wraps a lambda as an observer with constructor-like syntax.
 */
package kz.valrinix.aitupay.mapper.initialization.domain

fun interface InitializationStateObserver {

    fun onUpdatesStateChanged(state: InitializationState)

    companion object {

        operator fun invoke(updateHandler: (InitializationState) -> Unit): InitializationStateObserver =
            object : InitializationStateObserver {
                override fun onUpdatesStateChanged(state: InitializationState) {
                    updateHandler(state)
                }
            }
    }
}
