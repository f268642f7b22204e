/*
 * Drives the two-step PIN creation screen: the user types a 4-digit PIN, then types it again in a
 * second field, and the digit pad writes to whichever field `isFirstPinEntered` selects. Each
 * completed entry is passed to the activity-scoped `PinCodeViewModel` through `savePinCode`. The
 * fragment does not compare the two entries itself; it only reacts to the states the view model
 * posts, moving to the second step, resetting on a mismatch, or finishing once the PIN is saved.
 * After a save outside reset mode, it queues background profile-loading work and routes the user
 * to the auth info screen, the menu, or back to the caller.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import android.app.KeyguardManager
import javax.inject.Inject
import kz.fenvomex.mgov.MGovApp
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.PinEditText
import kz.fenvomex.mgov.common.workers.AddressesWorker
import kz.fenvomex.mgov.common.workers.AutoWorker
import kz.fenvomex.mgov.common.workers.ChildrenWorker
import kz.fenvomex.mgov.common.workers.MapItemsWorker
import kz.fenvomex.mgov.common.workers.MarriageWorker
import kz.fenvomex.mgov.common.workers.RealtiesWorker
import kz.fenvomex.mgov.common.workers.UpdateCitizenWorker
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.openLockScreenSettings
import kz.fenvomex.mgov.core.repository.user.ProfileData
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

/**
 * Needs field injection of `viewModelFactory` and `workManager` before `viewModel` or
 * `fetchProfileData` is first used.
 */
class PinCodeCreateFragment : BasePinCodeFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var workManager: WorkManager

    companion object {
        /**
         * Whatever bundle is passed goes straight into `setArguments`, so the overridden
         * `setArguments` fills the credential fields as soon as the fragment is built.
         */
        fun newInstance(data: Bundle? = null): PinCodeCreateFragment {
            return PinCodeCreateFragment().also { it.arguments = data }
        }
    }

    private val keyguardManager: KeyguardManager by lazy {
        context?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }

    /**
     * Scoped to the hosting activity rather than to the fragment, so this instance is shared with
     * anything else in that activity that asks for `PinCodeViewModel`. Being lazy, it is created
     * on first use, which happens after injection in `onViewCreated`.
     */
    private val viewModel: PinCodeViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PinCodeViewModel::class.java)
    }

    private lateinit var button0: Button
    private lateinit var button1: Button
    private lateinit var button2: Button
    private lateinit var button3: Button
    private lateinit var button4: Button
    private lateinit var button5: Button
    private lateinit var button6: Button
    private lateinit var button7: Button
    private lateinit var button8: Button
    private lateinit var button9: Button

    private lateinit var buttonFingerprint: View
    private lateinit var buttonDelete: View

    private lateinit var pinEditText: PinEditText
    private lateinit var pinEditTextForCheck: PinEditText

    private lateinit var pinCodeCreateText: TextView
    private lateinit var pinCodeRepeatText: TextView

    private lateinit var createCheck: CheckBox
    private lateinit var repeatCheck: CheckBox

    /**
     * Selects which field the digit pad and delete key edit: false means the first entry, true
     * means the confirmation entry. It is set by `State.FirstPinEntered` and cleared by a mismatch
     * or by `clearPinsFields`.
     */
    private var isFirstPinEntered = false
    /**
     * When true, a successful save only closes the activity, and no workers or navigation are
     * started.
     */
    private var resetPinCode = false
    private var sso: String? = null
    private var password: String? = null
    private var signPassword: String? = null
    private var userData: ProfileData? = null
    /**
     * Decides the path taken by `startMenuActivity`: return a result to the caller, or open the
     * menu as a fresh task.
     */
    private var afterAuthCallback: Boolean = false

    /**
     * Reads the arguments the moment they are set, not in `onCreate`. A null bundle leaves every
     * field at its default, so `resetPinCode` and `afterAuthCallback` stay false and the
     * credentials stay null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        logger("pincode_obs_args", args?.keySet()?.toString() ?: "null")
        args?.let {
            resetPinCode = it.getBoolean("reset_pin_code", false)
            sso = it.getString("sso")
            password = it.getString("password")
            signPassword = it.getString("signPassword")
            userData = it.getParcelable("user_data")
            afterAuthCallback = it.getBoolean("user_need_auth")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pin_code_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // The observer must be attached before `clearPinsFields`, and both need the views bound
        // first, because each of them touches the lateinit views.
        setData()
        clearPinsFields()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen always restarts the flow at the first
        // entry with both fields empty and both checkmarks cleared.
        clearPinsFields()
        view?.requestFocus()
    }

    /**
     * With `afterAuthCallback` set, the hosting `PinCodeActivity` returns `RESULT_OK` to whoever
     * launched it and closes. Otherwise `MenuActivity` is started and `finishAffinity` closes
     * every activity in this task, so the back button cannot return to the PIN or auth screens.
     */
    override fun startMenuActivity() {
        if (afterAuthCallback) {
            (activity as PinCodeActivity).apply {
                setResult(Activity.RESULT_OK, Intent().apply {
                    flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                })
                finish()
                closeWithSlideDownAnimation()
            }
        } else {
            (requireActivity() as BaseActivity).apply {
                MenuActivity.start(this)
                finishAffinity()
                closeWithSlideDownAnimation()
            }
        }
    }

    private fun bindViews(view: View) {
        button1 = view.findViewById(R.id.button1)
        button2 = view.findViewById(R.id.button2)
        button3 = view.findViewById(R.id.button3)
        button4 = view.findViewById(R.id.button4)
        button5 = view.findViewById(R.id.button5)
        button6 = view.findViewById(R.id.button6)
        button7 = view.findViewById(R.id.button7)
        button8 = view.findViewById(R.id.button8)
        button9 = view.findViewById(R.id.button9)
        button0 = view.findViewById(R.id.button0)

        buttonFingerprint = view.findViewById(R.id.buttonFingerprint)
        buttonDelete = view.findViewById(R.id.buttonDelete)

        pinEditText = view.findViewById(R.id.pinEditText)
        pinEditTextForCheck = view.findViewById(R.id.pinEditTextForCheck)

        pinCodeCreateText = view.findViewById(R.id.pinCodeCreateText)
        pinCodeRepeatText = view.findViewById(R.id.pinCodeRepeatText)

        createCheck = view.findViewById(R.id.createCheck)
        repeatCheck = view.findViewById(R.id.repeatCheck)

        // Each digit button below follows the same rule: append its digit string resource to the
        // first field until the first PIN is accepted, then to the confirmation field.
        button1.setOnClickListener {
            if (isFirstPinEntered.not()) {
                pinEditText.append(getText(R.string.number_one))
            } else {
                pinEditTextForCheck.append(getText(R.string.number_one))
            }
        }

        button2.setOnClickListener {
            if (isFirstPinEntered.not()) {
                pinEditText.append(getText(R.string.number_two))
            } else {
                pinEditTextForCheck.append(getText(R.string.number_two))
            }
        }

        button3.setOnClickListener {
            if (isFirstPinEntered.not()) {
                pinEditText.append(getText(R.string.number_three))
            } else {
                pinEditTextForCheck.append(getText(R.string.number_three))
            }
        }

        button4.setOnClickListener {
            if (isFirstPinEntered.not()) {
                pinEditText.append(getText(R.string.number_four))
            } else {
                pinEditTextForCheck.append(getText(R.string.number_four))
            }
        }

        button5.setOnClickListener {
            if (isFirstPinEntered.not()) {
                pinEditText.append(getText(R.string.number_five))
            } else {
                pinEditTextForCheck.append(getText(R.string.number_five))
            }
        }

        button6.setOnClickListener {
            if (isFirstPinEntered.not()) {
                pinEditText.append(getText(R.string.number_six))
            } else {
                pinEditTextForCheck.append(getText(R.string.number_six))
            }
        }

        button7.setOnClickListener {
            if (isFirstPinEntered.not()) {
                pinEditText.append(getText(R.string.number_seven))
            } else {
                pinEditTextForCheck.append(getText(R.string.number_seven))
            }
        }

        button8.setOnClickListener {
            if (isFirstPinEntered.not()) {
                pinEditText.append(getText(R.string.number_eight))
            } else {
                pinEditTextForCheck.append(getText(R.string.number_eight))
            }
        }

        button9.setOnClickListener {
            if (isFirstPinEntered.not()) {
                pinEditText.append(getText(R.string.number_nine))
            } else {
                pinEditTextForCheck.append(getText(R.string.number_nine))
            }
        }

        button0.setOnClickListener {
            if (isFirstPinEntered.not()) {
                pinEditText.append(getText(R.string.number_zero))
            } else {
                pinEditTextForCheck.append(getText(R.string.number_zero))
            }
        }

        // Removes the last character of the active field. For example, "123" becomes `delete(2,
        // 3)` and leaves "12". An empty field, or a null text, is left unchanged.
        buttonDelete.setOnClickListener {
            val field = if (isFirstPinEntered.not()) pinEditText else pinEditTextForCheck
            field.text?.run {
                if (length > 0) {
                    field.text?.delete(length - 1, length)
                }
            }
        }

        // Fires `savePinCode` only when the completed value is exactly 4 characters long. For
        // example, pressing 1, 2, 3, 4 sends "1234". `password` and `signPassword` must have been
        // supplied in the arguments, because they are force-unwrapped here, while `sso` may be
        // null.
        pinEditText.setOnPinEnteredListener { str ->
            if (str.toString().length == 4) {
                viewModel.savePinCode(
                    str.toString(),
                    sso,
                    password!!,
                    signPassword!!
                )
            }
        }

        // The same call is used for the confirmation entry. Telling the first PIN from the
        // repeated one is left to the view model, which answers with `PinCodeSaved` or
        // `PinCodeMatchError`.
        pinEditTextForCheck.setOnPinEnteredListener { str ->
            if (str.length == 4) {
                viewModel.savePinCode(
                    str.toString(),
                    sso,
                    password!!,
                    signPassword!!
                )
            }
        }
    }

    private fun setData() {
        // Observes with `viewLifecycleOwner`, so updates stop when the view is destroyed, and each
        // recreated view attaches a fresh observer without stacking duplicates.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is State.ShowLoading -> showProgress()
                is State.Error -> {
                    // An error clears only the first field. The step flag and the confirmation
                    // field keep their current values.
                    Toast.makeText(activity, it.error, Toast.LENGTH_SHORT).show()
                    pinEditText.setText(null)
                }
                is State.Logout -> startMenuActivity()
                is State.CorrectPinCode -> pinEditText.clearFocus()
                is State.PinCodeSaved -> {
                    repeatCheck.isChecked = true
                    pinCodeRepeatText.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.black, null)
                    )

                    // In reset mode the new PIN is saved and the activity simply closes. In every
                    // other case, profile loading and the app counter start before any navigation.
                    if (resetPinCode) {
                        (activity as PinCodeActivity).finish()
                    } else {
                        fetchProfileData()
                        (activity?.application as? MGovApp)?.startCounter()
                        logger("pin_code_create_frg", "fingerprint exist: "+viewModel.isFingerprintExist())
                        // With a fingerprint available, the user is sent to `AuthActivity` with
                        // `SCREEN` set to `AUTH_INFO_VIEW`, along with the profile passed in the
                        // arguments, and this activity is closed. Without one, the user goes
                        // through `startMenuActivity`.
                        if (viewModel.isFingerprintExist()) {
                            logger("pin_code_create_frg", "open auth info view")
                            val bundle = Bundle()
                            bundle.putString("SCREEN", "AUTH_INFO_VIEW")
                            bundle.putParcelable("user_data", userData)
                            AuthActivity.start(activity, bundle)
                            (activity as PinCodeActivity).finish()
                        } else {
                            logger("pin_code_create_frg", "open menu")
                            startMenuActivity()
                        }
                    }
                }
                is State.ClearPinCode -> pinEditText.setText(null)
                is State.FirstPinEntered -> {
                    // This is the switch to step two: it marks the first step as done, clears the
                    // first field, shows the confirmation field, and from now on sends digit
                    // presses to that field.
                    createCheck.isChecked = true
                    isFirstPinEntered = true
                    pinEditText.setText(null)
                    pinEditTextForCheck.visibility = View.VISIBLE
                    pinCodeCreateText.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.black, null)
                    )
                }
                is State.PinCodeMatchError -> {
                    // A mismatch returns everything to step one. Both fields are emptied, the
                    // confirmation field is hidden, the checkmark is cleared, and both labels go
                    // back to the hint color, so the user must enter the PIN twice again.
                    isFirstPinEntered = false
                    createCheck.isChecked = false
                    pinEditText.setText(null)
                    pinEditText.clearFocus()
                    pinEditTextForCheck.setText(null)
                    pinEditTextForCheck.clearFocus()
                    pinEditTextForCheck.visibility = View.GONE
                    pinCodeRepeatText.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.colorHintText3, null)
                    )
                    pinCodeCreateText.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.colorHintText3, null)
                    )
                }
                else -> {}
            }
        })
    }

    /**
     * Uses both `setText(null)` and `clear()` on each field, then hides the confirmation field and
     * resets the step flag, which leaves the screen in its first-entry state.
     */
    private fun clearPinsFields() {
        pinEditText.setText(null)
        pinEditTextForCheck.setText(null)
        pinEditText.text?.clear()
        pinEditTextForCheck.text?.clear()
        pinEditTextForCheck.visibility = View.GONE
        createCheck.isChecked = false
        repeatCheck.isChecked = false
        isFirstPinEntered = false
    }

    private fun isDeviceSecure(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            keyguardManager.isDeviceSecure
        } else {
            keyguardManager.isKeyguardSecure
        }
    }

    private fun showDeviceSecurityAlert(): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.lock_screen))
            .setMessage(getString(R.string.security_lock_alert))
            .setPositiveButton(getString(R.string.title_settings)) { _, _ ->
                context?.openLockScreenSettings()
            }.setNegativeButton(getString(R.string.exit)) { _, _ ->
                System.exit(0)
            }.setCancelable(false)
            .show()
    }

    /**
     * Queues seven independent one-time requests in a single `enqueue` call, with no chaining, so
     * WorkManager imposes no order between them. Each request waits for a connected network. Only
     * `UpdateCitizenWorker` gets input, with `disable` set to false.
     */
    private fun fetchProfileData() {
        val list = mutableListOf(
            oneTimeWorkRequestBuilder(AddressesWorker::class.java),
            oneTimeWorkRequestBuilder(AutoWorker::class.java),
            oneTimeWorkRequestBuilder(RealtiesWorker::class.java),
            oneTimeWorkRequestBuilder(ChildrenWorker::class.java),
            oneTimeWorkRequestBuilder(MarriageWorker::class.java),
            oneTimeWorkRequestBuilder(
                UpdateCitizenWorker::class.java, Data.Builder()
                    .putBoolean("disable", false)
                    .build()
            ),
            oneTimeWorkRequestBuilder(MapItemsWorker::class.java)
        )
        workManager.enqueue(list)
    }

    /**
     * Builds a fresh network-connected constraint for every request. Input data is attached only
     * when `data` is non-null; otherwise the request keeps WorkManager's default empty input.
     */
    private fun oneTimeWorkRequestBuilder(worker: Class<out ListenableWorker>, data: Data? = null): OneTimeWorkRequest {
        val constraints = Constraints
            .Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequest
            .Builder(worker)
            .setConstraints(constraints)
        data?.apply { request.setInputData(this) }
        return request.build()
    }
}
