/*
 * Shows the list from the passed-in Param's payload as tappable rows, sends the states application
 * for the chosen number, and reacts to results through the view model it shares with the hosting
 * activity. Row child clicks go to NumberItemChildClickListener, which receives this fragment and
 * the same list. Loading and Error states toggle the loading dialog. Success is dispatched on the
 * id of the first returned param: "calculateGrnzCost" fills in the row at position, and
 * "requestStatesApplication" moves to the fourth step. The next button requires selectedNumber to
 * be non-null, then starts a request whose callbacks are routed back into the view model.
 */
package kz.fenvomex.mgov.features.services.reg01

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.dynamic_services.data.Param

import unnamed.BaseFragment
import unnamed.ChangeObserver
import unnamed.LoadingDialog
import unnamed.NavigationAnimation
import kz.fenvomex.mgov.features.services.reg01.Navigator
import unnamed.NumberItemChildClickListener
import unnamed.Reg01ViewModel
import unnamed.SchedulerTransformer
import unnamed.StatesRequestErrorConsumer
import unnamed.StatesRequestFailureConsumer
import unnamed.StatesRequestResultConsumer
import unnamed.StatesRequestSubscribeConsumer
import unnamed.StatesRequestSuccessConsumer
import unnamed.ViewModelResolvers
import unnamed.showToast

class BuyerThirdStepFragment : BaseFragment() {
    /**
     * Filled from the "data" argument in onCreate; its payload becomes the adapter's list, so a
     * missing argument leaves the list null.
     */
    var param: Param? = null
    var adapter: Adapter<Param>? = null
    private lateinit var backIcon: AppCompatImageView
    private lateinit var nextBtn: AppCompatButton
    private lateinit var numbers: RecyclerView
    /**
     * Nothing in this class assigns selectedNumber or position, so both stay null until set from
     * outside; the next button reads selectedNumber, and the calculateGrnzCost branch reads
     * position.
     */
    var selectedNumber: Int? = null
    var position: Int? = null

    // Shared with the hosting activity
    private val viewModel: Reg01ViewModel by lazy {
        // Resolved against the activity, so it must first be read only once the fragment is
        // attached; the first read happens in onViewCreated.
        ViewModelResolvers.of(requireActivity()).get(Reg01ViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast leaves param null, rather than throwing, when the argument is absent
            // or of another type.
            param = it.getSerializable("data") as? Param
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.reg01_fragment_buyer_thirdstep, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingDialog = LoadingDialog(context)

        nextBtn = view.findViewById(R.id.next_bnt)
        backIcon = view.findViewById(R.id.back_icon)
        numbers = view.findViewById(R.id.numbers)

        val data = param?.payload

        adapter = Adapter(R.layout.reg01_adapter_buyer_thirdstep, data).apply {
            // The listener gets the same list the adapter shows, so its indices match the row
            // positions.
            setOnItemChildClickListener(NumberItemChildClickListener(this@BuyerThirdStepFragment, data))
        }
        numbers.adapter = adapter

        // Bound to viewLifecycleOwner, so events stop once this view is destroyed and never touch
        // stale row views.
        viewModel.state.observe(viewLifecycleOwner, ChangeObserver { event ->
            when (event) {
                is Reg01ViewModel.State.Loading -> showLoading()
                is Reg01ViewModel.State.Error -> hideLoading()
                is Reg01ViewModel.State.Success -> {
                    // Only the first param is inspected; a null or empty list is ignored. For
                    // example, with [A(id = "calculateGrnzCost"), B], only A is acted on.
                    event.response?.data?.params?.let { list ->
                        if (list.isNotEmpty()) {
                            val param = list.first()
                            val method: String = param.id
                            when (method) {
                                "calculateGrnzCost" -> {
                                    // If position is null, nothing changes; a null view lookup for
                                    // an off-screen row also just skips that update.
                                    position?.let { position ->
                                        (adapter?.getViewByPosition(numbers, position, R.id.value) as? TextView)?.apply {
                                            // Uses the first payload entry's value only when it is
                                            // a String; otherwise the text is set to null.
                                            text = list.first().payload?.first()?.value as? String
                                        }
                                        // The value view is revealed and the action view hidden,
                                        // so the row shows the result in place of its button.
                                        adapter?.getViewByPosition(numbers, position, R.id.value).apply {
                                            this?.visibility = View.VISIBLE
                                        }
                                        adapter?.getViewByPosition(numbers, position, R.id.action).apply {
                                            this?.visibility = View.GONE
                                        }
                                    }
                                }
                                "requestStatesApplication" -> {
                                    // The cast requires this fragment to be hosted by
                                    // Reg01Activity.
                                    Navigator.navigate(
                                        activity as Reg01Activity,
                                        "REG01_BUYER_FOURTH_STEP",
                                        Bundle().apply {
                                            // The whole response is handed to the next step under
                                            // this key.
                                            putSerializable("service_status_data", event.response)
                                        },
                                        animation = NavigationAnimation.SLIDE
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })

        nextBtn.setOnClickListener {
            // Without a selection, a toast is shown and no request is sent.
            if (selectedNumber == null) {
                context?.showToast("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u043e\u043d\u043d\u044b\u0439 \u043d\u043e\u043c\u0435\u0440")
                return@setOnClickListener
            }
            // The request number is appended to the path; the cast requires requestNumber to hold
            // a String.
            val url = "https://mobile.example/api/requestStatesApplication/REG01/" + viewModel.requestNumber.get() as String
            val disposable = viewModel.dynamicServicesRepository.request(url, null, 0, viewModel.sessionProvider.get())
                .compose(SchedulerTransformer(viewModel.schedulers))
                .doOnSubscribe(StatesRequestSubscribeConsumer(viewModel))
                .doOnSuccess(StatesRequestSuccessConsumer(viewModel))
                .doOnError(StatesRequestErrorConsumer(viewModel))
                .subscribe(StatesRequestResultConsumer(viewModel), StatesRequestFailureConsumer(viewModel))
            // The view model keeps the subscription, so its lifetime follows the view model rather
            // than this view.
            viewModel.addDisposable(disposable)
        }

        backIcon.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Generic over T, but convert binds only Param items; any other item type leaves its row
     * unbound.
     */
    inner class Adapter<T>(layoutResId: Int, data: List<T>?) :
        BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder?, item: T) {
            if (item is Param && helper != null) {
                // Clicks on the action and card views are delivered to the child listener set in
                // onViewCreated.
                helper.setText(R.id.title, item.title)
                    ?.addOnClickListener(R.id.action)
                    ?.addOnClickListener(R.id.card)
            }
        }
    }
}
