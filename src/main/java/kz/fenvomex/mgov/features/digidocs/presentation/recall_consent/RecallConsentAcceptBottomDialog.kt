/*
 * Shows a bottom sheet that asks the user to confirm recalling a consent from a named
 * organization. The companion show() creates the instance, puts the organization name into its
 * arguments, attaches the two callbacks and shows it under TAG. onViewCreated then reads the name
 * back and wires the buttons. Each button runs its callback first and then dismisses the sheet.
 */
package kz.fenvomex.mgov.features.digidocs.presentation.recall_consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.databinding.DialogConfirmRecallBinding

class RecallConsentAcceptBottomDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, and binding throws if it is read before then.
     */
    private var _binding: DialogConfirmRecallBinding? = null

    private val binding: DialogConfirmRecallBinding
        get() = _binding!!

    /**
     * Kept only in this field, not in the arguments, so the callbacks exist only on the instance
     * that show() set up. If a button is tapped with no listener, nothing happens.
     */
    private var onButtonsClickListener: OnButtonsClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet theme. It has to be set in onCreate, before the dialog is
        // created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConfirmRecallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, an empty string is used and goes into the description text.
        val name = arguments?.getString(ORGANIZATION_NAME_KEY) ?: ""
        configView(name)
    }

    private fun configView(organizationName: String) {
        with(binding) {
            btnAccept.setOnClickListener {
                onButtonsClickListener?.let {
                    it.onPrimaryButtonClicked()
                }
            }

            btnCancel.setOnClickListener {
                onButtonsClickListener?.let {
                    it.onCancelClicked()
                }
            }

            // The resource string is used as a format pattern, with the organization name as its
            // argument.
            tvDescription.text = String.format(getString(R.string.description_action_recall_consent), organizationName)
        }
    }

    interface OnButtonsClickListener {
        fun onPrimaryButtonClicked()
        fun onCancelClicked()
    }

    /**
     * Wraps the two lambdas so that each one runs before dismiss() closes the sheet.
     */
    fun setOnItemClickListener(actionPrimaryButton: () -> Unit, actionCloseButton: () -> Unit) {
        this.onButtonsClickListener = object : OnButtonsClickListener {
            override fun onPrimaryButtonClicked() {
                actionPrimaryButton()
                dismiss()
            }

            override fun onCancelClicked() {
                actionCloseButton()
                dismiss()
            }
        }
    }

    companion object {

        const val TAG = "recall_dialog_fragment_tag"
        private const val ORGANIZATION_NAME_KEY = "organizationName"

        fun show(
            organizationName: String,
            fragmentManager: FragmentManager,
            actionPrimaryButton: () -> Unit,
            actionCloseButton: () -> Unit
        ) {
            val dialog = RecallConsentAcceptBottomDialog()
            val args = Bundle()
            args.putString(ORGANIZATION_NAME_KEY, organizationName)
            dialog.arguments = args
            dialog.setOnItemClickListener(actionPrimaryButton, actionCloseButton)
            dialog.show(fragmentManager, TAG)
        }
    }
}
