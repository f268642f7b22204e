/*
 * Finds every generated binding class in the compiled databinding package and inflates each one
 * through its static inflate method, using a themed ContainerActivity's inflater. It collects
 * failures grouped by the deepest cause's first message line and fails if any binding outside
 * EXCEPTIONS failed. A second test inflates the sign-in layout and reads the hint of the EditText
 * nested in its password field. Both tests first start the activity with a SCREEN extra so that
 * inflation has a real activity context.
 */
package kz.fenvomex.mgov.res

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.databinding.FragmentStandardSignInBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every binding class of the app (view bindings, and the data-binding layouts through
 * DataBinderMapperImpl) inflates its layout through its own static inflate in an app activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BindingsInflateTest {

    @Test
    fun everyLayoutInflatesThroughItsBindingClass() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("SCREEN", "LANGUAGE_CHOOSER")
        // setup() takes the activity through create, start and resume, so its theme is applied
        // before any layout is inflated with its inflater.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val inflater = LayoutInflater.from(activity)
        val pkg = "kz.fenvomex.mgov.databinding"
        // The package is located through the class loader, and File(URI) needs a file: URI. This
        // works only while the compiled classes sit in a plain directory on the test class path.
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        // Only names ending in Binding.class are kept, which leaves out BindingImpl classes and
        // nested $ classes. Sorting gives a stable order.
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
        // The floor on the count keeps an empty or wrong directory from letting the test pass with
        // nothing inflated.
        assertTrue(bindings.size > 400)

        val failures = sortedMapOf<String, MutableList<String>>()
        for (binding in bindings) {
            val inflate = binding.declaredMethods.filter { it.name == "inflate" && Modifier.isStatic(it.modifiers) }
            // Ordinary layouts generate inflate(inflater, parent, attachToParent). Layouts rooted
            // in <merge> only get inflate(inflater, parent), which is why that form is looked up
            // as a second choice.
            val full = inflate.firstOrNull { it.parameterTypes.size == 3 && it.parameterTypes[1] == ViewGroup::class.java }
            val merge = inflate.firstOrNull { it.parameterTypes.size == 2 && it.parameterTypes[1] == ViewGroup::class.java }
            val failure = try {
                val bound = when {
                    // attachToParent is false, so the fresh FrameLayout only supplies layout
                    // params. Each binding gets its own parent.
                    full != null -> full.invoke(null, inflater, FrameLayout(activity), false)
                    merge != null -> merge.invoke(null, inflater, FrameLayout(activity))
                    else -> error("no static inflate")
                }
                // The returned object must be an instance of the binding class. A generated
                // subclass, such as a data-binding Impl, also passes this check.
                if (binding.isInstance(bound)) null else "bound ${bound?.javaClass?.name}"
            } catch (e: Throwable) {
                // Reflection wraps whatever inflate throws in InvocationTargetException. After
                // unwrapping, the loop walks to the deepest cause, and the self-reference check
                // stops it on a cause that points at itself.
                var cause: Throwable = if (e is InvocationTargetException) e.targetException else e
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                "${cause.javaClass.simpleName}: ${cause.message?.lineSequence()?.first()}"
            }
            // Bindings named in EXCEPTIONS are still inflated, but their failures are not
            // recorded. The rest are grouped by message, so one broken attribute shows as one key
            // listing every affected binding.
            if (failure != null && binding.simpleName !in EXCEPTIONS) {
                failures.getOrPut(failure) { mutableListOf() } += binding.simpleName
            }
        }
        // Prints each distinct failure with its count and the bindings it hit, so the whole
        // picture is visible before the assertion stops the test.
        failures.forEach { (why, names) -> println("${names.size} x $why\n    ${names.joinToString()}") }
        assertTrue("${failures.values.sumOf { it.size }} bindings fail: $failures", failures.isEmpty())
    }

    /** The sign-in password field shows the hint that its layout gives in pwdHint. */
    @Test
    fun passwordFieldTakesItsHintFromTheLayout() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("SCREEN", "LANGUAGE_CHOOSER")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val signIn = FragmentStandardSignInBinding.inflate(LayoutInflater.from(activity), FrameLayout(activity), false)
        // passwordEditTextStandart is a compound view, so the hint is read from the EditText
        // inside it through its own id.
        val hint = signIn.passwordEditTextStandart.findViewById<EditText>(R.id.passwordInputText).hint
        assertEquals(activity.getString(R.string.enter_password), hint?.toString())
    }

    companion object {
        /**
         * Matched against binding.simpleName, so entries are bare class names without the package.
         */
        private val EXCEPTIONS = setOf(
            // no BindingImpl and no DataBinderMapperImpl case: only the excluded presentation_new
            // adapters bind these
            "CashOutsideItemBinding", "IntellectualPropertiesItemBinding",
        )
    }
}
