/*
 * Invoked with no arguments, it calls the fragment's openFileChooser with the "copyCert" key.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

class CopyCertFileChooser(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("copyCert")
    }
}
