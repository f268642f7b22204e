package kz.fenvomex.mgov.features.dynamic_services.presentation

/**
 * Opens the chooser with the "docEducation" key, shared by seven choosers.
 */
class CategorySelectedFileChooser1(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("docEducation")
    }
}
