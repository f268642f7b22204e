/*
 * Stands in for the caller's continuation on a Retrofit suspend call. Each result is handed to the
 * original continuation from a coroutine launched in the original context, so the caller is
 * resumed through its own dispatcher. A HandledServerException becomes IgnoredException, and other
 * failures pass through unchanged.
 */
package kz.valrinix.aitupay.mapper.common.network

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kz.valrinix.aitupay.mapper.common.network.errors.HandledServerException
import kz.valrinix.aitupay.mapper.common.network.errors.IgnoredException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * [Continuation] for Retrofit2 service calls that resumes the original continuation
 * in a new coroutine, replacing [HandledServerException] with [IgnoredException].
 */
internal class ServiceContinuation(
    override val context: CoroutineContext,
    private val original: Continuation<Any>
) : Continuation<Any> {

    /**
     * A Result is either a success or a failure, so exactly one of the two blocks below launches.
     */
    override fun resumeWith(result: Result<Any>) {
        if (result.isSuccess) {
            CoroutineScope(original.context).launch {
                original.resumeWith(result)
            }
        }

        result.exceptionOrNull()?.let { throwable ->
            CoroutineScope(context = original.context).launch {
                when (throwable) {
                    is HandledServerException -> {
                        Timber.tag("ServerError").d("Handled server exception caught, error is: ${throwable.reason}")

                        // The reason goes only to the log; the caller receives a bare
                        // IgnoredException.
                        original.resumeWith(Result.failure(IgnoredException()))
                    }
                    else -> original.resumeWith(Result.failure(throwable))
                }
            }
        }
    }
}
