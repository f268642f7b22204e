/*
 * Declares the contract for loading showcase items and stories and for building share links, where
 * three calls return a one-shot Single and getAllStories returns a Flowable stream.
 */
package kz.fenvomex.mgov.features.dynamic_stories.repository

import io.reactivex.Flowable
import io.reactivex.Single
import kz.fenvomex.mgov.features.dynamic_stories.data.DynamicShowCaseItem
import kz.fenvomex.mgov.features.dynamic_stories.data.StoryContainerObject
import kz.fenvomex.mgov.features.dynamic_stories.data.StoryMainObject

interface DynamicShowCaseRepository {

    fun getDynamicShowCaseItem(): Single<List<DynamicShowCaseItem>>
    fun getStories(): Single<List<StoryMainObject>>
    fun getAllStories(): Flowable<List<StoryContainerObject>>
    fun generateDynamicLink(metatitle : String, metaDescription: String): Single<String>
}
