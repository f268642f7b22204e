package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.features.services.p250.data.SecuritiesAvailability
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.SecuritiesAvailabilityAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddSecuritiesAvailabilityItemFragment

/**
 * Same flow as the trust-property list, plus the country and currency dictionaries that the item
 * screen needs.
 */
class SecuritiesAvailabilityFragment(callBack: (MutableList<SecuritiesAvailability>) -> Unit) :
    AddInfoFragment<SecuritiesAvailability>(callBack) {
    lateinit var adapter: SecuritiesAvailabilityAdapter
    lateinit var countries: List<BaseDictionary>
    lateinit var currencies: List<BaseDictionary>

    companion object {
        fun newInstance(
            data: Bundle?,
            callBack: (MutableList<SecuritiesAvailability>) -> Unit
        ) = SecuritiesAvailabilityFragment(callBack).apply {
            arguments = data
        }
    }

    /**
     * The dictionaries are parsed once here, before bind, so every add-button click reuses them
     * instead of re-reading arguments. Expects "countries" and "currencies" to hold JSON arrays.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = Gson()
        countries =
            gson.fromJson(
                arguments?.getString("countries"),
                object : TypeToken<List<BaseDictionary>>() {}.type
            )
        currencies =
            gson.fromJson(
                arguments?.getString("currencies"),
                object : TypeToken<List<BaseDictionary>>() {}.type
            )
    }

    /**
     * Passes adapter.data back to the caller; bind must have run so that adapter is set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        callBack.invoke(adapter.data)
    }

    override fun getResourceLayoutId(): Int {
        return R.layout.fragment_add_info
    }

    override fun getVM(): AddInfoViewModel {
        return AddInfoViewModel()
    }

    override fun getVariableId(): Int {
        return 2
    }

    /**
     * "data" holds the starting JSON array of SecuritiesAvailability entries.
     */
    override fun buildData(): MutableList<SecuritiesAvailability> {
        val gson = Gson()
        return gson.fromJson(
            arguments?.getString("data"),
            object : TypeToken<MutableList<SecuritiesAvailability>>() {}.type
        )
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.securitiesAvailabilityInfo)
    }


    override fun getInfoDescription(): String? = null

    override fun getButtonText(): String {
        return getString(R.string.add_securities_availability_info)
    }

    override fun bind() {
        binding.addInfoButton.setOnClickListener {
            // Appends the returned item to the same list that onDestroyView later reports;
            // notifyDataSetChanged redraws every row.
            val fragment = AddSecuritiesAvailabilityItemFragment(countries, currencies) { data ->
                adapter.data.add(data)
                adapter.notifyDataSetChanged()
            }
            getBaseActivity()?.showFragment(
                fragment,
                fragment.javaClass.name,
                animation = NavigationAnimation.SLIDE,
                shouldAdd = true
            )
        }
        // The listener above reads adapter only on click, so assigning it here, after the
        // listener, still comes before any use.
        adapter = SecuritiesAvailabilityAdapter(data, null)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
