package kz.valrinix.aitupay.mapper.common.network

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import retrofit2.Retrofit

/**
 * Wraps a [retrofit2.Retrofit] service so that every suspend call resumes its caller
 * from a new coroutine launched in the caller's context.
 *
 * @param service [Class] holding [retrofit2.Retrofit] service interface.
 * @param T [Class] holding [retrofit2.Retrofit] service interface.
 *
 * @return implementation of [retrofit2.Retrofit] service interface.
 */
fun <T> Retrofit.createService(service: Class<T>): T {
    val delegate = create(service)
    val handler: InvocationHandler =
        InvocationHandler { proxy, method, args ->
            val continuation = args.last() as Continuation<Any>
            // Every service method must be suspend; otherwise the last argument is not a
            // Continuation and this cast fails.
            val coroutineContext = continuation.context
            val serviceContinuation =
                ServiceContinuation(
                    context = coroutineContext,
                    original = continuation
                )

            // The compiler-added continuation is always last, so replacing it sends the result
            // through ServiceContinuation.
            val newArgs = args.dropLast(1) + serviceContinuation

            // Retrofit's own handler still performs the call, only with the swapped continuation.
            Proxy.getInvocationHandler(delegate).invoke(proxy, method, newArgs.toTypedArray())
        }

    return Proxy.newProxyInstance(
        javaClass.classLoader,
        arrayOf(service),
        handler
    ) as T
}
