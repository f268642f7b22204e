/*
 * Lazily creates a view binding on the first property read and caches it until the owner's
 * lifecycle reaches ON_DESTROY. getValue registers an observer on the lifecycle owner chosen by
 * the subclass, then builds and stores the binding. The observer unregisters itself and clears the
 * cache, so a later read builds a fresh binding and registers again.
 */
package kz.valrinix.aitupay.mapper.common.core.util.viewbinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class ViewBindingPropertyDelegate<TComponent, TBinding : ViewBinding>(
    private val viewBinder: (component: TComponent) -> TBinding
) : ReadOnlyProperty<TComponent, TBinding> {

    internal var viewBinding: TBinding? = null

    private val lifecycleObserver = BindingLifecycleObserver()

    override fun getValue(thisRef: TComponent, property: KProperty<*>): TBinding {
        return viewBinding
            ?: run {
                getLifecycleOwner(thisRef).lifecycle.addObserver(lifecycleObserver)
                viewBinder(thisRef).also { viewBinding = it }
            }
    }

    /**
     * Subclasses choose which lifecycle bounds the cached binding.
     */
    protected abstract fun getLifecycleOwner(thisRef: TComponent): LifecycleOwner

    private inner class BindingLifecycleObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        @Suppress("unused")
        fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            viewBinding = null
        }
    }
}
