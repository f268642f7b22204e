/*
 * Shows a bottom sheet of choices and acts on a tap, in one of two modes picked by the SCREEN
 * argument. With OPTION_LIST, it shows the labels of the AuthOption list under options and reports
 * the tapped position to the OnSelectedOptionListener stored under listener. Otherwise it lists
 * four fixed sign-in methods and asks the host AuthActivity to show the tapped one. The sheet
 * dismisses itself after any tap.
 */
package kz.fenvomex.mgov.features.auth.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.extensions.initRecyclerView
import kz.fenvomex.mgov.core.utils.OnSelectedOptionListener
import kz.fenvomex.mgov.egov_android.utils.RecyclerViewItemClick
import kz.fenvomex.mgov.features.auth.data.AuthOption

class AuthBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set on each tap just before they are read in the same callback.
     */
    private var selectedPos: Int = 0
    private var selectedScreen: String? = null
    private var currentScreen: String? = null

    private lateinit var recyclerViewItemClick: RecyclerViewItemClick<String>
    private var authSelectorAdapter: AuthSelectorAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var doneButton: Button
    private lateinit var cancelButton: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auth_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setAdapter()
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        view.context.initRecyclerView(recyclerView)
        doneButton = view.findViewById(R.id.doneButton)
        cancelButton = view.findViewById(R.id.cancelButton)
        // Both button labels are lowercased in the device locale. The cancel button only closes
        // the sheet.
        doneButton.text = getText(R.string.title_done_button).toString().lowercase(Locale.getDefault())
        doneButton.setOnClickListener { }
        cancelButton.text = getText(R.string.cancel).toString().lowercase(Locale.getDefault())
        cancelButton.setOnClickListener { dismiss() }
    }

    private fun setAdapter() {
        currentScreen = arguments?.getString("SCREEN")
        var options = arrayListOf<String>()
        // Each option must carry a label, since a null label or null text throws. A missing
        // options list gives an empty sheet.
        if (currentScreen == "OPTION_LIST") {
            options =
                (arguments?.getParcelableArrayList<AuthOption>("options")
                    ?: arrayListOf()).mapTo(ArrayList()) {
                    it.label?.getText()!!
                }
        } else {
            // In this mode, the visible label text is itself the item passed to the click
            // callback.
            with(options) {
                add(getString(R.string.e_sign_on_sim))
                add(getString(R.string.e_sign_on_phone))
                add(getString(R.string.authorization_with_otp))
                add(getString(R.string.iin_and_password))
            }
        }
        recyclerViewItemClick = object : RecyclerViewItemClick<String> {
            override fun onItemClick(position: Int, item: String) {
                selectedPos = position
                selectedScreen = item
                // The mode is re-read from arguments on each tap. In OPTION_LIST mode, the
                // listener argument must be present and of the expected type, or the cast throws.
                when (arguments?.getString("SCREEN")) {
                    "OPTION_LIST" -> {
                        (arguments?.getSerializable("listener") as OnSelectedOptionListener).onSelectOption(
                            selectedPos
                        )
                    }
                    else -> {
                        // The label is used as the screen key for showFragment, which ignores keys
                        // it has no fragment for. A tap that exactly matches the current screen
                        // (case-sensitive) does nothing. The host must be AuthActivity.
                        if (!selectedScreen.isNullOrEmpty() && !selectedScreen.equals(
                                currentScreen,
                                false
                            )
                        ) {
                            (activity as AuthActivity).showFragment(selectedScreen!!)
                        }
                    }
                }
                // Dismissed on every tap, whether or not the screen switched.
                dismiss()
            }
        }
        authSelectorAdapter = AuthSelectorAdapter(
            list = options,
            targetScreen = currentScreen,
            listener = recyclerViewItemClick
        )
        recyclerView.adapter = authSelectorAdapter
    }

    companion object {
        /**
         * The bundle becomes the arguments read in setAdapter, so it should hold SCREEN and, for
         * option lists, options and listener.
         */
        fun newInstance(data: Bundle? = null): AuthBottomSheetFragment {
            return AuthBottomSheetFragment().apply {
                arguments = data
            }
        }
    }
}
