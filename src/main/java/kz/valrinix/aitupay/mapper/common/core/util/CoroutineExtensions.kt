package kz.valrinix.aitupay.mapper.common.core.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [block] once this scope's job is cancelled (or completes); does nothing for a scope without
 * a job.
 */
fun CoroutineScope.invokeOnCancelled(block: () -> Unit) {
    coroutineContext[Job]?.invokeOnCompletion { block() }
}

@JvmName("invokeOnScopeCancelled")
fun invokeOnCancelled(scope: CoroutineScope, block: () -> Unit) = scope.invokeOnCancelled(block)
