/*
 * Gives Gson the full generic type List<Realty> for deserializing lists.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.features.profile.data.model.Realty

internal class RealtyTypeToken: TypeToken<List<Realty>>()
