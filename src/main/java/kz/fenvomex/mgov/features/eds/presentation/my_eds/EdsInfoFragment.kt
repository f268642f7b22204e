/*
 * Shows a certificate taken from the arguments, together with the path of the file it came from,
 * and offers a password change for it. onCreate reads both arguments, and onViewCreated calls
 * bindViews before setData so the fields exist before they are filled. The name row shows the file
 * name from the path rather than a certificate field. The change-password button starts
 * EdsActivity with a bundle that names the target screen and carries the path, the owner name and
 * the signing flag.
 */
package kz.fenvomex.mgov.features.eds.presentation.my_eds

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.model.Certificate
import kz.fenvomex.mgov.features.eds.presentation.EdsActivity

class EdsInfoFragment : BaseFragment() {

    private var toolbar: MGovToolbar? = null
    private var certificateTitle: TextView? = null
    private var certificateName: TextView? = null
    private var issuedAuthority: TextView? = null
    private var owner: TextView? = null
    private var validDate: TextView? = null
    private var email: TextView? = null
    private var issuedDate: TextView? = null
    private var changePassword: Button? = null

    /**
     * Null when the argument is missing or has another type. In that case the detail rows are not
     * filled, and the button sends a null user name with rsa set to false.
     */
    private var certificate: Certificate? = null
    private var filePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            certificate = it.getSerializable("certificate") as? Certificate
            // The second argument is used as the fallback when the "file_path" key is absent.
            filePath = it.getString("file_path", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_eds_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        certificateTitle = view.findViewById(R.id.certificate_title)
        certificateName = view.findViewById(R.id.certificate_name)
        issuedAuthority = view.findViewById(R.id.issued_authority)
        owner = view.findViewById(R.id.owner)
        validDate = view.findViewById(R.id.valid_date)
        email = view.findViewById(R.id.email)
        issuedDate = view.findViewById(R.id.issued_date)

        changePassword = view.findViewById(R.id.change_password)
    }

    private fun setData() {
        toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
        certificate?.let { cert ->
            if (cert.isValidForSigning) {
                certificateTitle?.text = getString(R.string.digital_signature_for_signing)
            } else {
                certificateTitle?.text = getString(R.string.digital_signature_for_authorization)
            }
            // Only the final path segment is shown, so "/keys/user/sign.p12" displays "sign.p12".
            // The result is null for a path with no segments.
            this.certificateName?.text = Uri.parse(filePath).lastPathSegment
            this.issuedAuthority?.text = cert.issuerCommonName
            this.owner?.text = cert.subjectFullName
            this.validDate?.text = cert.getExpirationDateAsString("dd MMMM yyyy")
            this.email?.text = cert.subjectEmail
            this.issuedDate?.text = cert.getStartDateAsString("dd MMMM yyyy")
        }

        // The "SCREEN" value selects which view EdsActivity opens. The other keys pass that screen
        // the file path, the owner's full name and the signing flag.
        changePassword?.setOnClickListener {
            val data = Bundle()
            data.putString("SCREEN", "EDS_CHANGE_PASSWORD_VIEW")
            data.putString("file_path", filePath)
            data.putString(
                "user_name",
                certificate?.subjectFullName
            )
            data.putBoolean(
                "rsa",
                certificate?.isValidForSigning ?: false
            )
            EdsActivity.start(context, data)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null): EdsInfoFragment {
            // A null bundle leaves arguments null, and onCreate then skips reading both values.
            val fragment = EdsInfoFragment()
            fragment.arguments = data
            return fragment
        }
    }
}
