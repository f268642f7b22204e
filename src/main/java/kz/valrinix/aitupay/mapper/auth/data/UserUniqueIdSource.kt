/*
 * Contract that AuthDataModule binds to UserUniqueIdSourceImpl as a single.
 */
package kz.valrinix.aitupay.mapper.auth.data

interface UserUniqueIdSource {
    fun getUserUniqueId(): String
    val ad: String
}
