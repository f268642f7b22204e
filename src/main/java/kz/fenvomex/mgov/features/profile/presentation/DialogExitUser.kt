/*
 * A frameless confirmation dialog for logging out. The exit button asks ProfileViewModel to log
 * out, while the cancel and close buttons only dismiss. The dialog then reacts to the view model's
 * state: an Error state shows its message as a toast, and a Logout state calls startCounter(true)
 * on the application and starts MenuActivity. The binding exists only between onCreateView and
 * onDestroyView.
 */
package kz.fenvomex.mgov.features.profile.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseDialog
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.databinding.DialogUserExitBinding
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

class DialogExitUser: BaseDialog(), Injectable {

    private var _binding: DialogUserExitBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this dialog rather than the activity, so it is a separate instance from the one
     * ProfileFragment uses. Being lazy, it is first built in onViewCreated, by which time
     * viewModelFactory must already be injected.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[ProfileViewModel::class.java]
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: DialogUserExitBinding
        get() = _binding!!

    companion object {
        fun newInstance(data: Bundle? = null): DialogExitUser {
            val dialog = DialogExitUser()
            dialog.arguments = data
            return dialog
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog window is built, or the no-frame
        // style and theme would not apply.
        setStyle(
            STYLE_NO_FRAME,
            R.style.UserDialogExit
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogUserExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.exitButton.setOnClickListener {
            viewModel.logout()
        }
        binding.cancelExit.setOnClickListener {
            this.dismiss()
        }
        binding.exitClose.setOnClickListener {
            this.dismiss()
        }
        setData()
    }

    private fun setData() {
        // Observing with viewLifecycleOwner removes the observer at onDestroyView, so the
        // callbacks never run once the binding has been cleared.
        viewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is ProfileViewModel.State.Error -> {
                    showToast(it.error)
                }
                is ProfileViewModel.State.Logout -> {
                    getMGovApplication().startCounter(true)
                    MenuActivity.start(requireContext())
                }
                else -> {
                }
            }
        }
    }
}
