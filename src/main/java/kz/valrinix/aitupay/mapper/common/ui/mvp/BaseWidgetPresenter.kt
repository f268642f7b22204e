/*
 * Keeps a nullable view reference between attach and detach, and gives subclasses a coroutine
 * scope tied to a lifecycle owner with an exception handler added. widgetScope stays null until
 * setLifecycleOwner is called.
 */
package kz.valrinix.aitupay.mapper.common.ui.mvp

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import kz.valrinix.aitupay.mapper.common.core.analytics.TrackerContract
import kz.valrinix.aitupay.mapper.common.network.errors.IgnoredException
import org.koin.core.context.GlobalContext

open class BaseWidgetPresenter<V : MvpView> : MvpPresenter<V> {

    protected var view: V? = null
        private set

    protected var widgetScope: CoroutineScope? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        when (exception) {
            is IgnoredException -> {
                // IgnoredException is deliberately swallowed; anything else is rethrown
            }
            else -> throw exception
        }
    }

    /**
     * Resolved from Koin's global context when the presenter is built, so Koin must be started
     * first.
     */
    protected val trackerContract: TrackerContract = GlobalContext.get().get<TrackerContract>()

    /**
     * Only the first call binds a scope; later calls return false and keep it.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner): Boolean {
        if (widgetScope != null) {
            return false
        }
        widgetScope = lifecycleOwner.lifecycleScope + exceptionHandler
        return true
    }

    override fun attach(view: V) {
        this.view = view
    }

    override fun detach() {
        view = null
    }
}
