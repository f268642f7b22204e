package kz.fenvomex.mgov.features.dynamic_services.presentation

/**
 * Uses the "docConfirm" key, which differs from "docConfirmCategory".
 */
class CategorySelectedFileChooser5(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("docConfirm")
    }
}
