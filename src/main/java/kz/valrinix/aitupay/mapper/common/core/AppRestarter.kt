/*
 * Contract for restarting the app; the companion invoke turns a plain lambda into an
 * implementation.
 */
package kz.valrinix.aitupay.mapper.common.core

interface AppRestarter {
    fun restartApp()

    companion object {
        // Lets callers write AppRestarter { ... }; the returned object's restartApp just runs the
        // lambda.
        operator fun invoke(restartCallback: () -> Unit) = object : AppRestarter {
            override fun restartApp() = restartCallback()
        }
    }
}
