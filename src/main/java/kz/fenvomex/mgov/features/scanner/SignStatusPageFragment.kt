/*
 * Shows whether a signing operation succeeded or failed. A boolean passed in the arguments under
 * STATUS_SIGN selects either a success icon and title or a failure icon and title. The close
 * button opens the menu activity. Control runs in this order: newInstance attaches the bundle, the
 * overridden setArguments caches the flag, and onViewCreated binds the views before filling them.
 * It reuses the payment status layout and hides that layout's error description in both outcomes.
 */
package kz.fenvomex.mgov.features.scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

class SignStatusPageFragment : Fragment() {

    private lateinit var statusIcon: ImageView
    private lateinit var statusTitle: TextView
    private lateinit var errorDescription: TextView
    private lateinit var btnClose: Button

    /**
     * Cached by setArguments. It stays false when the bundle is null or has no STATUS_SIGN entry,
     * so a missing flag shows the failure screen.
     */
    private var status: Boolean = false

    companion object {
        const val STATUS_SIGN = "STATUS_SIGN"

        fun newInstance(data: Bundle? = null): SignStatusPageFragment {
            val instance =
                SignStatusPageFragment()
            instance.arguments = data
            return instance
        }
    }

    /**
     * Overridden so the flag is read whenever arguments are attached, including through
     * newInstance. getBoolean yields false for an absent key, and the elvis operator covers a null
     * bundle.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        status = args?.getBoolean(STATUS_SIGN) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(
            R.layout.payment_status_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViews must run before getInfo, because getInfo writes to the lateinit views and
        // would throw UninitializedPropertyAccessException if they were not yet assigned.
        bindViews(view)
        getInfo(status)
    }

    private fun bindViews(view: View) {
        statusIcon = view.findViewById(R.id.icon_status)
        statusTitle = view.findViewById(R.id.title_status)
        errorDescription = view.findViewById(R.id.description_failed)
        btnClose = view.findViewById(R.id.close_btn)

        btnClose.setOnClickListener {
            close()
        }
    }

    /**
     * Only true counts as success; false and null both take the failure branch. The description
     * view is hidden before either branch, so neither outcome shows extra text.
     */
    private fun getInfo(status: Boolean?) {
        errorDescription.visibility = View.GONE
        if (status == true) {
            statusIcon.setImageResource(R.drawable.ic_success_payment)
            statusTitle.text = getString(R.string.sign_was_successful)
        } else {
            statusIcon.setImageResource(R.drawable.ic_failed_payment)
            statusTitle.text = getString(R.string.sign_was_failed)
        }
    }

    /**
     * Only starts the menu activity. Nothing here removes this fragment or finishes its host.
     */
    private fun close() {
        MenuActivity.start(requireContext())
    }
}
