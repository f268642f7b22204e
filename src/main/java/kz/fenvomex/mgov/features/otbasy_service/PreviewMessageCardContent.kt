/*
 * Renders the owner's MessageCard for one signer, numbered 1 as if it were first in a list.
 */
package kz.fenvomex.mgov.features.otbasy_service

import androidx.compose.runtime.Composable

internal class PreviewMessageCardContent(
    private val owner: DocumentSignerInformation,
    private val signer: MGovSignerInformation,
) {

    @Composable
    operator fun invoke() {
        owner.MessageCard(signer, 1)
    }
}
