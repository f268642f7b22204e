/*
 * Turns the source's user ID into a stable name-based UUID tied to this app's package, doing the
 * lookup on an IO thread.
 */
package kz.valrinix.aitupay.mapper.auth.data.gateway

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.valrinix.aitupay.mapper.auth.data.UserUniqueIdSource
import kz.valrinix.aitupay.mapper.auth.domain.gateway.AuthLocalGateway
import java.util.UUID

internal class AuthLocalGatewayImpl(

    private val context: Context,
    private val userUniqueIdSource: UserUniqueIdSource
): AuthLocalGateway {

    /**
     * Runs on Dispatchers.IO because the source lookup can block.
     */
    override suspend fun getUserUniqueId(): String = withContext(Dispatchers.IO) {
        val userUniqueId = userUniqueIdSource.getUserUniqueId()
        // Prefixing the package name gives another app a different UUID for the same ID, while
        // equal input always yields the same UUID.
        val uniqueID = UUID.nameUUIDFromBytes((context.packageName + userUniqueId).toByteArray())
        return@withContext uniqueID.toString()
    }
}
