/*
 * Displays the outcome of a queue position check, taking a P18PositionResponse under "result" and
 * a CurrentUser under "user" from the fragment arguments. onCreateView inflates the binding, then
 * onViewCreated wires the close button and, only when "result" is present, fills the header texts,
 * the region, category and status labels, and the order list. The binding exists only between
 * onCreateView and onDestroyView.
 */
package kz.fenvomex.mgov.features.services.p18position

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.extensions.formattedDate
import kz.fenvomex.mgov.core.model.CurrentUser
import kz.fenvomex.mgov.databinding.FragmentP18PositionStatusBinding
import kz.fenvomex.mgov.features.callbacks.UniversalClickListener
import kz.fenvomex.mgov.features.services.p18position.data.OrderInfo
import kz.fenvomex.mgov.features.services.p18position.data.P18PositionResponse
import kz.fenvomex.mgov.features.services.p18position.data.WaitingInfo

class P18PositionStatusFragment : BaseFragment() {

    private var _binding: FragmentP18PositionStatusBinding? = null
    /**
     * The non-null getter throws if it is used before onCreateView or after onDestroyView, so it
     * may only be read while the view exists.
     */
    private val binding: FragmentP18PositionStatusBinding get() = _binding!!
    private lateinit var adapterOrder: P18CustomAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentP18PositionStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            initViews()
            // requireArguments throws when the fragment was built with a null bundle, which is
            // newInstance's default; if "result" is absent, only the close button gets wired.
            requireArguments().getParcelable<P18PositionResponse>("result")?.let {
                initText(it)
                initUI(it.waitingInfo)
                setRecycler(it.orders?.orderInfo)
            }
        }
    }

    private fun FragmentP18PositionStatusBinding.initViews() {
        // The lateinit adapter is created here because setRecycler reads it later in the same
        // pass.
        adapterOrder = P18CustomAdapter()
        close.setOnClickListener {
            activity?.finish()
        }
    }

    private fun FragmentP18PositionStatusBinding.initText(data: P18PositionResponse) {
        servicePriceTimeNote.text = String.format(
            "%s, %s",
            getString(R.string.p18_position_free),
            getString(R.string.p18_position_gives_immediatelly)
        )
        setApplicantText()
        // Without a queue number the result shows the not-found text and the date view is left
        // unset; otherwise the date shows today's local date as year-month-day.
        if (data.waitingInfo?.queueNumber == null) {
            tvPositionResult.text = getString(R.string.no_results_were_found)
        } else {
            tvPositionResult.text = data.waitingInfo?.queueNumber.toString()
            date.text = LocalDateTime.now().format(
                DateTimeFormatter.ofPattern("yyyy-MM-dd")
            )
        }
        // A missing queued date gives an empty string rather than leaving the view's previous
        // text.
        dateOfStart.text = data.waitingInfo?.queuedDate?.formattedDate() ?: ""
    }

    private fun FragmentP18PositionStatusBinding.initUI(data: WaitingInfo?) {
        regionOblast.text = data?.queueRegion?.text
        categoryInfoNew.text = data?.queueCategory?.text
        statusNumber.text = data?.waitingStatus?.text
    }

    private fun FragmentP18PositionStatusBinding.setRecycler(list: List<OrderInfo>?) {
        adapterOrder.setOrders(list)
        adapterOrder.setOnMoreClickListener(object : UniversalClickListener {
            override fun onListClick(position: Int, o: Any) {}
        })
        recyclerCheckQueue.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerCheckQueue.adapter = adapterOrder
    }

    private fun setApplicantText() {
        // The "user" argument is required, and the non-null assertion throws if it is missing.
        val userArgs = requireArguments().getParcelable<CurrentUser>("user")!!
        // The name is split on single spaces with blank pieces dropped. Three words "A B C" become
        // "A B. C. " plus the IIN, and two words "A B" become "A B. " plus the IIN. One word "A"
        // gives "A A. " because first and last are the same piece, four or more words keep only
        // the first word and the last initial, and an empty name falls back to [""], giving " . "
        // plus the IIN.
        val fullName = userArgs.person.fullName.split(" ")
            .filter { it.isNotEmpty() }
            .ifEmpty { listOf("") }
            .run {
                if (size == 3) {
                    "${first()} ${this[1].take(1)}. ${this.last().take(1)}. ${userArgs.person.iin}"
                } else {
                    "${first()} ${this.last().take(1)}. ${userArgs.person.iin}"
                }
            }

        binding.applicant.text = String.format(
            "%s: %s", getString(R.string.applicant), fullName
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null): P18PositionStatusFragment {
            // The bundle is stored as given, even when it is null.
            return P18PositionStatusFragment().apply {
                arguments = data
            }
        }
    }

}
