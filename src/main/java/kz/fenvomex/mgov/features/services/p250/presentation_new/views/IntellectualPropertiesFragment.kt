package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.features.services.p250.data.IntellectualProperties
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.IntellectualPropertiesAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddIntellectualPropertiesFragment

class IntellectualPropertiesFragment(callBack: (MutableList<IntellectualProperties>) -> Unit) :
    AddInfoFragment<IntellectualProperties>(callBack) {

    lateinit var adapter: IntellectualPropertiesAdapter
    lateinit var countries: List<BaseDictionary>

    companion object {

        fun newInstance(data: Bundle?, callBack: (MutableList<IntellectualProperties>) -> Unit): IntellectualPropertiesFragment {
            return IntellectualPropertiesFragment(callBack).apply {
                arguments = data
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Countries arrive as a JSON string under "countries" and are parsed once here, because
        // the add screen needs them when it opens.
        countries = Gson().fromJson(
            arguments?.getString("countries"),
            object : TypeToken<List<BaseDictionary>>() {}.type
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hands the adapter's list back to the caller each time the view is torn down, including
        // entries appended from the add screen. adapter is lateinit, so bind() must have run
        // before this.
        callBack(adapter.data)
    }

    override fun getVM(): AddInfoViewModel {
        return AddInfoViewModel()
    }

    override fun buildData(): MutableList<IntellectualProperties> {
        // Parsed as a mutable list so the add screen can append to it in place.
        return Gson().fromJson(
            arguments?.getString("data"),
            object : TypeToken<MutableList<IntellectualProperties>>() {}.type
        )
    }

    override fun getResourceLayoutId(): Int {
        return R.layout.fragment_add_info
    }

    // Data binding variable id of the layout
    override fun getVariableId(): Int {
        return 2
    }

    override fun getToolbarTitle(): String? {
        return this.getString(R.string.intellectualPropertiesInfo)
    }

    override fun getInfoDescription(): String? {
        return null
    }

    override fun getButtonText(): String {
        return this.getString(R.string.add_intellectual_properties)
    }

    override fun bind() {
        binding.addInfoButton.setOnClickListener { openAddFragment(it) }

        adapter = IntellectualPropertiesAdapter(getData(), null)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun openAddFragment(view: View) {
        val addIntellectualPropertiesFragment = AddIntellectualPropertiesFragment(countries) {
            // Appends to the same list that onDestroyView reports, so a new entry reaches the
            // caller without a separate hand-off.
            adapter.data.add(it)
            adapter.notifyDataSetChanged()
        }

        getBaseActivity()?.showFragment(
            addIntellectualPropertiesFragment,
            addIntellectualPropertiesFragment.javaClass.name,
            animation = NavigationAnimation.SLIDE,
            shouldAdd = true
        )
    }
}
