/*
 * Invoked with no arguments, it calls the fragment's openFileChooser with the "courtReinstatement"
 * key.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

class CourtReinstatementFileChooser(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("courtReinstatement")
    }
}
