/*
 * Shows a bottom sheet that lists tappable actions, with an optional title, title icon and
 * description. Callers use the companion `show` overloads, which put the content and the cancel
 * and dismiss callbacks into private fields on a new instance before showing it. `onCreateDialog`
 * reads those fields to build the view. The fields are not saved, so an instance the system
 * recreates is dismissed in `onCreate`. Every instance is also dismissed in `onStop`.
 */
package kz.valrinix.aitupay.common.uikit.actions

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import kz.valrinix.aitupay.mapper.common.core.ui.util.attachAdapter
import kz.valrinix.aitupay.mapper.common.uikit.R
import kz.valrinix.aitupay.mapper.common.uikit.databinding.DialogActionsBottomSheetBinding

class ActionsBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Only the companion `show` sets these fields, before the sheet is shown. On an instance the
     * framework recreates, they are all null.
     */
    private var titleIcon: DrawableContainer? = null
    private var title: TextContainer? = null
    private var description: TextContainer? = null
    private var actions: List<Action>? = null
    /**
     * Stays 0 until `show` assigns the pay action sheet style. It must be set before
     * `onCreateDialog` runs, because that method passes it to `BottomSheetDialog`.
     */
    @StyleRes private var themeRes: Int = 0
    private var onCancelled: (() -> Unit)? = null
    private var onDismissed: (() -> Unit)? = null

    companion object {

        /**
         * The activity itself is the lifecycle owner, and the sheet goes into the activity's
         * `supportFragmentManager`.
         */
        fun show(fragmentActivity: FragmentActivity,
                 actions: List<Action>,
                 title: TextContainer? = null,
                 titleIcon: DrawableContainer? = null,
                 description: TextContainer? = null,
                 onCancelled: (() -> Unit)? = null,
                 onDismissed: (() -> Unit)? = null) {
            show(
                lifecycleOwner = fragmentActivity,
                fm = fragmentActivity.supportFragmentManager,
                actions = actions,
                title = title,
                titleIcon = titleIcon,
                description = description,
                onCancelled = onCancelled,
                onDismissed = onDismissed
            )
        }

        /**
         * Uses `childFragmentManager`, so the sheet belongs to the fragment rather than to its
         * activity.
         */
        fun show(fragment: Fragment,
                 actions: List<Action>,
                 title: TextContainer? = null,
                 titleIcon: DrawableContainer? = null,
                 description: TextContainer? = null,
                 onCancelled: (() -> Unit)? = null,
                 onDismissed: (() -> Unit)? = null) {
            show(
                lifecycleOwner = fragment,
                fm = fragment.childFragmentManager,
                actions = actions,
                title = title,
                titleIcon = titleIcon,
                description = description,
                onCancelled = onCancelled,
                onDismissed = onDismissed
            )
        }

        /**
         * A single action is wrapped with `listOf` and then handled like the list overloads.
         */
        fun show(fragmentActivity: FragmentActivity,
                 action: Action,
                 title: TextContainer? = null,
                 titleIcon: DrawableContainer? = null,
                 description: TextContainer? = null,
                 onCancelled: (() -> Unit)? = null,
                 onDismissed: (() -> Unit)? = null) {
            show(
                lifecycleOwner = fragmentActivity,
                fm = fragmentActivity.supportFragmentManager,
                actions = listOf(action),
                title = title,
                titleIcon = titleIcon,
                description = description,
                onCancelled = onCancelled,
                onDismissed = onDismissed
            )
        }

        fun show(fragment: Fragment,
                 action: Action,
                 title: TextContainer? = null,
                 titleIcon: DrawableContainer? = null,
                 description: TextContainer? = null,
                 onCancelled: (() -> Unit)? = null,
                 onDismissed: (() -> Unit)? = null) {
            show(
                lifecycleOwner = fragment,
                fm = fragment.childFragmentManager,
                actions = listOf(action),
                title = title,
                titleIcon = titleIcon,
                description = description,
                onCancelled = onCancelled,
                onDismissed = onDismissed
            )
        }

        /**
         * Shows the sheet at once if the owner is at least STARTED. Otherwise it launches a
         * coroutine in the lifecycle's `coroutineScope` that waits for STARTED. That scope is
         * cancelled when the lifecycle is destroyed, so a sheet whose owner never starts is never
         * shown.
         */
        fun show(lifecycleOwner: LifecycleOwner,
                 fm: FragmentManager,
                 actions: List<Action>,
                 title: TextContainer? = null,
                 titleIcon: DrawableContainer? = null,
                 description: TextContainer? = null,
                 onCancelled: (() -> Unit)? = null,
                 onDismissed: (() -> Unit)? = null) {
            val state = Lifecycle.State.STARTED
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(state)) {
                val sheet = ActionsBottomSheetDialog()
                sheet.title = title
                sheet.titleIcon = titleIcon
                sheet.description = description
                sheet.actions = actions
                sheet.themeRes = R.style.PayTheme_ActionBottomSheet
                sheet.onCancelled = onCancelled
                sheet.onDismissed = onDismissed
                // Each call adds a new instance under this same tag. Nothing here checks whether a
                // sheet is already showing.
                sheet.show(fm, "ActionsBottomSheetDialog")
            } else {
                // Defer showing until the owner reaches STARTED
                lifecycleOwner.lifecycle.apply {
                    // This block runs the same setup as the immediate branch, but only after the
                    // owner is at least STARTED.
                    coroutineScope.launch {
                        whenStateAtLeast(state) {
                            val sheet = ActionsBottomSheetDialog()
                            sheet.title = title
                            sheet.titleIcon = titleIcon
                            sheet.description = description
                            sheet.actions = actions
                            sheet.themeRes = R.style.PayTheme_ActionBottomSheet
                            sheet.onCancelled = onCancelled
                            sheet.onDismissed = onDismissed
                            sheet.show(fm, "ActionsBottomSheetDialog")
                        }
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content and callbacks are not saved, so a restored dialog is dropped
        if (savedInstanceState != null) {
            // Content and callbacks are not saved, so a restored sheet would appear empty. It is
            // closed right away instead.
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), themeRes)
        val binding = DialogActionsBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
        // After `setContentView`, the root's parent is the sheet container, so the cast to
        // `ViewGroup` holds. Making that container transparent leaves only the inflated layout's
        // own drawing visible.
        dialog.setContentView(binding.root)
        (binding.root.parent as ViewGroup).setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )

        // The result is non-null when either a title or an icon exists. Example: title null and
        // icon set, so the icon goes on the start of the title view and the view shows. Both null,
        // so the view is hidden.
        val isTitleVisible = this.title
            ?.also { it.applyTo(binding.titleTextView) }
            ?: let {
                this.titleIcon
                    ?.also {
                        it.applyToStart(binding.titleTextView)
                    }
            }
        binding.titleTextView.isVisible = isTitleVisible != null

        // This runs even when a title exists, so the title shows text and a start icon together.
        // In the icon-only case the icon is applied a second time.
        this.titleIcon?.applyToStart(binding.titleTextView)

        // `also` returns the description itself, so the view is visible only when a description
        // was given.
        val isDescriptionVisible = this.description
            ?.also { it.applyTo(binding.descriptionTextView) }
        binding.descriptionTextView.isVisible = isDescriptionVisible != null

        binding.actionsRecyclerView.layoutManager = LinearLayoutManager(context)
        val actionsAdapter =
            ActionsAdapter().apply {
                // The action's own listener runs first, then the sheet dismisses. A tap therefore
                // triggers `onDismissed` but not `onCancelled`.
                onActionClickListener = {
                    it.onClickListener?.invoke()
                    this@ActionsBottomSheetDialog.dismiss()
                }
                // Actions are null on a restored instance. In that case the adapter is left empty.
                if (this@ActionsBottomSheetDialog.actions != null) {
                    setActions(this@ActionsBottomSheetDialog.actions!!)
                }
            }
        binding.actionsRecyclerView.attachAdapter(actionsAdapter)

        return dialog
    }

    override fun onStop() {
        super.onStop()
        // `dismissAllowingStateLoss` is used because the host state may already be saved by this
        // point. As a result, a sheet never survives its host going to the background.
        dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // On a standard dialog a cancel leads to a dismiss, so after `onCancelled` runs,
        // `onDismissed` normally runs too.
        onCancelled?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every way the sheet closes, including after an action tap and after
        // `onStop`.
        onDismissed?.invoke()
    }
}
