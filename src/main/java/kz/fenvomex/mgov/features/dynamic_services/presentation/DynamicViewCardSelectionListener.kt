/*
 * Turns a card picked in CardChooserDialog into a Bundle holding the card's link and fixed screen
 * keys, then starts DynamicContainerActivity from the owning fragment.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

import android.os.Bundle
import kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser.CardChooserDialog

internal class DynamicViewCardSelectionListener(
    private val owner: DynamicViewFragment
) : CardChooserDialog.CardSelectionListener {
    override fun cardSelected(link: String?) {
        val bundle = Bundle()
        // A null link goes into the Bundle unchecked.
        bundle.putString("url", link)
        bundle.putString("SCREEN", "PAYMENT_EPAY")
        bundle.putBoolean("is_p1805", true)
        DynamicContainerActivity.start(owner, bundle, 748)
    }
}
