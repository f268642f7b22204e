/*
 * Gives Gson the full generic type List<RecommenderInfo>, so recommender lists deserialize
 * correctly.
 */
package kz.fenvomex.mgov.features.profile.data.repository

import com.google.gson.reflect.TypeToken
import kz.fenvomex.mgov.features.profile.data.model.RecommenderInfo

internal class RecommenderInfoTypeToken: TypeToken<List<RecommenderInfo>>()
