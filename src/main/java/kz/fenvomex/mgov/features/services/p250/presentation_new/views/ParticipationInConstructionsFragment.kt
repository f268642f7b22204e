/*
 * Shows construction-participation entries decoded from the "data" JSON argument in a RecyclerView
 * and lets the user append entries through a separate add screen. newInstance stores the Bundle as
 * arguments. onCreate decodes the country and currency dictionaries, and bind passes them to each
 * add screen it opens. The add screen's callback appends to adapter.data and refreshes the list,
 * and onDestroyView passes adapter.data to callBack.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.features.services.p250.data.ParticipationInConstruction
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.ParticipationInConstructionAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddParticipationInConstructionFragment

/**
 * Edits a list of construction-participation entries that arrives as JSON and returns it through
 * callBack each time the view is torn down. The default callBack only lets the system recreate
 * it; a recreated one returns the list to no one.
 */
class ParticipationInConstructionsFragment(callBack: (List<ParticipationInConstruction>) -> Unit = {}) :
    AddInfoFragment<ParticipationInConstruction>(callBack) {

    // Created anew in every bind, so it belongs to the current view. Both the add-screen callback
    // and onDestroyView read the list from it.
    lateinit var adapter: ParticipationInConstructionAdapter

    lateinit var countries: List<BaseDictionary>

    lateinit var currencies: List<BaseDictionary>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Decoded in onCreate, not bind, so the arguments are parsed once per fragment instance
        // rather than on each view rebuild. TypeToken keeps the List element type that erasure
        // would otherwise drop.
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

        // Hand the edited list back to the caller
        callBack(adapter.data)
    }

    override fun getVM(): AddInfoViewModel = AddInfoViewModel()

    // Decoded into a MutableList so that entries returned by the add screen can be appended to it.
    override fun buildData(): MutableList<ParticipationInConstruction> =
        Gson().fromJson(
            arguments?.getString("data"),
            object : TypeToken<MutableList<ParticipationInConstruction>>() {}.type
        )

    override fun getToolbarTitle(): String? = getString(R.string.participationInConstructionsInfo)

    override fun getButtonText(): String = getString(R.string.add_building_info)

    override fun getInfoDescription(): String? = getString(R.string.participation_in_construction_description)


    override fun bind() {
        binding.addInfoButton.setOnClickListener {
            // The lambda reads the adapter property when it runs, not when it is created. An entry
            // added after this view was rebuilt therefore lands in the new view's adapter.
            val fragment = AddParticipationInConstructionFragment(countries, currencies) {
                adapter.data.add(it)
                // Rebinds every row, though only the appended last position changed.
                adapter.notifyDataSetChanged()
            }
            getBaseActivity()?.showFragment(
                fragment,
                fragment.javaClass.name,
                animation = NavigationAnimation.SLIDE,
                replace = true
            )
        }

        adapter = ParticipationInConstructionAdapter(data, null)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override val resourceLayoutId: Int = R.layout.fragment_add_info

    override val variableId: Int = 2

    companion object {
        fun newInstance(
            data: Bundle,
            callBack: (List<ParticipationInConstruction>) -> Unit
        ):
                ParticipationInConstructionsFragment {
            // The callback travels through the constructor, not the Bundle. The Bundle carries the
            // JSON strings under "data", "countries" and "currencies" that onCreate and buildData
            // read.
            val fragment = ParticipationInConstructionsFragment(callBack)
            fragment.arguments = data

            return fragment
        }
    }
}
