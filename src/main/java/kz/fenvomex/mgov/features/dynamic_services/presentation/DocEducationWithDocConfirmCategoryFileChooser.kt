package kz.fenvomex.mgov.features.dynamic_services.presentation

/**
 * Uses the "docEducation" key, same as choosers 1, 2, 4, 8, 12, 14.
 */
class CategorySelectedFileChooser10(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("docEducation")
    }
}
