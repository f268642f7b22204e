/*
 * Runs a list of initializers in order and publishes the overall state to registered observers.
 * Every launch runs on one private single-thread dispatcher inside the app scope, so the state and
 * the observer list are only touched from that thread. `reinitialize` cancels and awaits the
 * previous run before it starts over.
 */
package kz.valrinix.aitupay.mapper.initialization.domain

import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kz.valrinix.aitupay.mapper.common.core.AppCoroutineScope
import kz.valrinix.aitupay.mapper.common.core.util.invokeOnCancelled
import timber.log.Timber

internal class InitializationInteractor(
    private val initializers: List<Initializer>,
    appCoroutineScope: AppCoroutineScope
) : CoroutineScope {
    /**
     * This single thread serializes all coroutines launched here, so the mutable list and the
     * state need no locking.
     */
    private val dispatcher: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    override val coroutineContext: CoroutineContext = appCoroutineScope.coroutineContext + dispatcher

    private var initJob: Job? = null

    private val observers = mutableListOf<InitializationStateObserver>()

    private var state by Delegates.observable(InitializationState.NOT_INITIALIZED) { _, _, newState ->
        Timber.tag("INIT").d("Initialization state = $newState")
        // Every added observer is told of changes.
        observers.forEach { it.onUpdatesStateChanged(newState) }
    }

    init {
        // The executor thread is released once the app scope is cancelled.
        invokeOnCancelled { dispatcher.close() }
    }

    fun addInitializationStateObserver(observer: InitializationStateObserver) {
        // A new observer first receives the current state, then receives later changes.
        launch {
            observer.onUpdatesStateChanged(state)
            observers.add(observer)
        }
    }

    fun removeInitializationStateObserver(observer: InitializationStateObserver) {
        launch {
            observers.remove(observer)
        }
    }

    fun initialize() {
        initJob = launch {
            startInitialization()
        }
    }

    fun reinitialize() {
        val oldInitJob = initJob
        initJob = launch {
            // Waiting for the old job keeps it from writing the state after the reset.
            oldInitJob?.cancelAndJoin()
            state = InitializationState.NOT_INITIALIZED
            startInitialization()
        }
    }

    private suspend fun startInitialization() {
        // This guard makes a repeated `initialize` call a no-op.
        if (state == InitializationState.INITIALIZING || state == InitializationState.INITIALIZED) {
            Timber.tag("INIT").d("Trying to start initialization when already initializing/initialized")
            return
        }
        Timber.tag("INIT").d("Starting initialization")
        state = InitializationState.INITIALIZING
        // The first initializer to throw stops the remaining initializers, and the state becomes
        // INITIALIZATION_FAILED.
        state = try {
            initializers.forEach { it.initialize() }
            InitializationState.INITIALIZED
        } catch (e: Throwable) {
            Timber.tag("INIT").d(e, "Initialization has failed")
            InitializationState.INITIALIZATION_FAILED
        }
    }
}
