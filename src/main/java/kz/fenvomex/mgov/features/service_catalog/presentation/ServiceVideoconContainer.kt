/*
 * Shows a toolbar titled with the service name from the fragment arguments and starts a video call
 * widget for that service. Arguments are read in onCreateView, before onViewCreated binds the
 * toolbar and launches the widget, so the name and code are already set when those steps run. The
 * widget gets a language chosen from the device locale, a call carrying the service code as a
 * dynamic attribute, and a user profile.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation

import android.content.Context
import android.icu.util.Calendar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import java.util.Date
import java.util.Locale
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.core.AppSettings
import kz.weldatra.widget.webview.core.Widget
import kz.weldatra.widget.webview.core.models.Call
import kz.weldatra.widget.webview.core.models.DynamicAttrs
import kz.weldatra.widget.webview.core.models.Language
import kz.weldatra.widget.webview.core.models.Location
import kz.weldatra.widget.webview.core.models.User

class ServiceVideoconContainer : Fragment() {
    private lateinit var mGovToolbar: Toolbar
    private var serviceCode: String? = null
    private var serviceName: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        getData()
        return inflater.inflate(R.layout.fragment_service_videocon_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        launchWidget(view.context)
    }

    private fun bindViews(view: View) {
        mGovToolbar = view.findViewById(R.id.mGovToolbar)
        mGovToolbar.title = serviceName
    }

    private fun getData() {
        // Either value is null when the arguments are absent or lack the key, and a null name
        // leaves the toolbar untitled.
        serviceCode = arguments?.getString("service_code")
        serviceName = arguments?.getString("service_name")
    }

    private fun launchWidget(context: Context) {
        val startDate = Calendar.getInstance()
        // Kotlin's index assignment calls set(year, month, day), giving year 1970, month index 1
        // and day 1, while the time of day stays that of now.
        startDate[1970, 1] = 1

        val locale = Locale.getDefault().language
        // Any other locale, such as "de", falls back to Kazakh, the same as "kk" itself.
        val language = when (locale) {
            "kk" -> Language.KAZAKH
            "en" -> Language.ENGLISH
            "ru" -> Language.RUSSIAN
            else -> Language.KAZAKH
        }

        // The widget is launched each time the view is created. With no service_code argument,
        // serviceCode.toString() sends the text "null" as the dynamic attribute.
        Widget.Builder.VideoCall(context)
            .setLoggingEnabled(true)
            .setUrl(AppSettings.url("https://kenes.1414.kz/widget/video-call"))
            .setLanguage(language)
            .setCall(
                Call(
                    callApiKey = "YOUR_CALL_API_KEY",
                    type = Call.Type.VIDEO,
                    channel = "videotson",
                    location = Location(30.1, 40.4),
                    dynamicAttrs = DynamicAttrs(
                        "service_code" to serviceCode.toString()
                    )
                )
            )
            .setUser(
                user = User(
                    id = 123,
                    firstName = "First name",
                    lastName = "Last name",
                    birthDate = Date(startDate.timeInMillis),
                    iin = "901020304050",
                    phoneNumber = "77771234567",
                    dynamicAttrs = DynamicAttrs("external_id" to "123")
                )
            )
            .launch()
    }

    companion object {
        fun newInstance(data: Bundle? = null): ServiceVideoconContainer {
            return ServiceVideoconContainer().apply {
                // A null bundle leaves the arguments unset, so both fields stay null.
                arguments = data
            }
        }
    }
}
