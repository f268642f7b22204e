/*
 * Binds a view binding to a ComponentActivity, using the activity's own lifecycle to clear the
 * cached binding.
 */
package kz.valrinix.aitupay.mapper.common.core.util.viewbinding

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ActivityViewBindingPropertyDelegate<TBinding : ViewBinding>(
    viewBinder: (ComponentActivity) -> TBinding
) : ViewBindingPropertyDelegate<ComponentActivity, TBinding>(viewBinder) {

    override fun getLifecycleOwner(thisRef: ComponentActivity): LifecycleOwner = thisRef
}
