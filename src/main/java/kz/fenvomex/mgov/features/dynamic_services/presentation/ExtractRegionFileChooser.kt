package kz.fenvomex.mgov.features.dynamic_services.presentation

/**
 * Uses the "extractRegion" key; no other chooser here passes it.
 */
class ExtractRegionFileChooser(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("extractRegion")
    }
}
