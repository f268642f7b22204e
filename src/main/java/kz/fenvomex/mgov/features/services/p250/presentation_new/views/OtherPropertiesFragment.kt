package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.features.services.p250.data.OtherProperty
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.OtherPropertyAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddOtherPropertyFragment

class OtherPropertiesFragment(callBack: (List<OtherProperty>) -> Unit) :
    AddInfoFragment<OtherProperty>(callBack) {
    override fun getVariableId(): Int {
        return 2
    }

    override fun getResourceLayoutId(): Int {
        return R.layout.fragment_add_info
    }

    override fun getVM(): AddInfoViewModel {
        return AddInfoViewModel()
    }

    override fun buildData(): List<OtherProperty> {
        return arguments.let {
            // The type token asks Gson for a MutableList, so the parsed list can take entries
            // appended from the add screen. The "data" argument must hold a JSON array of
            // OtherProperty.
            Gson().fromJson(
                it?.getString("data"),
                object : TypeToken<MutableList<OtherProperty>>() {}.type
            )
        }
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.otherPropertiesInfo)
    }

    override fun getButtonText(): String {
        return getString(R.string.add_other_property_info)
    }

    override fun getInfoDescription(): String? {
        return null
    }

    lateinit var countries: List<BaseDictionary>
    lateinit var currencies: List<BaseDictionary>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both lookup lists are read once here, before bind, because the add button passes them to
        // AddOtherPropertyFragment.
        countries = Gson().fromJson(
            arguments?.getString("countries"),
            object : TypeToken<List<BaseDictionary>>() {}.type
        )

        currencies = Gson().fromJson(
            arguments?.getString("currencies"),
            object : TypeToken<List<BaseDictionary>>() {}.type
        )
    }
    lateinit var adapter: OtherPropertyAdapter

    override fun bind() {

        binding.addInfoButton.setOnClickListener {
            // Each property saved on the add screen is appended to the end of the shown list.
            val fragment = AddOtherPropertyFragment(countries, currencies) {
                adapter.data.add(it)
                // A full refresh redraws the whole list after the append.
                adapter.notifyDataSetChanged()
            }
            getBaseActivity()?.showFragment(
                fragment,
                fragment.javaClass.name,
                animation = NavigationAnimation.SLIDE,
                shouldAdd = true
            )
        }

        adapter =
            OtherPropertyAdapter(data, null)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    // Hands the edited list back to the caller when the screen closes
    override fun onDestroyView() {
        super.onDestroyView()
        // This runs each time the view is torn down, so the caller may receive the list more than
        // once.
        callBack(adapter.data)
    }

    companion object {
        fun newInstance(data: Bundle?, callBack: (List<OtherProperty>) -> Unit) =
            OtherPropertiesFragment(callBack).apply {
                // The bundle carries the "data", "countries" and "currencies" JSON strings read
                // above.
                arguments = data
            }
    }
}
