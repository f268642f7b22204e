/*
 * Serves as LazyColumn content: adds one lazy item per signer, each drawn by the owner's
 * MessageCard and numbered from 1, so index 0 shows as 1.
 */
package kz.fenvomex.mgov.features.otbasy_service

import androidx.compose.foundation.lazy.LazyListScope

internal class SignersLazyColumnContent(
    private val messages: List<MGovSignerInformation>,
    private val owner: DocumentSignerInformation,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) =
        lazyColumn.items(
            count = messages.size,
            itemContent = { owner.MessageCard(messages[it], it + 1) }
        )

}
