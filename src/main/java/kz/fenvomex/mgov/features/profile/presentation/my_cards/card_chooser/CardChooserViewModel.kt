/*
 * Declares an empty view model class for the card chooser.
 */
package kz.fenvomex.mgov.features.profile.presentation.my_cards.card_chooser

class CardChooserViewModel
