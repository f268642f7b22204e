/*
 * Invoked with no arguments, it calls the fragment's openFileChooser with the
 * "certReleaseInstitution" key.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

class CertReleaseInstitutionFileChooser(private val fragment: DynamicViewFragment): (() -> Unit){
    override fun invoke() {
        fragment.openFileChooser("certReleaseInstitution")
    }
}
