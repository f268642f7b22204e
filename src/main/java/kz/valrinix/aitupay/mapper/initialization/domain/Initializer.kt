/*
 * Declares one suspending initialization step, callable only from coroutines or suspend functions.
 */
package kz.valrinix.aitupay.mapper.initialization.domain

interface Initializer {
    suspend fun initialize()
}
