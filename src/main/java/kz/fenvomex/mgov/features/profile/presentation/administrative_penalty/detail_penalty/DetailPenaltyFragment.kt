/*
 * Shows the details of one administrative penalty that arrives as a Parcelable argument, and lets
 * the user open its PDF or pay it. setArguments stores the penalty before any view exists.
 * onViewCreated then fills the toolbar and text fields, wires the file and pay clicks to the view
 * model, and observes the view model's state LiveData. Loading states toggle the progress
 * indicator, a PDF result opens the file path, an epay link opens ContainerActivity with a
 * web-view bundle, and errors show a toast.
 */
package kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.detail_penalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.documentOpenIntent
import kz.fenvomex.mgov.core.extensions.showToast
import kz.fenvomex.mgov.core.utils.TimeUtils
import kz.fenvomex.mgov.databinding.PenaltyDetailFragmentBinding
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.entity.PenaltyPep
import kz.fenvomex.mgov.features.profile.presentation.administrative_penalty.entity.PenaltyPepRequest

class DetailPenaltyFragment : BaseFragment(), Injectable {
    private var _binding: PenaltyDetailFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    private lateinit var mGovToolbar: MGovToolbar
    private var penalty: PenaltyPep? = null

    companion object {
        const val ARG_PENALTY = "ARG_PENALTY"

        fun newInstance(data: Bundle? = null): DetailPenaltyFragment {
            return DetailPenaltyFragment().apply {
                arguments = data
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the injected factory is in place before the first access, which happens in setData
     * or a click listener.
     */
    private val viewModel: DetailPenaltyViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            DetailPenaltyViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PenaltyDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Captures the penalty whenever arguments are assigned, including the assignment inside
     * newInstance. If the bundle is null or lacks ARG_PENALTY, penalty keeps its previous value,
     * which starts as null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let { bundle ->
            bundle.getParcelable<PenaltyPep>(ARG_PENALTY)?.let {
                penalty = it
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews reads penalty and the binding, so it must run after setArguments and
        // onCreateView. setData subscribes after the listeners are set.
        bindViews(view)
        initListeners()
        setData()
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbarDetail)
        mGovToolbar.setTitle(getString(R.string.information_title))
        mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).onBackPressed()
        }
        binding.tvFirstTitle.text = penalty?.offenceOrg
        // A missing penalty or date passes 0 milliseconds to the formatter.
        binding.tvSecondTitle.text = TimeUtils.formatMillisecondsToTimestamp(penalty?.commissionDate ?: 0)
        // Only actNumber has a text fallback. The fields below use Kotlin's nullable toString, so
        // a missing value is shown as the text "null".
        binding.tvThirdTitle.text = penalty?.actNumber?: "Неизвестно"
        binding.tvFourthTitle.text = TimeUtils.formatMillisecondsToTimestamp(penalty?.protocolDate ?: 0)
        binding.tvFivesTitle.text = penalty?.protocolNumber.toString()
        binding.tvSixTitle.text =  penalty?.penaltySize.toString()
        binding.tvSevenTitle.text = penalty?.balanceSize.toString()
        binding.tvEightTitle.text = penalty?.paymentSize.toString()
        binding.tvNineTitle.text = penalty?.kno.toString()
        binding.tvTenTitle.text = penalty?.knp.toString()
        binding.tvElevenTitle.text = penalty?.kbk.toString()
    }

    private fun initListeners() {
        binding.llFile.setOnClickListener {
            // A missing originalId is sent as the string "null".
            viewModel.getPdfPenalty(penalty?.originalId.toString())
        }
        binding.btnPay.setOnClickListener {
            viewModel.getEpayLink(convertRequest())
        }
    }

    private fun setData() {
        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed and the
        // handlers never run after the binding is cleared.
        viewModel.administrativePenaltyDetailLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is DetailPenaltyViewModel.AdministrativePenaltyDetailState.ShowLoading -> showProgress()
                is DetailPenaltyViewModel.AdministrativePenaltyDetailState.HideLoading -> dismissProgress()
                is DetailPenaltyViewModel.AdministrativePenaltyDetailState.ResultPdfPenalty -> {
                    // Skipped when the fragment is detached and has no context.
                    context?.let { ctx -> ctx.documentOpenIntent(it.pdfPenaltyFile.filePath) }
                }
                is DetailPenaltyViewModel.AdministrativePenaltyDetailState.ResultEpayPenaltyLink -> {
                    val bundle = Bundle().apply {
                        // The link is passed under the key "url", with SCREEN set to
                        // "BASE_WEB_VIEW", for ContainerActivity to open.
                        putString("url", it.epayPenaltyLink)
                        putString("SCREEN", "BASE_WEB_VIEW")
                    }
                    ContainerActivity.start(this, bundle)
                }
                is DetailPenaltyViewModel.AdministrativePenaltyDetailState.Error -> {
                    showToast("Ошибка сервиса")
                }
            }
        }
    }

    private fun convertRequest(): PenaltyPepRequest {
        // Positional constructor call, so the order matters. balanceSize goes first and
        // penaltySize later. iin fills two slots. Dashes and nulls fill the fields the penalty
        // does not carry, and "ADM" is the final argument.
        return  PenaltyPepRequest(
            penalty?.balanceSize,
            null,
            "-",
            null,
            null,
            null,
            null,
            penalty?.iin,
            penalty?.iin,
            null,
            null,
            penalty?.originalId,
            penalty?.kbk,
            "-",
            penalty?.kno,
            "-",
            penalty?.knp,
            "-",
            penalty?.penaltySize,
            null,
            null,
            penalty?.commissionDate,
            penalty?.qualification,
            penalty?.offenceOrg,
            "ADM"
        )
    }
}
