/*
 * Shows a list of plate-number options taken from the Param passed in the arguments and lets the
 * user either pick one row or type their own plate and check it through the shared Reg01ViewModel.
 * A single LiveData observer handles every reply: loading states, the plate check, a price for one
 * row, and the application status that opens the fourth step. The choice is stored by changing the
 * view model's requestValues map in place, and selectedGrnzPosition or isOkNext decides whether
 * the next button may proceed.
 */
package kz.fenvomex.mgov.features.services.reg01.presentation

import kz.fenvomex.mgov.core.AppSettings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.FragmentNavigator
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.core.utils.positiveButton
import kz.fenvomex.mgov.core.utils.showDialog
import kz.fenvomex.mgov.core.utils.showDialogMessage
import kz.fenvomex.mgov.features.dynamic_services.data.Param
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01ViewModel.Reg01Result.HideLoading
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01ViewModel.Reg01Result.Result
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01ViewModel.Reg01Result.ShowLoading
import kz.fenvomex.mgov.features.services.reg01.presentation.Reg01ViewModel.Reg01Result.isNumberExist

class BuyerThirdStepFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this step reads and fills the same requestValues map and request
     * number as the other steps hosted there.
     */
    private val serviceViewModel by lazy {
        ViewModelProvider(requireActivity()).get(Reg01ViewModel::class.java)
    }

    private lateinit var backIcon: AppCompatImageView
    private lateinit var nextBtn: AppCompatButton
    private lateinit var numbers: RecyclerView
    private lateinit var haveNumberCheck: CheckBox
    private lateinit var containerFind: LinearLayout
    private lateinit var numberPlateEdit: MGovEditText
    private lateinit var findNumberBtn: AppCompatButton
    private var adapter: Adapter<Param>? = null
    /**
     * Index of the highlighted row; null means no row is chosen.
     */
    private var selectedGrnzPosition: Int? = null
    /**
     * Row whose price button was tapped last; the calculateGrnzCost reply is written into whatever
     * row this holds when the reply arrives.
     */
    private var showPricePosition: Int? = null
    private var param: Param? = null
    /**
     * True only after the typed plate was confirmed, which lets next proceed with no row selected.
     */
    private var isOkNext = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the "data" entry is missing or is not a Param, param stays null and the list shows no
        // rows.
        param = arguments?.getSerializable("data") as? Param
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_buyer_third_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Must run after bindViews, because setAdapter assigns the adapter to the numbers
        // RecyclerView.
        setAdapter(param?.payload)
        with(serviceViewModel) {

            liveData.observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    is ShowLoading -> showProgress()
                    is HideLoading -> dismissProgress()
                    is isNumberExist -> {
                        // The cast throws if the shared value is null or is not a HashMap.
                        val requestValues = (requestValuesLiveData.value as HashMap<String, Any>)
                        if(result.exist){
                            // A confirmed typed plate fills both keys with the same text, while a
                            // row pick stores the row title under "number" and the row value under
                            // "numbers".
                            requestValues["number"] = numberPlateEdit.text
                            requestValues["numbers"] = numberPlateEdit.text
                            isOkNext = true
                            context?.showDialog {
                                positiveButton("Ok") {}
                                setMessage("Ваш номерной знак потвердился!")
                            }
                        } else {
                            context?.showDialog {
                                positiveButton("Ok") {}
                                setTitle("Внимание")
                                setMessage("Ваш номерной знак не потвердился, выберите из предложенных")
                            }
                        }
                    }

                    is Result -> {
                        val params = result.serviceResponse?.data?.params
                        if(!params.isNullOrEmpty()){
                            // Only the id of the first returned param decides which branch runs;
                            // other ids are ignored.
                            when(params.first().id){
                                "calculateGrnzCost" -> {
                                    // Nothing happens if no price button has been tapped yet, or
                                    // if that row is off screen and getViewByPosition finds no
                                    // view.
                                    showPricePosition?.let {
                                        val price = adapter?.getViewByPosition(numbers, it,
                                            R.id.price) as? TextView
                                        // A first payload value that is not a String leaves the
                                        // price text empty.
                                        price?.text = (params.first().payload?.first()?.value as? String)
                                        adapter?.getViewByPosition(numbers, it, R.id.price)?.visibility = View.VISIBLE
                                        adapter?.getViewByPosition(numbers, it, R.id.show_price)?.visibility = View.GONE
                                    }
                                }
                                "requestStatesApplication" -> {
                                    // The cast throws if the fragment is hosted by any other
                                    // activity.
                                    FragmentNavigator.openFragment(
                                        activity as Reg01Activity,
                                        "REG01_BUYER_FOURTH_STEP",
                                        Bundle().apply {
                                            putSerializable("service_status_data", result.serviceResponse)
                                        },
                                        animation = NavigationAnimation.SLIDE)
                                }
                            }
                        }
                    }

                    else -> {}
                }

            })

            // The manual plate search area is shown only while the box is checked.
            haveNumberCheck.setOnCheckedChangeListener { compoundButton, check ->
                containerFind.visibility = if (check) View.VISIBLE else View.GONE
            }

            // Clears the row choice and the earlier confirmation before the lookup, so a stale
            // result can't unlock next while this check is pending.
            findNumberBtn.setOnClickListener {
                adapter?.notifyDataSetChanged()
                selectedGrnzPosition = null
                isOkNext = false
                findNumberPlate(numberPlateEdit.text)
            }

            nextBtn.setOnClickListener {
                // Example: no row picked and isOkNext false shows the message and stops; a picked
                // row or a confirmed plate either one lets the request go out.
                if (selectedGrnzPosition == null && !isOkNext) {
                    context?.showDialogMessage("Выберите регистрационный номер")
                    return@setOnClickListener
                }
                getTotalInfo(AppSettings.url("https://m.egov.kz/egovmobile/egov/requestStatesApplication/REG01/${serviceViewModel.requestNumberLiveData.value}"))
            }

            backIcon.setOnClickListener {
                activity?.onBackPressed()
            }

        }
    }

    private fun bindViews(view: View) {
        nextBtn = view.findViewById(R.id.next_bnt)
        backIcon = view.findViewById(R.id.back_icon)
        numbers = view.findViewById(R.id.numbers)
        haveNumberCheck = view.findViewById(R.id.haveNomer)
        containerFind = view.findViewById(R.id.container_find_nomer)
        numberPlateEdit = view.findViewById(R.id.numberPlate)
        findNumberBtn = view.findViewById(R.id.findNumberBtn)
    }

    /**
     * A null data list gives an empty adapter; the click position i indexes this same list.
     */
    private fun setAdapter(data: List<Param>?) {
        adapter = Adapter<Param>(R.layout.row_grnz, data)
        adapter?.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.show_price -> {
                    showPricePosition = i
                    // Sends the tapped row's value under "number"; the reply comes back to the
                    // observer as a Result with id calculateGrnzCost.
                    serviceViewModel.calculateGrnzCost(AppSettings.url("https://m.egov.kz/egovmobile/egov/calculateGrnzCost/REG01"),
                        hashMapOf(Pair("number", data?.get(i)?.value)))
                }
                R.id.item -> {
                    // Gives the earlier row its normal background again before the new row is
                    // highlighted.
                    selectedGrnzPosition?.let {
                        adapter.getViewByPosition(numbers, it, R.id.item)?.background =
                            resources.getDrawable(R.drawable.button_main_service_item_background)
                    }
                    adapter.getViewByPosition(numbers, i, R.id.item)?.background =
                        resources.getDrawable(R.drawable.button_background_default_2)
                    val requestValues = (serviceViewModel.requestValuesLiveData.value as HashMap<String, Any>)
                    requestValues["number"] = (adapter.getViewByPosition(numbers, i, R.id.grnz)
                            as TextView).text
                    // The double-bang throws if the row's Param has a null value.
                    requestValues["numbers"] = data?.get(i)?.value!!
                    selectedGrnzPosition = i
                }
            }
        }
        numbers.adapter = adapter
    }

    inner class Adapter<T>(@LayoutRes layoutId: Int, data: List<T>?)
        : BaseQuickAdapter<T, BaseViewHolder>(layoutId, data) {
        override fun convert(helper: BaseViewHolder?, item: T) {
            // Binds the title to the grnz view and registers show_price and item as clickable
            // children, so taps reach the child click listener set in setAdapter; items that are
            // not Param are left unbound.
            if (item is Param) helper?.setText(R.id.grnz, item.title)?.addOnClickListener(R.id.show_price)?.addOnClickListener(R.id.item)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = BuyerThirdStepFragment().apply {
            arguments = bundle
        }
    }
}
