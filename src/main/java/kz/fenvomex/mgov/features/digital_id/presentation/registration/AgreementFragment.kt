/*
 * Shows the agreement step of Digital ID registration. After the layout is inflated, the agreement
 * text view is looked up and then the data step runs. The view model is scoped to the host
 * activity, so this fragment shares it with the other fragments of that activity. newInstance
 * stores the email and password in the fragment arguments.
 */
package kz.fenvomex.mgov.features.digital_id.presentation.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.digital_id.presentation.DigitalIdViewModel

class AgreementFragment : BaseFragment(), Injectable {
    /**
     * Stays uninitialised until bindViews runs in onViewCreated; reading it before then throws.
     */
    private lateinit var tvAgreement: TextView
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built lazily because requireActivity and the injected factory are only usable after the
     * fragment is attached and injected; reading it earlier throws.
     */
    private val viewModel: DigitalIdViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(DigitalIdViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must run first, so the text view exists before setData may touch it.
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        tvAgreement = view.findViewById(R.id.tvAgreement)
    }

    private fun setData() {

    }

    companion object {
        @JvmStatic
        fun newInstance(email:String,password:String) = AgreementFragment().apply {
            arguments = Bundle().apply {
                putString("email", email)
                putString("password",password)
            }
        }
    }
}
