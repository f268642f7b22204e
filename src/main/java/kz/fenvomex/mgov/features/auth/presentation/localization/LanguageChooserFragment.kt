/*
 * Shows three language buttons, and a tap on any of them passes a language code on, marks the
 * first launch as done through the view model, opens the menu with a "from_localization" flag and
 * closes the whole task. On Android 13 and later it also asks for the notification permission as
 * soon as the views are bound, and the view model records the answer. The view model comes from
 * the activity's provider through the injected factory, so injection must finish before its first
 * use.
 */
package kz.fenvomex.mgov.features.auth.presentation.localization

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.common.widgets.MGovToolbar
import kz.fenvomex.mgov.core.di.Injectable
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity
import kz.fenvomex.mgov.features.menu.presentation.MenuActivity

class LanguageChooserFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for this class gets
     * the same instance. Reading it before viewModelFactory is injected throws, because that
     * lateinit field is still unset.
     */
    private val languageChooserViewModel: LanguageChooserViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[LanguageChooserViewModel::class.java]
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, before it is created, which registerForActivityResult requires. Both branches
     * only store the grant result.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                languageChooserViewModel.permissionForPush(true)

            } else {
                languageChooserViewModel.permissionForPush(false)
            }
        }

    private lateinit var buttonLanguageKz: ButtonView
    private lateinit var buttonLanguageRu: ButtonView
    private lateinit var buttonLanguageEn: ButtonView

    private lateinit var mGovToolbar: MGovToolbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_language_chooser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        buttonLanguageKz = view.findViewById(R.id.buttonLanguageKz)
        buttonLanguageRu = view.findViewById(R.id.buttonLanguageRu)
        buttonLanguageEn = view.findViewById(R.id.buttonLanguageEn)
        mGovToolbar = view.findViewById(R.id.mGovToolbar)

        // Each button passes a fixed code: "kk" for Kazakh, "ru" and "en".
        with(buttonLanguageKz) { setOnClickListener { setLanguage("kk") } }

        with(buttonLanguageRu) { setOnClickListener { setLanguage("ru") } }

        with(buttonLanguageEn) { setOnClickListener { setLanguage("en") } }

        with(mGovToolbar) {
            // Closes every activity in the task. The cast assumes the host extends BaseActivity.
            setNavigationOnClickListener {
                (activity as BaseActivity).finishAffinity()
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). The request runs
        // each time the view is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showPermissionDialogForPush()
        }
    }

    private fun setLanguage(language: String) {
        (activity as AuthActivity).apply {
            setLanguage(language)
            languageChooserViewModel.languageChoose()
            MenuActivity.start(this, Bundle().apply {
                putBoolean("from_localization", true)
            })
            // Runs last, after the menu is started, so back from the menu cannot return to this
            // screen.
            finishAffinity()
        }
    }

    private fun showPermissionDialogForPush() {
        requestPermissionLauncher.launch(
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    companion object {
        /**
         * Arguments may be null.
         */
        fun newInstance(data: Bundle? = null) = LanguageChooserFragment().apply {
            arguments = data
        }
    }
}
