/*
 * An exit action; the companion invoke lets callers wrap a lambda as exit().
 */
package kz.valrinix.aitupay.mapper.web.core

interface ExitInteractor {

    fun exit()

    companion object {

        operator fun invoke(exitCallback: () -> Unit): ExitInteractor = object : ExitInteractor {

            override fun exit() = exitCallback()
        }
    }
}
