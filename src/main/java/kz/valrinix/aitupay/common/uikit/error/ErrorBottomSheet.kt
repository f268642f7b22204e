/*
 * Shows an error message in a bottom sheet, with an optional title, optional auto-dismiss after a
 * delay, and a callback run on dismissal. The companion show overloads resolve a FragmentManager,
 * dismiss any sheet already shown under the class-name tag, store the arguments in instance fields
 * and show a new sheet. onCreateDialog reads those fields to fill the layout. The fields live only
 * in memory, so the sheet closes itself when it is restored from saved state or stopped.
 */
package kz.valrinix.aitupay.common.uikit.error

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.valrinix.aitupay.common.uikit.actions.TextContainer
import kz.valrinix.aitupay.mapper.common.uikit.R
import kz.valrinix.aitupay.mapper.common.uikit.databinding.DialogCommonErrorBinding

class ErrorBottomSheet : BottomSheetDialogFragment() {

    private var title: TextContainer? = null
    private var text: TextContainer? = null
    private var shouldAutoFinish = false
    private var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance has lost title, text and callback, because they are never saved, so
        // it closes at once instead of showing an empty sheet.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.PayTheme_ActionBottomSheet).apply {
            DialogCommonErrorBinding.inflate(LayoutInflater.from(requireContext())).run {
                // The sheet's container view gets a transparent background, so only the inflated
                // layout's own background is visible.
                setContentView(root)
                (root.parent as ViewGroup).setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                    )
                )
                title?.applyTo(titleText)
                // The title view is hidden when no title was given; the error text has no such
                // toggle and keeps its layout visibility.
                titleText.visibility =
                    if (this@ErrorBottomSheet.title != null) View.VISIBLE else View.GONE
                text?.applyTo(errorText)
                if (shouldAutoFinish) {
                    // With auto-finish on, the sheet closes after DELAY_IN_MILLIS, 3000 ms.
                    // Allowing state loss lets this run even if state was saved meanwhile.
                    Handler().postDelayed({
                        dismissAllowingStateLoss()
                    }, DELAY_IN_MILLIS)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal path, including the auto-finish timer and the dismissal in
        // onStop.
        dismissCallback?.invoke()
    }

    override fun onStop() {
        super.onStop()
        // The sheet never survives being stopped, for example when the app goes to the background.
        dismissAllowingStateLoss()
    }

    companion object {

        fun show(
            fragment: Fragment,
            text: TextContainer,
            title: TextContainer? = null,
            shouldAutoFinish: Boolean = false,
            dismissCallback: (() -> Unit)? = null
        ) {
            this.show(fragment.childFragmentManager, text, title, shouldAutoFinish, dismissCallback)
        }

        fun show(
            activity: FragmentActivity,
            text: TextContainer,
            title: TextContainer? = null,
            shouldAutoFinish: Boolean = false,
            dismissCallback: (() -> Unit)? = null
        ) {
            this.show(
                activity.supportFragmentManager,
                text,
                title,
                shouldAutoFinish,
                dismissCallback
            )
        }

        /**
         * Only one error sheet stays under this tag: an existing one is dismissed, firing its own
         * callback, before the new one is shown.
         */
        fun show(
            fragmentManager: FragmentManager,
            text: TextContainer,
            title: TextContainer? = null,
            shouldAutoFinish: Boolean = false,
            dismissCallback: (() -> Unit)? = null
        ) {
            (fragmentManager.findFragmentByTag((ErrorBottomSheet::class.java.name))
                    as? ErrorBottomSheet)?.dismiss()
            ErrorBottomSheet().apply {
                this.title = title
                this.text = text
                this.shouldAutoFinish = shouldAutoFinish
                this.dismissCallback = dismissCallback
                show(fragmentManager, ErrorBottomSheet::class.java.name)
            }
        }
    }
}

private const val DELAY_IN_MILLIS = 3000L
