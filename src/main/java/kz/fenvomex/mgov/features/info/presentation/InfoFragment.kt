/*
 * Shows a simple information screen with a toolbar title, a heading, a description and one way to
 * close. onCreate reads every setting from the arguments, and onViewCreated finds the views and
 * applies those settings in bindViews. When set_close_icon is true, a toolbar menu item closes the
 * screen. Otherwise the OK button is shown and does the same job. Both paths finish the host
 * activity and call closeWithSlideDownAnimation on it.
 */
package kz.fenvomex.mgov.features.info.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation

class InfoFragment : BaseFragment() {

    private lateinit var toolbar: MGovToolbar
    private lateinit var tvInfoTitle: TextView
    private lateinit var tvInfoDescription: TextView
    private lateinit var okButtonView: ButtonView

    private var setCloseIcon = false
    private var description: String? = ""
    private var title: String? = ""
    private var toolbarTitle: String? = ""

    companion object {
        fun newInstance(data: Bundle? = null) = InfoFragment().apply {
            arguments = data
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis keeps the default false when the fragment has no arguments.
        setCloseIcon = arguments?.getBoolean("set_close_icon", false) ?: false
        // With no arguments bundle, the safe call gives null, so the description view is later
        // hidden. With a bundle present, getString returns the current non-null value for a
        // missing or null key, so the text is shown. Title and toolbar title follow the same rule.
        description = arguments?.getString("description", description)
        title = arguments?.getString("title", title)
        toolbarTitle = arguments?.getString("toolbar_title", toolbarTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setData()
    }

    private fun bindViews(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        tvInfoTitle = view.findViewById(R.id.tvInfoTitle)
        tvInfoDescription = view.findViewById(R.id.tvInfoDescription)
        okButtonView = view.findViewById(R.id.ok)
        toolbar.setTitle(toolbarTitle)
        toolbar.hideNavigation()
        if (setCloseIcon) {
            // Menu item id 6 is the close button
            toolbar.addItem(6, null, R.drawable.ic_close)
            // The listener returns true for every item, so all menu clicks count as handled, but
            // only id 6 closes the screen.
            toolbar.toolbar.setOnMenuItemClickListener { menu ->
                if (menu.itemId == 6) {
                    // activity?.let skips closing if the fragment is already detached.
                    activity?.let {
                        it.finish()
                        it.closeWithSlideDownAnimation()
                    }
                }
                true
            }
        } else {
            // The button is made visible only in this branch. When the close icon is used, the
            // button keeps whatever visibility the layout gives it.
            okButtonView.visibility = View.VISIBLE
            okButtonView.setOnClickListener {
                activity?.let {
                    it.finish()
                    it.closeWithSlideDownAnimation()
                }
            }
        }

        // A null description hides its view instead of showing empty text.
        description?.let {
            tvInfoDescription.text = it
        } ?: run {
            tvInfoDescription.visibility = View.GONE
        }

        title?.let {
            tvInfoTitle.text = it
        } ?: run {
            tvInfoTitle.visibility = View.GONE
        }
    }

    private fun setData() {

    }
}
