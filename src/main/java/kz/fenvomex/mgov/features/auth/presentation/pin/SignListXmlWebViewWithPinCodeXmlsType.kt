/*
 * Gson type token for a List of Xmls, keeping the generic element type available for
 * deserialization.
 */
package kz.fenvomex.mgov.features.auth.presentation.pin

import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.features.service_catalog.data.models.Xmls

class SignListXmlWebViewWithPinCodeXmlsType internal constructor() : TypeToken<List<Xmls>>()
