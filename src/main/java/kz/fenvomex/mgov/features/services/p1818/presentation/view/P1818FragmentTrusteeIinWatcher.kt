/*
 * Watches the step-two trustee IIN field with no focus check. Each edit that leaves exactly 12
 * characters stores the field as the fragment's sendedFamilyMemberView and then requests approval
 * in "short" mode.
 */
package kz.fenvomex.mgov.features.services.p1818.presentation.view

import android.text.Editable
import android.text.TextWatcher
import kz.fenvomex.mgov.databinding.ViewP1818Step2Binding

class P1818FragmentTrusteeIinWatcher(private val binding: ViewP1818Step2Binding, private val fragment: P1818Fragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (binding.iinEditTextTrustee.getText().length == 12) {
            // Stored before the request is made, so the fragment already refers to this field
            // while it handles the approval call.
            fragment.sendedFamilyMemberView = binding.iinEditTextTrustee
            fragment.sendedFamilyMemberView?.id = binding.iinEditTextTrustee.id
            fragment.initiateApproveUserIIN(binding.iinEditTextTrustee.getText(), "short")
        }
    }
}
