package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.core.model.BaseDictionary
import kz.fenvomex.mgov.features.services.p250.data.InvestmentGolds
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.InvestmentGoldAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInvestmentGoldsInfoFragment

class InvestmentGoldsInfoFragment(callBack: (MutableList<InvestmentGolds>) -> Unit) :
    AddInfoFragment<InvestmentGolds>(callBack) {

    lateinit var adapter: InvestmentGoldAdapter
    lateinit var countries: List<BaseDictionary>
    lateinit var currencies: List<BaseDictionary>

    companion object {
        fun newInstance(data: Bundle?, callBack: (MutableList<InvestmentGolds>) -> Unit): InvestmentGoldsInfoFragment {
            return InvestmentGoldsInfoFragment(callBack).apply {
                arguments = data
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both dictionaries arrive as JSON strings under "countries" and "currencies". They are
        // parsed once per fragment instance and handed to the add screen.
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
        // The adapter's list, with every entry added on the add screen, is passed to the caller
        // whenever the view is destroyed. bind() must have assigned adapter before this runs.
        callBack(adapter.data)
    }

    override fun getVM(): AddInfoViewModel {
        return AddInfoViewModel()
    }

    override fun buildData(): MutableList<InvestmentGolds> {
        // Mutable so new entries can be appended in place.
        return Gson().fromJson(
            arguments?.getString("data"),
            object : TypeToken<MutableList<InvestmentGolds>>() {}.type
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
        return this.getString(R.string.investmentGoldsInfo)
    }

    override fun getInfoDescription(): String? {
        return null
    }

    override fun getButtonText(): String {
        return this.getString(R.string.add_investment_gold_info)
    }

    override fun bind() {
        binding.addInfoButton.setOnClickListener { openAddFragment(it) }

        adapter = InvestmentGoldAdapter(getData(), null)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun openAddFragment(view: View) {
        val addInvestmentGoldsFragment = AddInvestmentGoldsInfoFragment(countries, currencies) {
            // Mutates the list that onDestroyView reports, then redraws all rows, since no
            // inserted position is tracked.
            adapter.data.add(it)
            adapter.notifyDataSetChanged()
        }

        getBaseActivity()?.showFragment(
            addInvestmentGoldsFragment,
            addInvestmentGoldsFragment.javaClass.name,
            animation = NavigationAnimation.SLIDE,
            shouldAdd = true
        )
    }


}
