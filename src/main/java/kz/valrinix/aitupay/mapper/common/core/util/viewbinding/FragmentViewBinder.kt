/*
 * Creates a fragment's view binding by calling the binding class's static bind(View) through
 * reflection.
 */
package kz.valrinix.aitupay.mapper.common.core.util.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import java.lang.reflect.Method

class FragmentViewBinder<T>(bindingClass: Class<T>) {
    private val bindMethod: Method by lazy {
        bindingClass.getMethod("bind", View::class.java)
    }

    fun bind(fragment: Fragment): T {
        // The null receiver invokes the static method; requireView throws when the fragment has no
        // view, such as before onCreateView or after onDestroyView.
        return bindMethod(null, fragment.requireView()) as T
    }
}
