/*
 * Watches the step-two organization IIN field. When its text is exactly 12 characters and the
 * field has focus, it asks the fragment to approve that IIN. The focus check means text put into
 * the field while it is unfocused does not start an approval.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.view

import android.text.Editable
import android.text.TextWatcher
import kz.fenvomex.mgov.databinding.ViewP1818Step2Binding

class P1818FragmentOrganizationIinWatcher(private val binding: ViewP1818Step2Binding, private val fragment: P1818Fragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (binding.organizationIIN.getText().length == 12) {
            if (binding.organizationIIN.hasFocus()) {
                fragment.initiateApproveOrganizationIIN(binding.organizationIIN.getText())
            }
        }
    }
}
