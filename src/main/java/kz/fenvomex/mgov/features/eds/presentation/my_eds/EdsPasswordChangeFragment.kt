/*
 * Screen for changing the password of the file whose path arrives in the fragment arguments,
 * together with a user name and an RSA flag. onCreate reads those arguments, onViewCreated binds
 * the views, shows the name and wires the save button. A save click validates the fields locally,
 * then passes the flag, path and both passwords to the view model's changePassword and shows a
 * success or failure dialog from its Boolean result.
 */
package kz.fenvomex.mgov.features.eds.presentation.my_eds

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.utils.showDialogMessage
import kz.fenvomex.mgov.core.utils.showDialogMessageWithListener
import kz.fenvomex.mgov.features.eds.presentation.EdsViewModel

class EdsPasswordChangeFragment : BaseFragment(), Injectable {
    private var toolbar: MGovToolbar? = null
    private var owner: TextView? = null
    private var save: ButtonView? = null
    private var currentPassword: EditText? = null
    private var newPassword: EditText? = null
    private var repeatPassword: EditText? = null
    /**
     * Read from the "rsa" argument and passed unchanged to changePassword.
     */
    private var isRsa = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays empty when no "file_path" argument is given, and is then passed on as-is.
     */
    private var filePath: String = ""
    private var userName: String = ""

    /**
     * Created on first access, which only happens in the save listener, so viewModelFactory must
     * be injected before the first click.
     */
    private val viewModel: EdsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EdsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay: empty path and name, and isRsa false; the elvis
        // guards against a key stored with a null value.
        arguments?.let {
            filePath = it.getString("file_path", "") ?: ""
            userName = it.getString("user_name", "") ?: ""
            isRsa = it.getBoolean("rsa", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_eds_password_change, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view fields are null until bound, so this must run before the listeners are set, or
        // the safe calls below would silently skip them.
        bindViews(view)

        toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        owner?.text = userName

        save?.setOnClickListener {
            if (isValidatePassword()) {
                if (viewModel.changePassword(
                        isRsa,
                        filePath,
                        currentPassword?.text.toString(),
                        newPassword?.text.toString()
                    )
                ) {
                    // Success dialog: confirming it dismisses the dialog and leaves the screen
                    // through back navigation; nothing is shown if the fragment has no context.
                    context?.let { context ->
                        context.showDialogMessageWithListener(getString(R.string.password_has_been_successfully_changed),
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog?.dismiss()
                                activity?.onBackPressed()
                            })
                    }
                } else {
                    context?.let { context ->
                        context.showDialogMessage(getString(R.string.unable_to_change_password))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The bundle becomes the arguments, so it should hold the "file_path", "user_name" and
         * "rsa" keys that onCreate reads.
         */
        @JvmStatic
        fun newInstance(data: Bundle? = null): EdsPasswordChangeFragment {
            return EdsPasswordChangeFragment().apply {
                arguments = data
            }
        }
    }

    private fun bindViews(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        owner = view.findViewById(R.id.owner)
        save = view.findViewById(R.id.save)
        currentPassword = view.findViewById(R.id.current_password)
        newPassword = view.findViewById(R.id.new_password)
        repeatPassword = view.findViewById(R.id.repeat_password)
    }

    /**
     * Checks run in order and the first failing one shows its toast and returns false. For
     * example, current "abc" with new and repeat both "1234567" passes the blank checks but fails
     * on length 7.
     */
    private fun isValidatePassword(): Boolean {
        if (currentPassword?.text.isNullOrBlank()) {
            Toast.makeText(context, getString(R.string.enter_the_current_password), Toast.LENGTH_SHORT).show()
            return false
        } else if (newPassword?.text.isNullOrBlank()) {
            Toast.makeText(context, getString(R.string.enter_a_new_password), Toast.LENGTH_SHORT).show()
            return false
        } else if (newPassword?.text?.let { it.length < 8 } == true) {
            Toast.makeText(context, getString(R.string.the_password_does_not_fit_the_criteria), Toast.LENGTH_SHORT).show()
            return false
        } else if (newPassword?.text?.toString() != repeatPassword?.text?.toString()) {
            Toast.makeText(context, getString(R.string.password_doesnt_match), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
}
