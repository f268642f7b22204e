/*
 * Builds two variants of one two-option dialog from the layout_select_login_dialog layout. Each
 * variant inflates the layout and creates the dialog. It clears the window background, sets the
 * bottom-sheet animation and fills in the texts. It then shows the dialog and wires the two option
 * views to launch activities or dismiss. Both functions repeat the same setup steps in the same
 * order and differ only in the title visibility, the texts and the click targets.
 */
package kz.fenvomex.mgov.features.auth.presentation.choose_auth

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity

object DialogForAuth {

    fun createAuthDialogInFragment(context: Context, fragment: Fragment) {
        val builder = AlertDialog.Builder(context, R.style.WrapContentDialog)
        val inflater = fragment.layoutInflater
        // The view is inflated without a parent because setView hands it to the dialog, whose
        // window becomes its container.
        val view: View = inflater.inflate(R.layout.layout_select_login_dialog, null)
        // The rounded_corner drawable becomes the visible shape of the dialog.
        view.background = context.resources.getDrawable(R.drawable.rounded_corner, null)
        builder.setView(view)
        with(view) {
            val titleSelectAuthView = findViewById<View>(R.id.titleSelectAuth) as TextView
            val subTitleSelectAuthView = findViewById<View>(R.id.subTitleSelectAuth) as TextView
            val firstChooseView = findViewById<View>(R.id.firstChooseTv) as TextView
            val secondChooseView = findViewById<View>(R.id.secondChooseTv) as TextView
            val dialog = builder.create()
            // The window background is made transparent so the default dialog frame does not show
            // around the view's rounded corners.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // attributes is the window's own params object, so setting windowAnimations on it
            // changes the window in place. Each step is skipped if the dialog has no window.
            val params =  dialog.window?.attributes
            params?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
            // This variant hides the title and keeps only the subtitle prompt above the two
            // options.
            titleSelectAuthView.visibility = View.GONE
            subTitleSelectAuthView.setText(R.string.select_action_auth)
            firstChooseView.setText(R.string.button_eds_activate)
            secondChooseView.setText(R.string.title_registration)
            dialog.show()
            firstChooseView.setOnClickListener {
                val toAuthActivityArgs = bundleOf("SCREEN" to "SET_KEYS")
                // The SCREEN value SET_KEYS goes to AuthActivity through the bundle. The dialog
                // itself is not dismissed here.
                AuthActivity.start(fragment, toAuthActivityArgs)
            }
            secondChooseView.setOnClickListener {
                val toFaceIdContainerActivityArgs = bundleOf("SCREEN" to "DIGITAL_ID_REGISTRATION_PART_1",
                    "is_register" to false)
                // This is the same FaceIdContainerActivity launch, with is_register set to false,
                // that the reissue dialog's first option uses.
                FaceIdContainerActivity.start(fragment, toFaceIdContainerActivityArgs, animationType = NavigationAnimation.SLIDE)
            }
        }
    }

    /**
     * titleSelectAuthText is passed to setText(Int), so it must be a string resource id. An
     * unknown id throws Resources.NotFoundException when the subtitle is set.
     */
    fun reissueEdsDialogInFragment(context: Context, fragment: Fragment, titleSelectAuthText: Int) {
        val builder = AlertDialog.Builder(context, R.style.WrapContentDialog)
        val inflater = fragment.layoutInflater
        val view: View = inflater.inflate(R.layout.layout_select_login_dialog, null)
        view.background = context.resources.getDrawable(R.drawable.rounded_corner, null)
        builder.setView(view)
        with(view) {
            val titleSelectAuthView = findViewById<View>(R.id.titleSelectAuth) as TextView
            val subTitleSelectAuthView = findViewById<View>(R.id.subTitleSelectAuth) as TextView
            val firstChooseView = findViewById<View>(R.id.firstChooseTv) as TextView
            val secondChooseView = findViewById<View>(R.id.secondChooseTv) as TextView
            val dialog = builder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params =  dialog.window?.attributes
            params?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
            // Unlike createAuthDialogInFragment, this variant shows the title view with whatever
            // text the layout gives it.
            titleSelectAuthView.visibility = View.VISIBLE
            subTitleSelectAuthView.setText(titleSelectAuthText)
            firstChooseView.setText(R.string.reissue_digital_signature)
            secondChooseView.setText(R.string.cancel)
            dialog.show()
            firstChooseView.setOnClickListener {
                val toFaceIdContainerActivityArgs = bundleOf("SCREEN" to "DIGITAL_ID_REGISTRATION_PART_1",
                    "is_register" to false)
                FaceIdContainerActivity.start(fragment, toFaceIdContainerActivityArgs, animationType = NavigationAnimation.SLIDE)
            }
            secondChooseView.setOnClickListener {
                // Only this option closes the dialog, and nothing else is started.
                dialog.dismiss()
            }
        }
    }
}
