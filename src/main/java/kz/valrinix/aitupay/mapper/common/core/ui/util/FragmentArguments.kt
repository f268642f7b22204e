package kz.valrinix.aitupay.mapper.common.core.ui.util

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Puts [args] into the fragment's arguments Bundle and returns the fragment.
 */
fun <T : Fragment> T.withArgs(vararg args: Pair<String, Any?>): T = apply {
    arguments = bundleOf(*args)
}

/**
 * Property delegate that reads its value once with [initializer] on first access and keeps it.
 */
class BundleExtractorDelegate<R, T>(
    private val initializer: (R, KProperty<*>) -> T
) : ReadOnlyProperty<R, T> {

    private object Empty

    private var value: Any? = Empty

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value === Empty) {
            value = initializer(thisRef, property)
        }
        return value as T
    }
}
