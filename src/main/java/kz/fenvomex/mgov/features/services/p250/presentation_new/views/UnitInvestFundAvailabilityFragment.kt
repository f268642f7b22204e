/*
 * Shows a list of unit investment fund availability records read as JSON from the arguments and
 * lets the user add more. onCreate parses the country and currency dictionaries, buildData parses
 * the initial list, and bind builds the adapter and opens an add-item screen that appends to the
 * adapter's list. When the view is destroyed, the adapter's current list goes to the callback
 * given at construction.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.features.services.p250.data.UnitInvestFundAvailability
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.UnitInvestFundAvailabilityAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddUnitInvestFundAvailabilityItemFragment

/**
 * Edits a list of UnitInvestFundAvailability items. The list parsed from the arguments, plus any
 * items added on this screen, is handed back through the callback. The default callBack only lets
 * the system recreate it; a recreated one returns the list to no one.
 */
class UnitInvestFundAvailabilityFragment(callBack: (List<UnitInvestFundAvailability>) -> Unit = {}) : 
AddInfoFragment<UnitInvestFundAvailability>(callBack) {

    // Set in bind and read in onDestroyView, so bind must have run for the current view before
    // that view is destroyed.
    lateinit var adapter: UnitInvestFundAvailabilityAdapter
    // Both dictionaries are parsed once in onCreate and handed to each add-item screen opened from
    // bind.
    lateinit var countries: List<BaseDictionary>
    lateinit var currencies: List<BaseDictionary>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both dictionaries come from JSON strings under the "countries" and "currencies" argument
        // keys, which the bundle given to newInstance must carry.
        val dictionaries = arguments?.getString("countries")
        val listType = object : TypeToken<List<BaseDictionary>>() {}.type
        countries = Gson().fromJson(dictionaries, listType)

        val currencies = arguments?.getString("currencies")
        val listCurrencies = object : TypeToken<List<BaseDictionary>>() {}.type
        this.currencies = Gson().fromJson(currencies, listCurrencies)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sends back the adapter's list on each view teardown, so the caller gets the parsed items
        // plus any added through the add-item screen.
        callBack(adapter.data)
    }

    override val resourceLayoutId: Int = R.layout.fragment_add_info

    override fun getVM(): AddInfoViewModel = AddInfoViewModel()

    override val variableId: Int = 2
    override fun buildData(): List<UnitInvestFundAvailability> {
        // Parses the JSON list stored under the "data" argument key into the initial items.
        val data = arguments?.getString("data")
        val listType = object : TypeToken<MutableList<UnitInvestFundAvailability>>() {}.type
        return Gson().fromJson(data, listType)
    }
    override fun getToolbarTitle(): String? = getString(R.string.unitInvestFundAvailabilityInfo)
    override fun getInfoDescription(): String? = null

    override fun getButtonText(): String = getString(R.string.add_unit_invest_fund_availability_info)

    override fun bind() {
        binding.addInfoButton.setOnClickListener {
            // The add-item screen gets both dictionaries, and its result is appended to the
            // adapter's list before the whole list is redrawn.
            AddUnitInvestFundAvailabilityItemFragment(countries, currencies) {
                adapter.data.add(it)
                adapter.notifyDataSetChanged()
            }
                .let {
                    getBaseActivity()?.showFragment(
                        it,
                        animation = NavigationAnimation.SLIDE,
                        tag = it.javaClass.name,
                        shouldAdd = true
                    )
                }
        }
        // A new adapter is built from data on each call to bind, so added items are not carried
        // into a new adapter when bind runs again.
        adapter = UnitInvestFundAvailabilityAdapter(data, null)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    companion object {

        fun newInstance(data: Bundle?, callBack: (List<UnitInvestFundAvailability>) -> Unit): UnitInvestFundAvailabilityFragment {
            val fragment = UnitInvestFundAvailabilityFragment(callBack)
            // The callback goes to the constructor, and the bundle becomes the arguments read in
            // onCreate and buildData.
            fragment.arguments = data
            return fragment
        }
    }
}
