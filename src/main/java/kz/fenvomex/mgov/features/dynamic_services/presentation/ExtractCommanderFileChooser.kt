package kz.fenvomex.mgov.features.dynamic_services.presentation

/**
 * Uses the "extractCommander" key; no other chooser here passes it.
 */
class ExtractCommanderFileChooser(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("extractCommander")
    }
}
