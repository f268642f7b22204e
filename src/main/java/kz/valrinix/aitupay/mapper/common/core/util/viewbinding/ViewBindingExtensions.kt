/*
 * Entry points for `by viewBinding()` properties: the fragment version defaults to the reflective
 * binder for the reified binding type, while the activity version needs an explicit binder.
 */
package kz.valrinix.aitupay.mapper.common.core.util.viewbinding

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

inline fun <reified T : ViewBinding> Fragment.viewBinding(
    noinline binder: (Fragment) -> T = FragmentViewBinder(T::class.java)::bind
): ReadOnlyProperty<Fragment, T> = FragmentViewBindingPropertyDelegate(binder)

fun <T : ViewBinding> ComponentActivity.viewBinding(
    binder: (ComponentActivity) -> T
): ReadOnlyProperty<ComponentActivity, T> =
    ActivityViewBindingPropertyDelegate(binder)
