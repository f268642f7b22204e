/*
 * Shows a single sign-with-EDS control, and tapping it opens a yes/no dialog asking whether to
 * change the authorization method.
 */
package kz.fenvomex.mgov.common.widgets

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.utils.showDialogMessageWithListenerAndCancel
import kz.fenvomex.mgov.core.utils.RequestsConstants
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity

class EdsOnlyView : LinearLayout {

    private lateinit var signWithEds: TextView

    /**
     * Both shorter constructors delegate to the three-argument one, so inflation and the click
     * handler are set up once whichever constructor creates the view.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
            super(context, attrs, defStyleAttr) {

        init(context)
    }

    private fun init(context: Context) {
        // The layout is attached to this view, so sign_with_eds is found among its children.
        inflate(context, R.layout.eds_only_view, this)

        signWithEds = findViewById(R.id.sign_with_eds)


        signWithEds.setOnClickListener {
            // The dialog callback restarts authorization through AuthActivity with AUTH_REQUEST.
            context?.showDialogMessageWithListenerAndCancel(resources.getString(R.string.change_authorization_method),
            resources.getString(R.string.btn_no),
            resources.getString(R.string.btn_yes)) { _: DialogInterface, _: Int ->
                context?.let {
                    AuthActivity.start(it, requestCode = RequestsConstants.AUTH_REQUEST)
                }
            }
        }
    }
}
