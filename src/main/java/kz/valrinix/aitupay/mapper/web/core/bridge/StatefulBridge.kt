/*
 * Contract for bridges whose held state is released through suspending cleanUp.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge

interface StatefulBridge {
    suspend fun cleanUp()
}
