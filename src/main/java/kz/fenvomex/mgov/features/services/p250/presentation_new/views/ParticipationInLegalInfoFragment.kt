/*
 * Shows legal-entity share entries decoded from the "data" JSON argument in a RecyclerView and
 * lets the user append more through an add screen. The add screen receives only the country
 * dictionary, which onCreate decodes from the arguments. Its callback appends to adapter.data and
 * refreshes the list, and onDestroyView hands adapter.data to callBack.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.features.services.p250.data.ParticipationInLegalEntity
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.ParticipationInLegalEntityAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddParticipationInLegalEntityFragment

/**
 * Unlike the construction list, this constructor has no default callBack, so an instance can only
 * be built with an explicit one.
 */
class ParticipationInLegalInfoFragment(callBack: (List<ParticipationInLegalEntity>) -> Unit) :
    AddInfoFragment<ParticipationInLegalEntity>(callBack) {

    lateinit var adapter: ParticipationInLegalEntityAdapter

    lateinit var countries: List<BaseDictionary>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Parsed once per fragment instance; the same list is passed to every add screen opened
        // from bind.
        countries = Gson().fromJson(
            arguments?.getString("countries"),
            object : TypeToken<List<BaseDictionary>>() {}.type
        )
    }

    override fun onDestroyView() {
        // Runs on every view teardown, so the caller may receive the list more than once and must
        // accept repeated calls.
        super.onDestroyView()

        // Hand the edited list back to the caller
        callBack(adapter.data)
    }

    override fun getVM(): AddInfoViewModel = AddInfoViewModel()

    /**
     * The "data" argument is a JSON array; decoding into a MutableList lets added entries be
     * appended.
     */
    override fun buildData(): MutableList<ParticipationInLegalEntity> =
        Gson().fromJson(
            arguments?.getString("data"),
            object : TypeToken<MutableList<ParticipationInLegalEntity>>() {}.type
        )

    override fun getToolbarTitle(): String? = getString(R.string.participationInLegalEntityAboardInfo)

    override fun getButtonText(): String = getString(R.string.add_legal_entity_share_info)

    override fun bind() {
        binding.addInfoButton.setOnClickListener {
            // The lambda reads the adapter property when invoked, so after the view is rebuilt it
            // appends to the new adapter.
            val fragment = AddParticipationInLegalEntityFragment(countries) {
                adapter.data.add(it)
                // Redraws all rows even though only one entry was appended at the end.
                adapter.notifyDataSetChanged()
            }
            getBaseActivity()?.showFragment(
                fragment, fragment.javaClass.name, animation = NavigationAnimation.SLIDE, replace = true
            )
        }

        adapter = ParticipationInLegalEntityAdapter(data, null)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Returns null, so this screen supplies no description text, unlike the construction list.
     */
    override fun getInfoDescription(): String? = null

    override val resourceLayoutId: Int = R.layout.fragment_add_info

    override val variableId: Int = 2

    companion object {
        fun newInstance(
            data: Bundle,
            callBack: (List<ParticipationInLegalEntity>) -> Unit
        ): ParticipationInLegalInfoFragment {
            // The Bundle becomes the arguments read by onCreate and buildData; the callback is
            // kept only through the constructor.
            val fragment = ParticipationInLegalInfoFragment(callBack)
            fragment.arguments = data

            return fragment
        }
    }
}
