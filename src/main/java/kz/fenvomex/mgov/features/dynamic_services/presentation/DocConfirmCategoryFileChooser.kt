package kz.fenvomex.mgov.features.dynamic_services.presentation

/**
 * Uses the "docConfirmCategory" key, the same key as [DocConfirmCategoryWithExtractCommanderFileChooser].
 */
class DocConfirmCategoryFileChooser(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("docConfirmCategory")
    }
}
