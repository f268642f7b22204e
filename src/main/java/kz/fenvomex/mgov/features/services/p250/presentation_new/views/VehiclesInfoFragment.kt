/*
 * Shows a list of vehicle records read as JSON from the arguments and lets the user add more.
 * onCreate parses the country dictionary, buildData parses the initial list into VehicleEntity
 * values, and bind wires an add-item screen whose result is appended to the adapter. On each view
 * teardown, the adapter's list goes to the callback given at construction.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.VehicleAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddVehicleEntityFragment

/**
 * Edits a list of VehicleEntity items. The list from the "data" argument, plus any added items, is
 * returned through the callback. The default callBack only lets the system recreate it; a
 * recreated one returns the list to no one.
 */
class VehiclesInfoFragment(callBack: (List<VehiclesInfoFragment.VehicleEntity>) -> Unit = {}) :
AddInfoFragment<VehiclesInfoFragment.VehicleEntity>(callBack) {

    // Created once in bind and kept when the view is rebuilt. onDestroyView reads it, so bind must
    // have run first.
    lateinit var adapter: VehicleAdapter
    lateinit var countries: List<BaseDictionary>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "countries" argument holds the dictionary JSON that is passed on to every
        // AddVehicleEntityFragment.
        val dictionaries = arguments?.getString("countries")
        val listType = object : TypeToken<List<BaseDictionary>>() {}.type
        countries = Gson().fromJson(dictionaries, listType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callBack(adapter.data)
    }

    // Gson fills these five fields by property name from the "data" JSON. The add-item screen
    // returns values of this same type.
    data class VehicleEntity(val mark: String, val grnz: String, val vin: String, val type: String, val countryCode: String)

    override val resourceLayoutId: Int = R.layout.fragment_add_info

    override fun getVM(): AddInfoViewModel = AddInfoViewModel()

    override val variableId: Int = 2
    override fun buildData(): List<VehicleEntity> {
        val data = arguments?.getString("data")
        val listType = object : TypeToken<MutableList<VehicleEntity>>() {}.type
        return Gson().fromJson(data, listType)
    }
    override fun getToolbarTitle(): String? = getString(R.string.vehicles_aboard_info)
    override fun getInfoDescription(): String? = getString(R.string.add_vehicle_info_description)
    override fun getButtonText(): String = getString(R.string.add_vehicle_info)

    override fun bind() {
        binding.addInfoButton.setOnClickListener {
            // Each added vehicle is appended to the adapter's list, and then the whole list is
            // redrawn.
            AddVehicleEntityFragment(countries) {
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
        // The guard keeps the existing adapter and its added items when bind runs again. The first
        // time, it copies data into a new mutable list, so additions never change data itself.
        if (!::adapter.isInitialized) adapter = VehicleAdapter(data.toMutableList(), null)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    companion object {

        /**
         * The callback goes to the constructor. The bundle must carry the "data" and "countries"
         * JSON strings that onCreate and buildData read later.
         */
        fun newInstance(data: Bundle?, callBack: (List<VehicleEntity>) -> Unit): VehiclesInfoFragment {
            val fragment = VehiclesInfoFragment(callBack)
            fragment.arguments = data
            return fragment
        }
    }
}
