/*
 * Invoked with no arguments, it calls the fragment's openFileChooser with the "docConfirm" key.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

class DocConfirmFileChooser(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("docConfirm")
    }
}
