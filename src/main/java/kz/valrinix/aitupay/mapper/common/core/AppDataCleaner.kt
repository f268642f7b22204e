/*
 * Contract for one suspending call that clears the app's data.
 */
package kz.valrinix.aitupay.mapper.common.core

interface AppDataCleaner {
    suspend fun clear()
}
