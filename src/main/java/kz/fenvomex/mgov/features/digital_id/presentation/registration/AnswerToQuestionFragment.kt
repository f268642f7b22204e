/*
 * Handles the question step of Digital ID registration. The send button passes the birthday and ID
 * card fields to the view model shared with the host activity. The fragment then reacts to the
 * states that view model emits. Loading states show and hide progress, UserInfo passes the user
 * and the idp check to the host activity, and errors appear as toasts. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package kz.fenvomex.mgov.features.digital_id.presentation.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.databinding.FragmentAnswerToQuestionBottomSheetBinding
import kz.fenvomex.mgov.features.digital_id.presentation.DigitalIdViewModel
import kz.fenvomex.mgov.features.digital_id.presentation.FaceIdContainerActivity

private const val TAG = "answer_to_questions_frag"

/**
 * Answers the knowledge-based questions (birthday and ID card number) that the Digital ID
 * token came with; once the answers are accepted, the EDS creation step opens with the user.
 */
class AnswerToQuestionFragment : BaseFragment(), Injectable {

    companion object {
        /**
         * The given bundle becomes the arguments as is; the default of null leaves the fragment
         * with no arguments.
         */
        fun newInstance(data: Bundle? = null) = AnswerToQuestionFragment().apply { arguments = data }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DigitalIdViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[DigitalIdViewModel::class.java]
    }

    private var _binding: FragmentAnswerToQuestionBottomSheetBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAnswerToQuestionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonSend.setOnClickListener {
            viewModel.sendAnswer(binding.etBirthday.text, binding.etIdCardNumber.text)
        }
        // Tied to viewLifecycleOwner, so states stop arriving once the view is destroyed and the
        // handlers never see a cleared binding.
        viewModel.digitalIdLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is DigitalIdViewModel.State.ShowLoading -> showProgress()
                is DigitalIdViewModel.State.HideLoading -> dismissProgress()
                is DigitalIdViewModel.State.UserInfo -> {
                    // The cast below throws if the host activity is not a FaceIdContainerActivity.
                    logger(TAG, "answers accepted")
                    (requireActivity() as FaceIdContainerActivity).openEdsCreation(it.user, it.idpCheck)
                }
                is DigitalIdViewModel.State.ErrorRes -> showToast(getString(it.error))
                is DigitalIdViewModel.State.Error -> showToast(
                    it.error.localizedMessage ?: getString(R.string.common_error)
                )
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the views so they can be freed while the fragment instance lives
        // on.
        _binding = null
    }
}
