/*
 * Shows a bottom sheet with one text input and a done button, and reports the typed text to a
 * callback. Callers use the companion show overloads, which build the fragment, set the hint and
 * callback as plain fields, and show it under the class name as its tag. hide looks the sheet up
 * by that same tag. Because those fields are not saved in a Bundle, a re-created instance closes
 * itself in onCreate, and onStop closes the sheet whenever the host stops.
 */
package kz.valrinix.aitupay.common.uikit.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.valrinix.aitupay.mapper.common.uikit.databinding.DialogInputBinding

class InputBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Held only in memory and lost when the fragment is re-created.
     */
    private var hintResId: Int? = null
    private var callback: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Non-null state means the system rebuilt this fragment without its hint or callback, so
        // it is closed at once.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        val binding = DialogInputBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.apply {
            setContentView(binding.root)
            (binding.root.parent as ViewGroup).setBackgroundColor(
                ContextCompat.getColor(requireContext(), android.R.color.transparent)
            )
        }

        hintResId?.let { binding.inputEditText.setHint(it) }
        binding.doneButton.setOnClickListener {
            // The sheet stays open after the callback runs; callers close it, for example with
            // hide.
            callback?.invoke(binding.inputEditText.text.toString())
        }

        return dialog
    }

    override fun onStop() {
        super.onStop()
        // dismissAllowingStateLoss is used because onStop can run after state is saved, when a
        // plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {

        fun show(
            fragment: Fragment,
            @StringRes hintResId: Int? = null,
            callback: (String) -> Unit
        ) {
            show(fragment.childFragmentManager, hintResId, callback)
        }

        fun show(
            activity: FragmentActivity,
            @StringRes hintResId: Int? = null,
            callback: (String) -> Unit
        ) {
            show(activity.supportFragmentManager, hintResId, callback)
        }

        private fun show(
            fragmentManager: FragmentManager,
            @StringRes hintResId: Int? = null,
            callback: (String) -> Unit
        ) {
            val dialog = InputBottomSheetDialog()
            dialog.hintResId = hintResId
            dialog.callback = callback

            dialog.show(fragmentManager, InputBottomSheetDialog::class.java.name)
        }

        fun hide(fragment: Fragment) {
            hide(fragment.childFragmentManager)
        }

        fun hide(activity: FragmentActivity) {
            hide(activity.supportFragmentManager)
        }

        /**
         * Does nothing when no fragment has the tag or it is not an InputBottomSheetDialog.
         */
        private fun hide(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(InputBottomSheetDialog::class.java.name) as? InputBottomSheetDialog)?.dismiss()
        }
    }
}
