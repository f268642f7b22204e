/*
 * Base screen for adding a list of items of type T, with the specifics left to subclasses.
 * onCreate fills data from buildData before any view exists. onCreateView inflates the shared
 * layout, binds getVM(), sets the toolbar title, button text and optional description, and only
 * then calls bind() so the subclass can work on a fully prepared binding.
 */
package kz.fenvomex.mgov.features.services.p250.presentation_new.views.add_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.presentation.base.BaseViewDataBinding
import kz.fenvomex.mgov.databinding.FragmentAddInfoBinding
import kz.fenvomex.mgov.features.services.p250.presentation_new.view_models.AddInfoViewModel

abstract class AddInfoFragment<T>(val callBack: (List<T>) -> Unit) : BaseFragment(), BaseViewDataBinding<AddInfoViewModel> {
    lateinit var binding: FragmentAddInfoBinding
    /**
     * Replaced by the buildData result in each onCreate.
     */
    var data: List<T> = mutableListOf()

    abstract fun getToolbarTitle(): String?
    abstract fun getButtonText(): String
    abstract fun getInfoDescription(): String?
    abstract fun bind()
    /**
     * Called from onCreate before the binding exists, so implementations must not touch binding.
     */
    abstract fun buildData() : List<T>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = buildData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_info, container, false)
        binding.setVariable(2, getVM())
        binding.executePendingBindings()
        binding.lifecycleOwner = this

        binding.toolbar.toolbarTitle.text = getToolbarTitle()
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.addInfoButton.text = getButtonText()

        val infoDescription = getInfoDescription()
        // Only null hides the description; an empty string keeps it visible with no text.
        if(infoDescription == null) {
            binding.addInfoDescription.visibility = View.GONE
        }else {
            binding.addInfoDescription.visibility = View.VISIBLE
            binding.addInfoDescription.text = infoDescription
        }

        // Runs last, so the subclass can override the title, button text or description set above.
        bind()

        return binding.root
    }

}
