package kz.fenvomex.mgov.features.services.p250.presentation_new.views

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.features.services.p250.data.PropertiesTransferredToTrust
import kz.fenvomex.mgov.features.services.p250.presentation_new.adapters.PropertiesTransferredToTrustAdapter
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddInfoFragment
import kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info.AddPropertiesTransferredToTrustFragment

/**
 * Lists the properties transferred to trust and hands the edited list back through callBack.
 */
class PropertiesTransferredToTrustListFragment(callBack: (MutableList<PropertiesTransferredToTrust>) -> Unit) :
    AddInfoFragment<PropertiesTransferredToTrust>(callBack) {

    lateinit var adapter: PropertiesTransferredToTrustAdapter

    companion object {
        fun newInstance(
            data: Bundle?,
            callBack: (MutableList<PropertiesTransferredToTrust>) -> Unit
        ) = PropertiesTransferredToTrustListFragment(callBack).apply {
            arguments = data
        }
    }

    /**
     * Reports adapter.data, so items added on the child screen reach the caller; adapter must
     * already have been assigned in bind.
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
     * Expects the "data" argument to hold a JSON array of PropertiesTransferredToTrust entries.
     */
    override fun buildData(): MutableList<PropertiesTransferredToTrust> {
        val gson = Gson()
        return gson.fromJson(
            arguments?.getString("data"),
            object : TypeToken<MutableList<PropertiesTransferredToTrust>>() {}.type
        )
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.propertiesTransferredToTrustInfo)
    }


    override fun getInfoDescription(): String? = null

    override fun getButtonText(): String {
        return getString(R.string.add_properties_transferred_to_trust)
    }

    override fun bind() {
        binding.addInfoButton.setOnClickListener {
            // This lambda runs only after bind has finished, so adapter is set by then; each new
            // item is appended and the whole list redrawn.
            val fragment = AddPropertiesTransferredToTrustFragment { it1 ->
                adapter.data.add(it1)
                adapter.notifyDataSetChanged()
            }
            getBaseActivity()?.showFragment(
                fragment,
                fragment.javaClass.name,
                animation = NavigationAnimation.SLIDE,
                shouldAdd = true
            )
        }
        adapter = PropertiesTransferredToTrustAdapter(data, null)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
