/*
 * Base presenter that lives as a ViewModel and is its own coroutine scope. attach and detach swap
 * a nullable view reference, detach also cancels the jobs started through launchUntilDetached, and
 * onCleared cancels the whole scope. The presenter extension creates a fragment's presenter as a
 * Koin ViewModel and adds a FragmentLifecycleObserver to the fragment's lifecycle.
 */
package kz.valrinix.aitupay.mapper.common.ui.mvp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kz.valrinix.aitupay.mapper.common.core.analytics.TrackerContract
import kz.valrinix.aitupay.mapper.common.network.errors.IgnoredException
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

abstract class BasePresenter<V : MvpView> : ViewModel(), MvpPresenter<V>, CoroutineScope {

    protected val view: V?
        get() = _view

    private var _view: V? = null

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, coroutines run at once
     * when already on the main thread, and the handler drops IgnoredException but rethrows any
     * other failure.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main.immediate + object : AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                if (exception is IgnoredException) return
                else {
                    throw exception
                }
            }
        }

    protected val trackerContract = GlobalContext.get().get<TrackerContract>()

    val cancelOnDetachJobs = mutableListOf<Job>()

    override fun attach(view: V) {
        _view = view
    }

    override fun detach() {
        _view = null

        cancelOnDetachJobs.forEach { it.cancel() }
    }

    override fun onCleared() {
        super.onCleared()

        // Cancels the scope's SupervisorJob when the ViewModel is cleared, ending every coroutine
        // launched on this presenter.
        cancel()
    }

    protected fun launchUntilDetached(block: suspend () -> Unit) {
        // Records the job so that detach cancels it; a job that has already finished stays in the
        // list, and cancelling it again has no effect.
        this.launch { block() }.run { cancelOnDetachJobs.add(this) }
    }
}

inline fun <TView, reified TPresenter> TView.presenter(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> ParametersHolder)? = null
): Lazy<TPresenter> where TView : Fragment, TView : MvpView, TPresenter : ViewModel, TPresenter : MvpPresenter<in TView> {
    val viewPresenter = viewModel<TPresenter>(qualifier, parameters = parameters)

    val fragmentLifecycleObserver = FragmentLifecycleObserver(viewPresenter, this)
    lifecycle.addObserver(fragmentLifecycleObserver)

    return viewPresenter
}
