/*
 * Invoked with no arguments, it calls the fragment's openFileChooser with the "cardMedical" key.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

class CardMedicalFileChooser(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("cardMedical")
    }
}
