/*
 * Screen for entering a new phone number and steering the change through two outside screens.
 * Pressing next asks ProfileInfoViewModel for an SMS code, and its ChangePhoneIntent state opens
 * the OTP screen under request code 123. The sms_code that screen returns goes to validatePhone,
 * whose PhoneChanged XML opens the PIN signing screen under request code 124. The returned xml
 * then goes to sendXmlToChangePhone, and PhoneEditionFinished closes the host activity with
 * RESULT_OK. The request codes used to start screens in setData must match the branches in
 * onActivityResult.
 */
package kz.fenvomex.mgov.features.profile.presentation.profile_info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.common.widgets.PhoneEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.formattedPhoneNumber
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.auth.presentation.pin.PinCodeActivity

/**
 * A simple [Fragment] subclass.
 * Use the [EditPhoneFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class EditPhoneFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access, so viewModelFactory must already be injected by then. It is scoped
     * to this fragment, so it is a separate instance from the one ProfileInfoFragment holds.
     */
    private val viewModel: ProfileInfoViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ProfileInfoViewModel::class.java]
    }


    private lateinit var mGovToolbar: MGovToolbar
    private lateinit var phoneEditText: PhoneEditText
    private lateinit var buttonNext: ButtonView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_edit_phone, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        setData()
    }


    /**
     * Only RESULT_OK results are handled, so a cancelled OTP or PIN screen leaves the fragment
     * unchanged and emits no state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                123 -> {
                    // A missing sms_code extra skips validation entirely. The number is read from
                    // the field again at this point, so validation uses whatever the field holds
                    // when the OTP screen returns.
                    data?.getStringExtra("sms_code")?.let { code ->
                        val formattedPhone = phoneEditText.getFormattedPhone()
                        logger("edit_phone_result", formattedPhone)
                        logger(
                            "edit_phone_result_new",
                            formattedPhone.formattedPhoneNumber("[00000000000]")
                        )
                        viewModel.validatePhone(
                            formattedPhone.formattedPhoneNumber("[00000000000]"),
                            code
                        )
                    }
                }
                124 -> {
                    // The xml extra may be null, and sendXmlToChangePhone turns that into an Error
                    // state. The true flag treats the XML as signed because it came back with
                    // RESULT_OK.
                    viewModel.sendXmlToChangePhone(data?.getStringExtra("xml"), true)
                }
            }
        }
    }


    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        phoneEditText = view.findViewById(R.id.phoneEditText)
        buttonNext = view.findViewById(R.id.buttonNext)


        mGovToolbar.apply {
            hideNavigation()
            setTitle(R.string.change_phone_number)
            setTitleImage(R.drawable.ic_close_black_24dp)
            // The close icon finishes the host activity without setting a result, so the launching
            // screen receives RESULT_CANCELED.
            setTitleImageOnClickListener {
                activity?.let { activity ->
                    activity.finish()
                    activity.closeWithSlideDownAnimation()
                }
            }
        }

        // Starts the chain: a successful send yields ChangePhoneIntent, which is handled in
        // setData.
        buttonNext.setOnClickListener {
            viewModel.generateSmsCode(
                phoneEditText.text.formattedPhoneNumber("[00000000000]")
            )
        }
    }


    private fun setData() {
        // Pre-fills the field with the number the caller passed in the phone argument.
        arguments?.getString("phone")?.let { phone ->
            logger("phone_for_change", phone)
            phoneEditText.setText(phone)
        }

        // Observed with the view lifecycle, so updates stop when the view is destroyed and resume
        // for a recreated view.
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProfileInfoViewModel.State.ShowLoading -> showProgress()
                is ProfileInfoViewModel.State.HideLoading -> dismissProgress()
                is ProfileInfoViewModel.State.ChangePhoneIntent -> {
                    // SCREEN selects the OTP screen inside AuthActivity, with change_phone set.
                    // Request code 123 routes the result to the sms_code branch of
                    // onActivityResult.
                    Bundle().apply {
                        putString("SCREEN", "OTP_AUTH")
                        putBoolean("change_phone", true)
                        AuthActivity.start(this@EditPhoneFragment, this, 123)
                    }
                }
                is ProfileInfoViewModel.State.PhoneChanged -> {
                    // Hands the XML from validatePhone to the PIN screen for signing. Request code
                    // 124 routes the signed result to sendXmlToChangePhone.
                    Bundle().apply {
                        putString("SCREEN", "PIN_CODE_SIGN")
                        putString("sign_xml_to_change_phone", state.xml)
                        putBoolean("sign_to_change_phone", true)
                        PinCodeActivity.start(
                            this@EditPhoneFragment,
                            bundle = this,
                            requestCode = 124
                        )
                    }
                }
                is ProfileInfoViewModel.State.PhoneEditionFinished -> {
                    // RESULT_OK tells the launching screen the number changed, and
                    // ProfileInfoFragment reloads profile data when it receives it.
                    activity?.apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                        closeWithSlideDownAnimation()
                    }
                }
                is ProfileInfoViewModel.State.Error -> {
                    showToast(state.error)
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment EditPhoneFragment.
         */
        fun newInstance(data: Bundle? = null) =
            EditPhoneFragment().apply {
                arguments = data
            }
    }
}
