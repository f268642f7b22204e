/*
 * Invoked with no arguments, it calls the fragment's openFileChooser with the "docEducation" key.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

class DocEducationFileChooser(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("docEducation")
    }
}
