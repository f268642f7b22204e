/*
 * Shows a contact screen with two phone buttons and an email button, and takes both phone numbers
 * from RemoteConfig with fixed defaults. Tapping a phone button checks CALL_PHONE. If the
 * permission is granted, a confirmation dialog opens whose positive button places the call.
 * Otherwise the number is stored in savedNumber and the permission is requested. savedNumber is
 * written to and read back from the instance state bundle, so a grant that arrives after the
 * fragment is recreated still dials the number chosen before the request.
 */
package kz.fenvomex.mgov.features.profile.presentation.contact_us

import android.Manifest.permission.CALL_PHONE
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.RemoteConfig
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.core.utils.negativeButton
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog

class ContactUsFragment : BaseFragment() {

    companion object {
        fun newInstance(data: Bundle? = null): ContactUsFragment {
            val fragment = ContactUsFragment()
            fragment.arguments = data
            return fragment
        }
    }

    private lateinit var callCenterBtn: TextView
    private lateinit var emailBtn: TextView
    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var phoneNumberBtn: TextView
    /**
     * Read once per fragment instance at construction. A null value is replaced with a default at
     * each tap site, not here.
     */
    private var singleServiceNumber: String? = RemoteConfig.getString("single_service_center_number")
    private var serviceMobileNumber: String? =
        RemoteConfig.getString("service_center_number_mobile")
    /**
     * The number waiting on the permission result. It stays empty until a phone button is tapped
     * without CALL_PHONE granted, and onRequestPermissionsResult dials whatever it holds.
     */
    private var savedNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation there is no bundle or no key, so the elvis keeps the current empty
        // value.
        savedNumber = savedInstanceState?.getString("saved_number") ?: savedNumber
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("saved_number", savedNumber)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view)
    }

    private fun bind(view: View) {
        callCenterBtn = view.findViewById(R.id.callCenter)
        phoneNumberBtn = view.findViewById(R.id.phone_number)
        emailBtn = view.findViewById(R.id.mailEgov)

        mGovToolbar = view.findViewById(R.id.mGovToolbarContact)
        mGovToolbar.title = mGovToolbar.context.getString(R.string.contact_us)
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).apply {
                finish()
                closeWithAnimation()
            }
        }

        callCenterBtn.setOnClickListener {
            if (checkPermission()) {
                makeDialogCallService(singleServiceNumber ?: "1414")
            } else {
                // Both paths fall back to the same default when the config value is null.
                savedNumber = singleServiceNumber ?: "1414"
                // 166 is the request code that onRequestPermissionsResult filters on. The number
                // is stored first because the result callback does not carry it.
                requestPermissions(arrayOf(CALL_PHONE), 166)
            }
        }


        phoneNumberBtn.setOnClickListener {

            if (checkPermission()) {
                makeDialogCallService(serviceMobileNumber ?: "+70000000000")
            } else {
                savedNumber = serviceMobileNumber ?: "+70000000000"
                requestPermissions(arrayOf(CALL_PHONE), 166)
            }

        }

        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
        // No subject or body is set.
        emailBtn.setOnClickListener {
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.fromParts("mailto", getString(R.string.mail_Egov), null)
                    },
                    "Choose an Email client :"
                )
            )
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results for other request codes are ignored. A denial or an empty result array leaves
        // savedNumber unchanged and shows nothing.
        if (requestCode == 166) {
            if ((grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ) {
                makeDialogCallService(savedNumber)
            }
        }
    }

    /**
     * Checked on every tap, so a grant or revocation made in system settings is picked up on the
     * next tap.
     */
    private fun checkPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            requireContext(),
            CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED)
    }

    private fun makeDialogCallService(number: String?) {
        // context? makes this a no-op when the fragment is detached. The dialog title is the raw
        // number.
        context?.showDialog {
            setTitle(number)
            positiveButton(getString(R.string.contact_call_button)) {
                // ACTION_CALL dials with no further user step, which is why every path here first
                // passes the CALL_PHONE check.
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:$number")
                startActivity(intent)
            }
            negativeButton(getString(R.string.button_cancel)) {}
        }
    }
}
