/*
 * Handles named events from the web page's JavaScript by dispatching each event name to a native
 * handler for theme, locale, contacts, sharing, startup parameters, device info, screen
 * brightness, push tokens, permissions, exit, app settings and the eGov result URL. Request
 * payloads are parsed with the inherited gson, and replies go back through the inherited complete
 * or error calls. onMessageReceived returns false for any unknown name. A recognised event returns
 * true even when its handler sends no reply, as with onLoaded, requestPushToken, exit, or
 * getScreenBrightnessValue without an activity. The onLoaded event also flips a state flow that
 * other code can observe through observeIsJsLoaded.
 */
package kz.valrinix.aitupay.mapper.web.core.bridge.core

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kz.valrinix.aitupay.common.uikit.extensions.showUrlInCustomTabs
import kz.valrinix.aitupay.common.uikit.permissions.CoroutinesPermissionManager
import kz.valrinix.aitupay.common.uikit.permissions.PermissionState
import kz.valrinix.aitupay.common.uikit.permissions.PermissionsUtil
import kz.valrinix.aitupay.mapper.auth.domain.gateway.AuthLocalGateway
import kz.valrinix.aitupay.mapper.common.core.crypto.Base64
import kz.valrinix.aitupay.mapper.common.files.FilesInteractor
import kz.valrinix.aitupay.mapper.contacts.domain.ContactsInteractor
import kz.valrinix.aitupay.mapper.profile.domain.locale.LocaleInteractor
import kz.valrinix.aitupay.mapper.profile.domain.theme.Theme
import kz.valrinix.aitupay.mapper.profile.domain.theme.ThemeInteractor
import kz.valrinix.aitupay.mapper.web.core.ExitInteractor
import kz.valrinix.aitupay.mapper.web.core.bridge.Bridge
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.ContactInfo
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.ContactsResponse
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.DeviceInfo
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.DeviceInfoResponse
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.GetLocaleResponse
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.GetScreenBrightnessValueRequest
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.GetThemeResponse
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.PermissionInfo
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.PermissionResponse
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.SetCustomLocaleRequest
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.SetScreenBrightnessValueRequest
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.SetThemeRequest
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.ShareFileRequest
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.ShareTextRequest
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.StartupParametersResponse
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.UniqueIdResponse
import kz.valrinix.aitupay.mapper.web.core.bridge.core.model.Url
import kz.valrinix.aitupay.mapper.web.core.bridge.model.Request
import kz.valrinix.aitupay.mapper.web.core.client.CoreClient
import kz.valrinix.aitupay.mapper.web.core.model.BridgeError
import timber.log.Timber

class CoreBridge(
	private val coreClient: CoreClient,
	private val contactsInteractor: ContactsInteractor,
	private val localeInteractor: LocaleInteractor,
	private val themeInteractor: ThemeInteractor,
	private val filesInteractor: FilesInteractor,
	private val authLocalGateway: AuthLocalGateway,
	private val exitInteractor: ExitInteractor,
) : Bridge() {

	override val bridgeName: String
		get() = "CoreBridge"

	/**
	 * Starts false and is set to true only by the onLoaded event; being a StateFlow, a new
	 * collector receives the current value at once.
	 */
	private val isJsLoaded = MutableStateFlow(false)

	override suspend fun onMessageReceived(request: Request): Boolean {
		when (request.eventName) {
			"onLoaded" -> {
				isJsLoaded.value = true
				// Publishes the bridge protocol version to the page; the null callback discards
				// the script result, and nothing runs if webView is null.
				webView?.evaluateJavascript("window.BRIDGE_VERSION = \"1.1\";", null)
			}
			"getTheme" -> {
				// Any night mode other than the two explicit ones is reported to the page as
				// light.
				val theme = when (themeInteractor.nightMode) {
					MODE_NIGHT_NO -> "light"
					MODE_NIGHT_YES -> "dark"
					else -> "light"
				}
				complete(request, GetThemeResponse(theme))
			}
			"setTheme" -> {
				// Theme strings other than light and dark fall back to Theme.Light.
				val theme = when (gson.fromJson(request.data, SetThemeRequest::class.java).theme) {
					"light" -> Theme.Light
					"dark" -> Theme.Dark
					else -> Theme.Light
				}
				themeInteractor.setTheme(theme)
				complete(request)
			}
			"getSystemLocale" -> {
				complete(
					request = request,
					response = GetLocaleResponse(localeInteractor.getSystemLocale().language),
				)
			}
			"getCustomLocale" -> {
				// The language is null when no custom locale has been set.
				complete(
					request = request,
					response = GetLocaleResponse(localeInteractor.getCustomLocale()?.language),
				)
			}
			"setCustomLocale" -> {
				// A null locale in the payload is passed on as null; otherwise a tag such as "kk"
				// becomes Locale("kk").
				localeInteractor.setCustomLocale(
					gson.fromJson(request.data, SetCustomLocaleRequest::class.java).locale?.let(::Locale)
				)
				// The locale is applied and the activity is recreated so its UI redraws in the new
				// language; the reply is sent afterwards.
				localeInteractor.applyLocale(activity)
				(activity)?.recreate()
				complete(request)
			}
			"getContacts" -> {
				// Each contact keeps only its phone values, and a photo becomes a data URI of the
				// form "data:image;base64,…".
				val contacts = contactsInteractor.getContacts("").map { contact ->
					ContactInfo(
						phones = contact.phones.map { phone -> phone.value },
						firstName = contact.firstName,
						lastName = contact.lastName,
						contactDisplayName = contact.contactDisplayName,
						avatarBase64 = contact.photo?.let { "data:image;base64,${Base64.encode(it)}" },
					)
				}
				complete(request, ContactsResponse(contacts))
			}
			"openExternalUrl" -> {
				gson.fromJson(request.data, Url::class.java).url.let {
					// The URL opens in Custom Tabs from the web view's context; the request is
					// completed even when webView is null and nothing opens.
					webView?.context?.showUrlInCustomTabs(it)
				}
				complete(request)
			}
			"shareText" -> {
				val text = gson.fromJson(request.data, ShareTextRequest::class.java).content
				// The text is sent through an ACTION_SEND intent wrapped in a chooser with no
				// title.
				Intent().apply {
					action = Intent.ACTION_SEND
					putExtra(Intent.EXTRA_TEXT, text)
					type = "text/plain"
				}.let { intent ->
					(activity)?.startActivity(Intent.createChooser(intent, null))
				}
				complete(request)
			}
			"shareFile" -> {
				val data = gson.fromJson(request.data, ShareFileRequest::class.java)
				// For example, name "../report" with extension "pdf" gives "../report.pdf", which
				// toPlainFileName reduces to "report.pdf".
				val fileName = toPlainFileName((data.name ?: DEFAULT_SHARED_FILE_NAME) + "." + data.extension)
				filesInteractor.shareAsFile(
					fileName = fileName,
					data = Base64.decode(data.content),
				)
				complete(request)
			}
			"getParameters" -> {
				// The deeplink is read only when the hosting activity implements
				// StartupParameters; otherwise the response carries null.
				val activity = activity as? StartupParameters
				if (activity?.deeplink == null) {
					complete(request, StartupParametersResponse(null))
				} else {
					complete(request, StartupParametersResponse(activity.deeplink))

					//make if of one-time use, reset to avoid repetitive usage
					activity.deeplink = null
				}
			}
			"getDeviceInfo" -> {
				complete(
					request = request,
					response = DeviceInfoResponse(
						info = DeviceInfo(
							model = Build.MODEL,
							osVersion = Build.VERSION.RELEASE,
						)
					)
				)
			}
			"getDeviceUniqueId" -> {
				// Only IllegalStateException from the gateway is turned into a
				// DeviceIdNotAvailable error; any other exception propagates.
				try {
					val deviceId = authLocalGateway.getUserUniqueId()
					complete(request, UniqueIdResponse(deviceId))
				} catch (e: IllegalStateException) {
					Timber.e(e)
					error(request, BridgeError.CoreFailure.DeviceIdNotAvailable)
				}
			}
			"getScreenBrightnessValue" -> {
				// A reply is sent only when an activity is attached.
				activity?.run {
					GetScreenBrightnessValueRequest(window.attributes.screenBrightness).let {
						complete(request, it)
					}
				}
			}
			"setScreenBrightnessValue" -> {
				val value = gson.fromJson(request.data, SetScreenBrightnessValueRequest::class.java).value
				activity?.window?.apply {
					attributes = attributes.apply {
						// Values outside -1..1 become 0.7, so 1.5 gives 0.7, while 0.3 and -1 are
						// kept. On Android, -1 means the window follows the system brightness. The
						// attributes object is assigned back because the window applies changes
						// only on assignment.
						screenBrightness = if (
							value < SCREEN_BRIGHTNESS_MIN_VALUE ||
							value > SCREEN_BRIGHTNESS_MAX_VALUE
						) {
							SCREEN_BRIGHTNESS_FALLBACK_VALUE
						} else {
							value
						}
					}
				}
				complete(request)
			}
			"requestPushToken" -> {
				// The token arrives asynchronously through the success listener and goes to
				// coreClient.sendPushToken; this request itself is never completed.
				FirebaseMessaging.getInstance().token.addOnSuccessListener(coreClient::sendPushToken)
			}
			"requestPermission" -> {
				val permissionName = gson.fromJson(request.data, PermissionInfo::class.java).name
				// A payload without a permission name is answered as GRANTED without prompting the
				// user.
				if (permissionName == null) {
					complete(request, PermissionResponse(PermissionState.GRANTED))
				} else {
					// The call suspends until the user answers. The map is keyed by permission
					// name, and a missing entry produces an error reply.
					val permissionResponse = CoroutinesPermissionManager.requestPermissions(
						activity = requireActivity(),
						permissions = arrayOf(permissionName),
					)[permissionName]
					if (permissionResponse != null) {
						complete(request, PermissionResponse(permissionResponse))
					} else {
						error(request)
					}
				}
			}
			"getPermissionState" -> {
				val permissionName = gson.fromJson(request.data, PermissionInfo::class.java).name
				if (permissionName == null) {
					complete(request, PermissionResponse(PermissionState.GRANTED))
				} else {
					// A null status from PermissionsUtil is reported as GRANTED.
					val permissionState = PermissionsUtil.getPermissionStatus(
						requireActivity(),
						permissionName,
					) ?: PermissionState.GRANTED
					complete(request, PermissionResponse(permissionState))
				}
			}
			"exit" -> {
				// No reply is sent, because exitInteractor takes over.
				exitInteractor.exit()
			}
			"openAppSettings" -> {
				PermissionsUtil.showAppSettings(requireActivity())
				complete(request)
			}
			"openUrlInEgovMobile" -> {
				val url = gson.fromJson(request.data, Url::class.java)
				// The URL is returned to the caller of the activity under the EGOV_MOBILE_URL
				// extra, and the activity then finishes.
				activity?.setResult(Activity.RESULT_OK, Intent().putExtra(EGOV_MOBILE_URL, url.url))
				activity?.finish()
				complete(request)
			}
			else -> return false
		}
		return true
	}

	fun observeIsJsLoaded(): Flow<Boolean> = isJsLoaded

	/**
	 * Only the last path segment is kept, so "a/b/c.txt" gives "c.txt". Empty, "." and ".." names
	 * are replaced by the default name.
	 */
	private fun toPlainFileName(fileName: String): String {
		val name = File(fileName).name
		return if (name.isEmpty() || name == "." || name == "..") DEFAULT_SHARED_FILE_NAME else name
	}

	companion object Companion {
		/**
		 * This is the intent extra key used in the openUrlInEgovMobile result, which is why it is
		 * public.
		 */
		const val EGOV_MOBILE_URL = "EGOV_MOBILE_URL"

		/**
		 * These bounds are inclusive, and payload values outside them are replaced by the fallback
		 * brightness.
		 */
		private const val SCREEN_BRIGHTNESS_MIN_VALUE = -1f
		private const val SCREEN_BRIGHTNESS_MAX_VALUE = 1f
		private const val SCREEN_BRIGHTNESS_FALLBACK_VALUE = 0.7f
		private const val DEFAULT_SHARED_FILE_NAME = "shared_file"
	}
}
