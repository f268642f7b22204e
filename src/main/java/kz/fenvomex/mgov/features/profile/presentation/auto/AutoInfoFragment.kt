/*
 * Shows one vehicle's details. It decodes the vehicle from its JSON argument with the injected
 * Gson, fills the text fields, and shows the inspection block only when the vehicle has an
 * inspection record. The binding exists only from onCreateView to onDestroyView.
 */
package kz.fenvomex.mgov.features.profile.presentation.auto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.gson.Gson
import javax.inject.Inject
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.core.extensions.closeWithAnimation
import kz.fenvomex.mgov.databinding.FragmentAutoInfoBinding
import kz.fenvomex.mgov.features.profile.data.model.Auto

/**
 * One vehicle's detail (AUTO_INFO). AutoFragment passes the vehicle as JSON under "auto_info".
 */
class AutoInfoFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var gson: Gson

    private var _binding: FragmentAutoInfoBinding? = null
    /**
     * Throws when read outside the view's lifetime, because onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAutoInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWhiteToolBar()
        // Back closes the whole hosting activity, not just this fragment, and plays the closing
        // animation.
        binding.mGovToolbar.setNavigationOnClickListener {
            (activity as BaseActivity).run {
                finish()
                closeWithAnimation()
            }
        }
        // Without the argument the fields keep their layout defaults; malformed JSON makes Gson
        // throw here.
        arguments?.getString("auto_info")?.let { json ->
            showAuto(gson.fromJson(json, Auto::class.java))
        }
    }

    /**
     * Null fields are shown as empty text rather than a placeholder.
     */
    private fun showAuto(auto: Auto) {
        with(binding) {
            mGovToolbar.setTitle(auto.model.orEmpty())
            carModel.text = auto.model.orEmpty()
            stateNumber.text = auto.number.orEmpty()
            productionYear.text = auto.year.orEmpty()
            vinCode.text = auto.vinCode.orEmpty()
            carColor.text = auto.color.orEmpty()
            techPassport.text = auto.techPassportNumber.orEmpty()
            carVolume.text = auto.volume.orEmpty()
            // The inspection record carries no dates here; its block shows only when one exists.
            val hasInspection = auto.techInspection != null
            techInspectionBar.isVisible = hasInspection
            techInspectionIssueDate.isVisible = hasInspection
            techInspectionValidDate.isVisible = hasInspection
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view can be freed while the fragment lives on.
        _binding = null
    }

    companion object {
        /**
         * The bundle is expected to hold the vehicle JSON under "auto_info".
         */
        fun newInstance(data: Bundle? = null) = AutoInfoFragment().apply { arguments = data }
    }
}
