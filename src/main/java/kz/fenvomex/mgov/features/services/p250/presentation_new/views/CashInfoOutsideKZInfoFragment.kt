/*
 * Shows a list of CashInfoOutsideKZ records on the shared add-info layout, with a description
 * text, and returns the list through the constructor callback. onCreate parses two dictionaries,
 * countries and currencies, from JSON arguments. Both are handed to AddCashInfoOutsideKZFragment,
 * whose callback appends the new record to the adapter and refreshes the list. buildData parses
 * the starting records from the "data" argument. onDestroyView sends the adapter's current list
 * back, so bind must have set the adapter first.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.features.services.p250.data.CashInfoOutsideKZ
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.CashInfoOutsideKZAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddCashInfoOutsideKZFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment

class CashInfoOutsideKZInfoFragment(
    callBack: (List<CashInfoOutsideKZ>) -> Unit
) : AddInfoFragment<CashInfoOutsideKZ>(callBack) {

    companion object {
        /**
         * The Bundle becomes the arguments and should hold the JSON strings "countries",
         * "currencies" and "data".
         */
        fun newInstance(
            data: Bundle?,
            callBack: (List<CashInfoOutsideKZ>) -> Unit
        ): CashInfoOutsideKZInfoFragment {
            val f = CashInfoOutsideKZInfoFragment(callBack)
            f.arguments = data
            return f
        }
    }

    lateinit var countries: List<BaseDictionary>
    lateinit var currencies: List<BaseDictionary>

    lateinit var adapter: CashInfoOutsideKZAdapter

    /**
     * Both dictionaries are parsed before the view is built, so the click handler in bind can pass
     * them on; a missing key makes getString return null for that input.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = Gson()
        val data = arguments?.getString("countries")
        val type = object : TypeToken<List<BaseDictionary>>() {}.type
        countries = gson.fromJson(data, type)

        val gson1 = Gson()
        val data1 = arguments?.getString("currencies")
        val type1 = object : TypeToken<List<BaseDictionary>>() {}.type
        currencies = gson1.fromJson(data1, type1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The list sent back comes from the adapter, so it includes records appended through the
        // add screen during this view's life.
        callBack.invoke(adapter.data)
    }

    override fun getVM(): AddInfoViewModel = AddInfoViewModel()

    override fun buildData(): List<CashInfoOutsideKZ> {
        val gson = Gson()
        val data = arguments?.getString("data")
        // This uses the same Gson parse as onCreate, but into CashInfoOutsideKZ objects whose
        // fields are matched to JSON keys by name.
        val type = object : TypeToken<MutableList<CashInfoOutsideKZ>>() {}.type
        return gson.fromJson(data, type)

    }

    override fun getToolbarTitle(): String = getString(R.string.cash_aboard_info)

    override fun getButtonText(): String = getString(R.string.bank_info_outside_country)

    override fun getInfoDescription(): String? = getString(R.string.cash_info_ouside_description)

    override val variableId: Int = 2

    override val resourceLayoutId: Int = R.layout.fragment_add_info

    override fun bind() {
        binding.addInfoButton.setOnClickListener {
            // The new fragment gets both dictionaries, and its callback adds the finished record
            // to the adapter's list.
            val fragment = AddCashInfoOutsideKZFragment(countries, currencies) {
                adapter.data.add(it)
                adapter.notifyDataSetChanged()
            }
            getBaseActivity()?.showFragment(
                fragment,
                fragment.javaClass.name,
                animation = NavigationAnimation.SLIDE,
                shouldAdd = true
            )
        }
        // Each bind replaces the adapter with a new one built from data as it stands, with no copy
        // made here, and the add callback then calls add on that adapter's list.
        adapter = CashInfoOutsideKZAdapter(data, null)
        binding.recyclerView.adapter  = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
