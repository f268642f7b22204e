/*
 * Shows the user's registration address from the shared P6132ViewModel and asks them to confirm it
 * before the flow continues. onViewCreated asks the view model to load the current user and
 * subscribes to regAddressSubject. Each value fills the message and hides the progress bar, and an
 * error shows its message in the same view. The agree button is enabled only when isEds is true,
 * and it launches a new P6132Activity on the family-info screen. The subscription lives in a
 * CompositeDisposable that onDestroyView clears.
 */
package kz.fenvomex.mgov.features.services.p6132.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import io.reactivex.disposables.CompositeDisposable

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.navigator.NavigationAnimation
import kz.fenvomex.mgov.common.widgets.EdsOnlyView
import kz.fenvomex.mgov.common.widgets.MGovToolbar

class P6132AddressInfoFragment : Fragment() {

    private lateinit var mGovToolbar: MGovToolbar

    private val disposable = CompositeDisposable()

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): P6132AddressInfoFragment {
            val fragment = P6132AddressInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_p6132_address_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as P6132Activity).serviceViewModel.getCurrentUser()

        // The progress bar stays visible until the subject emits a value or an error. The success
        // path uses non-null assertions, and the error path uses safe calls.
        disposable.add(
            (activity as P6132Activity).serviceViewModel.regAddressSubject
                .subscribe({
                    getView()?.findViewById<ProgressBar>(R.id.progress_bar)!!.visibility = View.GONE
                    // The address is inserted at the format's %s.
                    getView()?.findViewById<TextView>(R.id.tv_reg_address)!!.text =
                        String.format(
                            "Вы зарегистрированы по адресу %s \n\nВ случае подтверждения адреса Заявление будет направлено в отделение ГЦВП указанного района. Вы подтверждаете?",
                            it
                        )
                }, { error ->
                    getView()?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                    getView()?.findViewById<TextView>(R.id.tv_reg_address)?.text = error.localizedMessage
                }))

        val edsOnlyView = view.findViewById<EdsOnlyView>(R.id.eds_only_p6132)

        // Without EDS, the EdsOnlyView notice is shown and the button stays disabled, so the user
        // cannot continue.
        if ((activity as P6132Activity).serviceViewModel.isEds) {
            edsOnlyView.visibility = View.GONE
            getView()?.findViewById<AppCompatButton>(R.id.btn_agree)!!.isEnabled = true
        } else {
            edsOnlyView.visibility = View.VISIBLE
            getView()?.findViewById<AppCompatButton>(R.id.btn_agree)!!.isEnabled = false
        }

        val toolbar = view.findViewById<MGovToolbar>(R.id.toolbar)
        this.mGovToolbar = toolbar
        // Routes the toolbar's back arrow through the activity's onBackPressed, so it uses the
        // same close animation as the system back button.
        toolbar.toolbar.setNavigationOnClickListener { (activity as P6132Activity).onBackPressed() }
        toolbar.setTitle("Рождение, брак и смерть")

        // Opens the next step in a new P6132Activity instance instead of replacing this fragment.
        // The "SCREEN" extra is what that activity's onCreate reads.
        getView()?.findViewById<AppCompatButton>(R.id.btn_agree)!!.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("SCREEN", "P6132_FAMILY_INFO_SCREEN")
            P6132Activity.start(this, bundle, animationType = NavigationAnimation.SLIDE)
        }
    }

    override fun onDestroyView() {
        // clear() disposes the subscription so its callbacks stop writing to views that no longer
        // exist. Unlike dispose(), it leaves the container usable if the view is created again.
        disposable.clear()
        super.onDestroyView()
    }

}
