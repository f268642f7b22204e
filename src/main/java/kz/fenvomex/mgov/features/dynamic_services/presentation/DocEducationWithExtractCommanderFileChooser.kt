package kz.fenvomex.mgov.features.dynamic_services.presentation

/**
 * Uses the "docEducation" key, identical in effect to chooser 1.
 */
class CategorySelectedFileChooser14(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("docEducation")
    }
}
