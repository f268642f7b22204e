/*
 * Shows a list of cash entries, each a currency code and an integer amount, on the shared add-info
 * layout, and hands the list back through the constructor callback. onCreate parses the currency
 * dictionary from the "currencies" argument, and buildData parses the starting entries from the
 * "data" argument. bind sets up a button that opens AddCashEntityFragment; that fragment's
 * callback appends each new entry to the adapter. onDestroyView passes the adapter's current list
 * to the callback, so bind must have run before the view is destroyed.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.CashInfoAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddCashEntityFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment

class CashInfoFragment(
    callBack: (List<CashInfoFragment.CashEntity>) -> Unit
) : AddInfoFragment<CashInfoFragment.CashEntity>(callBack) {

    /**
     * Gson fills these fields by name, so "data" JSON such as
     * [{"currencyCode":"KZT","amount":500}] becomes one entity with amount 500.
     */
    data class CashEntity(val currencyCode: String, val amount: Int)

    companion object {
        /**
         * The Bundle becomes the fragment's arguments, so it should carry the JSON strings under
         * "currencies" and "data" that onCreate and buildData read.
         */
        fun newInstance(
            data: Bundle?,
            callBack: (List<CashEntity>) -> Unit
        ): CashInfoFragment {
            val f = CashInfoFragment(callBack)
            f.arguments = data
            return f
        }
    }

    lateinit var currencies: List<BaseDictionary>

    lateinit var adapter: CashInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = Gson()
        val data = arguments?.getString("currencies")
        val type = object : TypeToken<List<BaseDictionary>>() {}.type
        // The dictionary is parsed once, before any view exists, so the add button's click handler
        // can pass it straight on to the add screen.
        currencies = gson.fromJson(data, type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reads the lateinit adapter, which only bind sets, so destroying a view that was never
        // bound throws instead of reporting a list.
        callBack.invoke(adapter.data)
    }

    override fun getVM(): AddInfoViewModel = AddInfoViewModel()

    override fun getToolbarTitle(): String = getString(R.string.add_cash_info_less_10)

    override fun getButtonText(): String = getString(R.string.add_cash_info)

    override fun getInfoDescription(): String? = null

    override fun buildData(): List<CashEntity> {
        val gson = Gson()
        val data = arguments?.getString("data")
        val type = object : TypeToken<MutableList<CashEntity>>() {}.type
        return gson.fromJson(data, type)
    }

    override val variableId: Int = 2

    override val resourceLayoutId: Int = R.layout.fragment_add_info

    override fun bind() {
        binding.addInfoButton.setOnClickListener {
            val fragment = AddCashEntityFragment(currencies) {
                adapter.data.add(it)
                // The whole list is redrawn because no item position is passed after the append.
                adapter.notifyDataSetChanged()
            }
            getBaseActivity()?.showFragment(
                fragment,
                fragment.javaClass.name,
                animation = NavigationAnimation.SLIDE,
                shouldAdd = true
            )
        }
        // Only the first bind creates the adapter, from a mutable copy of data, so entries
        // appended by the add screen survive when the view is rebuilt; the copy also lets the
        // callback call add on the adapter's list.
        if (!::adapter.isInitialized) adapter = CashInfoAdapter(data.toMutableList(), null)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
