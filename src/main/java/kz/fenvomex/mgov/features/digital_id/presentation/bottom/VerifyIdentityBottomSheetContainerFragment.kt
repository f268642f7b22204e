/*
 * Bottom sheet that hosts DigitalIdWebViewFragment as a child and offers a close button. On view
 * creation it fills its container with a new web view fragment built from the sheet's own
 * arguments, so flags such as VERIFY_DID reach the child. Closing, whether from the button or from
 * the child when the redirect arrives without a code, goes through hideBottomSheet on
 * FaceIdContainerActivity, so the sheet must be shown inside that activity.
 */
package kz.fenvomex.mgov.features.digital_id.presentation.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity

class VerifyIdentityBottomSheetContainerFragment : BottomSheetDialogFragment() {

    private lateinit var tvClose: TextView

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null): VerifyIdentityBottomSheetContainerFragment {
            return VerifyIdentityBottomSheetContainerFragment().apply {
                arguments = data
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_verify_identity_bottom_sheet_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        openWebView()
    }

    private fun bindViews(view: View) {
        tvClose = view.findViewById(R.id.tvClose)
        // Closes the sheet and then sends a back press to the activity, so the activity also
        // handles the tap as a back action.
        tvClose.setOnClickListener {
            closeBottomSheet()
            (activity as FaceIdContainerActivity).onBackPressed()
        }
    }

    private fun openWebView() {
        val webViewFragment = DigitalIdWebViewFragment.newInstance(arguments)

        with(childFragmentManager) {

            val transaction = childFragmentManager.beginTransaction()

            // commitNow applies the replace synchronously, so the child exists when onViewCreated
            // returns; the transaction is not added to the back stack.
            transaction.replace(R.id.verifyIdentityContainer, webViewFragment)
                .commitNow()
        }
    }

    /**
     * Public so the child web view fragment can close the sheet; hiding goes through the activity
     * rather than through dismiss().
     */
    public fun closeBottomSheet() {
        with(requireActivity() as FaceIdContainerActivity) {
            hideBottomSheet()
        }
    }

}
