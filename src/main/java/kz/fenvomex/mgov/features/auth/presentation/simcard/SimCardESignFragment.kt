/*
 * A fragment that passes the IIN and the formatted phone to SimCardESignViewModel and renders each
 * State it publishes. States become progress, toasts, a prefilled IIN or a move to the menu. The
 * binding exists only between onCreateView and onDestroyView.
 */
package kz.fenvomex.mgov.features.auth.presentation.simcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.databinding.FragmentSimCardEsignBinding
import kz.fenvomex.mgov.features.auth.presentation.AuthFragment
import kz.fenvomex.mgov.features.auth.presentation.simcard.SimCardESignViewModel.State

/**
 * SIM-card e-signature login: IIN and phone, then the code the operator shows on the phone while
 * the socket waits for the signature; a successful login opens the menu.
 */
class SimCardESignFragment : AuthFragment(), Injectable {

    companion object {
        /**
         * A null data bundle leaves the fragment without arguments.
         */
        fun newInstance(data: Bundle? = null): SimCardESignFragment {
            val fragment = SimCardESignFragment()
            fragment.arguments = data
            return fragment
        }
    }

    /**
     * Must be injected before the first viewModel access, because the lazy delegate reads it then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so the same view model is kept while its view is recreated.
     */
    private val viewModel: SimCardESignViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SimCardESignViewModel::class.java]
    }

    private var _binding: FragmentSimCardEsignBinding? = null
    /**
     * Throws before onCreateView and after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSimCardEsignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener {
            viewModel.simCardLogin(binding.IINEditText.getText(), binding.phoneInput.getFormattedPhone())
        }
        // viewLifecycleOwner stops delivery once the view is destroyed, so the handlers never
        // touch a cleared binding. An Auth state with success false does nothing.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.ShowLoading -> showProgress()
                is State.HideLoading -> dismissProgress()
                is State.ShowLoadingSocket -> {
                    // Progress stays up while the socket waits, and the code is shown as a toast.
                    showProgress()
                    showToast(it.code)
                }
                is State.HideLoadingSocket -> dismissProgress()
                is State.Auth -> if (it.success) startMenuActivity()
                is State.Profile -> it.user?.iin?.let { iin -> binding.IINEditText.setText(iin) }
                is State.Error -> showToast(it.error)
                is State.ErrorIin -> showToast(it.error)
                is State.ErrorPassword -> showToast(it.error)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, which can outlive its view, holds no reference to the old
        // views.
        _binding = null
    }
}
