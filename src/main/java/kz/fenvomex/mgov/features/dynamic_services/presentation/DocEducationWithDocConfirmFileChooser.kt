package kz.fenvomex.mgov.features.dynamic_services.presentation

/**
 * Uses the "docEducation" key, identical in effect to [DocEducationFileChooser].
 */
class DocEducationWithDocConfirmFileChooser(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("docEducation")
    }
}
