/*
 * Lifecycle states that the interactor reports to its observers.
 */
package kz.valrinix.aitupay.mapper.initialization.domain

enum class InitializationState {
    NOT_INITIALIZED,
    INITIALIZING,
    INITIALIZATION_FAILED,
    INITIALIZED
}
