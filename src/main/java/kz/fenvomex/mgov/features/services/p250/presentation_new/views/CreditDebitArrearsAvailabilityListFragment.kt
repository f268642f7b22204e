/*
 * Shows CreditDebitArrearsAvailability rows in an editable list and hands the final list back when
 * the view goes away. onCreate parses the country and currency lookups from the arguments, and
 * buildData parses the starting rows. bind sets up a RecyclerView adapter over those rows and a
 * button that opens an add screen. Each row the add screen returns is appended to the adapter's
 * list, and onDestroyView passes that same list to callBack.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.features.services.p250.data.CreditDebitArrearsAvailability
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.CreditDebitArrearsAvailabilityAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddCreditDebitArrearsAvailabilityFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment

/**
 * Edits a list of CreditDebitArrearsAvailability rows and returns it through callBack. The
 * arguments bundle gives the starting rows under "data" and the lookup lists under "countries" and
 * "currencies", all as JSON arrays. The default callBack only lets the system recreate it; a
 * recreated one returns the list to no one.
 */
class CreditDebitArrearsAvailabilityListFragment(
    callBack: (List<CreditDebitArrearsAvailability>) -> Unit = {}
) : AddInfoFragment<CreditDebitArrearsAvailability>(callBack) {

    // Created in bind, which must run before onDestroyView reads it; its data list is exactly what
    // callBack receives.
    lateinit var adapter: CreditDebitArrearsAvailabilityAdapter
    lateinit var currencies: List<BaseDictionary>
    lateinit var countries: List<BaseDictionary>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lookups are parsed once per fragment instance. They are used only to build the add
        // screen opened from bind.
        countries = Gson().fromJson(
            arguments?.getString("countries"),
            object : TypeToken<List<BaseDictionary>>() {}.type
        )
        currencies = Gson().fromJson(
            arguments?.getString("currencies"),
            object : TypeToken<List<BaseDictionary>>() {}.type
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view teardown. A fragment that comes back from the back stack and is
        // torn down again calls callBack again with the list as it stands then.
        callBack.invoke(adapter.data)
    }

    override fun getVM(): AddInfoViewModel = AddInfoViewModel()

    override fun buildData(): MutableList<CreditDebitArrearsAvailability> {
        val stringExtra = arguments?.getString("data")
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // CreditDebitArrearsAvailability objects instead of generic maps.
        return Gson().fromJson<MutableList<CreditDebitArrearsAvailability>>(
            stringExtra,
            object : TypeToken<MutableList<CreditDebitArrearsAvailability>>() {}.type
        )
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.creditDebitArrearsAvailabilityInfo)
    }

    override fun getButtonText(): String {
        return getString(R.string.add_credit_debit_arrears_availability_info)
    }

    override fun bind() {
        binding.addInfoButton.setOnClickListener {
            // The add screen gets both lookups. Its result lambda appends the new row to the
            // adapter's own list and redraws every row, so the row becomes part of what
            // onDestroyView later returns.
            val addFragment = AddCreditDebitArrearsAvailabilityFragment(countries, currencies) {
                adapter.data.add(it)
                adapter.notifyDataSetChanged()
            }
            getBaseActivity()?.showFragment(
                addFragment,
                addFragment::class.java.name,
                animation = NavigationAnimation.SLIDE,
                shouldAdd = true
            )
        }
        // A new adapter over data is built on every bind and replaces any earlier one.
        adapter = CreditDebitArrearsAvailabilityAdapter(data, null)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun getInfoDescription(): String? = null

    override val resourceLayoutId: Int = R.layout.fragment_add_info

    override val variableId: Int = 2

    companion object {
        fun newInstance(
            data: Bundle?,
            callBack: (List<CreditDebitArrearsAvailability>) -> Unit
        ): CreditDebitArrearsAvailabilityListFragment {
            // callBack goes to the constructor, and the Bundle becomes the arguments that onCreate
            // and buildData read.
            return CreditDebitArrearsAvailabilityListFragment(callBack).apply {
                arguments = data
            }
        }
    }
}
