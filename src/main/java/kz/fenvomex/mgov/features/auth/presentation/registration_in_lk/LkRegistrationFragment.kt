/*
 * Collects a password, its confirmation and an email, checks them locally, then runs a two-step
 * registration through LkRegistrationViewModel. A valid click reads an agreement XML from a
 * bundled JSON asset and asks the view model to sign it. The view model answers on liveData with
 * SignedXmls, and the observer then calls registerUserInLk with those signatures plus the password
 * and email captured at click time. Outcomes come back as ResultRegister or ErrorRequest, and most
 * of them end in a dialog whose OK closes the hosting RegistrationLkActivity.
 */
package kz.fenvomex.mgov.features.auth.presentation.registration_in_lk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.EmailRegistrationView
import kz.fenvomex.mgov.common.widgets.GeneralProfileItemView
import kz.fenvomex.mgov.common.widgets.PasswordWithViewEditText
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.extensions.setSpannableTextWithColor
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import org.json.JSONObject
import java.io.IOException
import javax.inject.Inject

class LkRegistrationFragment : BaseFragment(), Injectable {

    /**
     * All views are lateinit and assigned only in bindView, so touching any of them before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var exitBtn                : ImageView
    private lateinit var passwordInput          : PasswordWithViewEditText
    private lateinit var passwordApprove        : PasswordWithViewEditText
    private lateinit var registrationButton     : ButtonView
    private lateinit var emailRegister          : EmailRegistrationView
    private lateinit var faqSection             : GeneralProfileItemView
    private lateinit var progress               : ProgressBar
    private lateinit var policyAgreement        : TextView

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily on first access, which is the observe call in setData, so viewModelFactory must
     * already be injected by then; ViewModelProvider scopes the instance to this fragment.
     */
    private val viewModel: LkRegistrationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[LkRegistrationViewModel::class.java]
    }

    /**
     * These are filled only when isValidData returns true and stay empty strings until then. They
     * are read later when SignedXmls arrives, so registration uses the text as it was at click
     * time, not whatever is in the fields by then.
     */
    private var emailCorrect = ""
    private var passwordCorrect = ""

    companion object {
        /**
         * The bundle is stored as arguments unchanged; the default null leaves arguments null.
         */
        fun newInstance(data: Bundle? = null) =
            LkRegistrationFragment().apply {
                arguments = data
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lk_registration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindView must run before setData because LiveData can deliver a stored value as soon as
        // it is observed, and the observer touches progress and the result views.
        bindView(view)
        setData()
    }

    private fun bindView(view: View){
        exitBtn = view.findViewById(R.id.exitButton)
        passwordInput = view.findViewById(R.id.passwordInput)
        passwordApprove = view.findViewById(R.id.passwordApprove)
        emailRegister = view.findViewById(R.id.emailTextRegister)
        registrationButton = view.findViewById(R.id.registrationButton)
        faqSection = view.findViewById(R.id.faqSection)
        policyAgreement = view.findViewById(R.id.policyAgreementText2)
        progress = view.findViewById(R.id.progressRegLk)

        registrationButton.setOnClickListener {
            // isValidData shows its own toast on failure, so nothing else happens here when it
            // returns false.
            if (isValidData()) {
                val agreementXml = readAgreementXml()
                // The second argument is a fixed XML literal; the signed results come back
                // asynchronously as SignedXmls, not as a return value.
                viewModel.signXmlToRegister(agreementXml,"<regInfoForSign></regInfoForSign>")
            }
        }
        faqSection.setOnClickListener {
            // The SCREEN key tells ContainerActivity which view to show, and faq_url supplies the
            // page it loads.
            ContainerActivity.start(
                requireContext(),
                Bundle().apply {
                    putString("SCREEN", "FAQ_VIEW")
                    putString("faq_url", "https://beta.portal.example/pwa/faq/questions/slug/registraciya-i-avtorizaciya")
                })
        }
        val part2 = getString(R.string.policy_agreement_accept_part2)
        // The lambda is the action for the styled part2 text and opens the policy agreement screen
        // through ContainerActivity.
        policyAgreement.setSpannableTextWithColor(part2, R.color.black300, {
            ContainerActivity.start(activity, Bundle().apply {
                putString("SCREEN", "POLICY_AGREEMENT_VIEW")
            })
        })

        exitBtn.setOnClickListener {
            (activity as RegistrationLkActivity).apply {
                finish()
                closeWithAnimation()
            }
        }
    }
    private fun setData(){
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
        // recreated view.
        viewModel.liveData.observe(viewLifecycleOwner){data->
            when(data){
                is LkRegistrationViewModel.LkRegisterData.ResultRegister-> {
                    if (data.isSuccess){
                        // On success the only way on is OK, which closes the host activity.
                        requireContext().showDialog(false){
                            setMessage(getString(R.string.register_lk_success))
                            positiveButton(getString(R.string.ok)) {
                                (activity as RegistrationLkActivity).apply {
                                    closeWithAnimation()
                                    finish()
                                }
                            }
                        }
                    }else{
                        // Each code picks a message, and every branch's OK closes the activity.
                        // For example, 404 matches no listed code, falls to else and shows the
                        // same lk_error_message text as 500.
                        when(data.code){
                            403->{
                                requireContext().showDialog(false){
                                    setMessage(getString(R.string.already_registered))
                                    positiveButton(getString(R.string.ok)) {
                                        (activity as RegistrationLkActivity).apply {
                                            closeWithAnimation()
                                            finish()
                                        }
                                    }
                                }
                            }
                            500->{
                                requireContext().showDialog(false){
                                    setMessage(getString(R.string.lk_error_message))
                                    positiveButton(getString(R.string.ok)) {
                                        (activity as RegistrationLkActivity).apply {
                                            closeWithAnimation()
                                            finish()
                                        }
                                    }
                                }
                            }
                            501->{
                                requireContext().showDialog(false){
                                    setMessage(getString(R.string.eds_recoved))
                                    positiveButton(getString(R.string.ok)) {
                                        (activity as RegistrationLkActivity).apply {
                                            closeWithAnimation()
                                            finish()
                                        }
                                    }
                                }
                            }
                            502->{
                                requireContext().showDialog(false){
                                    setMessage(getString(R.string.eds_failed))
                                    positiveButton(getString(R.string.ok)) {
                                        (activity as RegistrationLkActivity).apply {
                                            closeWithAnimation()
                                            finish()
                                        }
                                    }
                                }
                            }
                            else -> {
                                requireContext().showDialog(false){
                                    setMessage(getString(R.string.lk_error_message))
                                    positiveButton(getString(R.string.ok)) {
                                        (activity as RegistrationLkActivity).apply {
                                            closeWithAnimation()
                                            finish()
                                        }
                                    }
                                }
                            }
                        }

                    }
                }

                is LkRegistrationViewModel.LkRegisterData.HideLoading->progress.visibility = View.GONE
                is LkRegistrationViewModel.LkRegisterData.ShowLoading->progress.visibility = View.VISIBLE
                is LkRegistrationViewModel.LkRegisterData.Error->showToast(data.message)


                is LkRegistrationViewModel.LkRegisterData.SignedXmls->{

                    // A null signature is passed on as an empty string. The password and email
                    // come from the fields captured in isValidData, not from the inputs.
                    viewModel.registerUserInLk(data.signedCertificate ?: "",data.signedAgreement?:"",passwordCorrect,emailCorrect)
                }
                is LkRegistrationViewModel.LkRegisterData.ErrorRequest->{
                    // 400 only shows a toast and leaves the user on the form to retry, while 500
                    // shows a dialog that closes the activity. Any other code has no branch, so
                    // nothing visible happens.
                    when(data.code){
                        400->{
                           showToast(getString(R.string.passw_incorr_toast))
                        }
                        500->{
                            requireContext().showDialog(false){
                                setMessage(getString(R.string.lk_error_message))
                                positiveButton(getString(R.string.ok)) {
                                    (activity as RegistrationLkActivity).apply {
                                        closeWithAnimation()
                                        finish()
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * Parses the asset text as JSON and returns its xmlAgreement value; org.json's getString
     * throws JSONException if that key is missing.
     */
    fun readAgreementXml(): String {
        val jsonFile          = JSONObject(loadJSONFromAsset() ?: "")
        return jsonFile.getString("xmlAgreement")
    }

    @Throws(IOException::class)
    fun loadJSONFromAsset(): String? {
        // Reads the bundled asset named xmlAgreement.json from the host activity's AssetManager.
        val stream = activity?.assets!!.open("xmlAgreement.json")

            val size = stream.available()
            val buffer = ByteArray(size)
            stream.read(buffer)
            stream.close()

        // The bytes read are decoded as UTF-8.
        return String(buffer, Charsets.UTF_8)
    }

    // Requires an uppercase letter, a lowercase letter, a digit and at least 8 characters
    private fun isPasswordValid(password: String): Boolean {
  
        // matches needs the whole string to match, so the surrounding .* turns each check into
        // "contains at least one". Only ASCII A–Z counts here, so a password whose only capital is
        // a non-ASCII letter fails, and "abcdefg1" fails at this first check.
        if (!password.matches(".*[A-Z].*".toRegex())) {
            return false
        }

        if (!password.matches(".*[a-z].*".toRegex())) {
            return false
        }

        // \d in Java regex matches only ASCII digits unless Unicode flags are set, and none are
        // used here.
        if (!password.matches(".*\\d.*".toRegex())) {
            return false
        }



        // Length is checked last. For example, "Abc12345" has 8 characters and passes, while
        // "Abc1234" has 7 and fails after clearing the three pattern checks.
        return password.length >=8
    }
    /**
     * The checks run in a fixed order: password rules, then the confirmation match, then the
     * email. Only the first failure is reported, so a weak password that also mismatches shows
     * just passw_incorr_toast. The captured fields are updated only when all three pass.
     */
    private fun isValidData():Boolean{
        if (isPasswordValid(passwordInput.getText())){
            // The check is plain string equality of the current texts, so any case or whitespace
            // difference counts as a mismatch.
            if (passwordInput.getText() == passwordApprove.getText()){
                if (emailRegister.isValidEmail()){
                    emailCorrect = emailRegister.getText()
                    passwordCorrect = passwordInput.getText()
                    return true
                }else{
                    showToast(getString(R.string.email_wrong))

                    return false
                }

            }else{
                showToast(getString(R.string.passw_not_identical))

                return false
            }

        }else{
            showToast(getString(R.string.passw_incorr_toast))

            return false;
        }

    }
}
