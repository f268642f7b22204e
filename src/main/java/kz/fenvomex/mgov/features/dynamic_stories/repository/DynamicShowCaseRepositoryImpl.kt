/*
 * Loads the showcase and stories feature data from three sources and builds share links.
 * getDynamicShowCaseItem and getStories call DynamicShowCaseServiceApi with the same JSON
 * parameter object and read its "results" array through Gson. getAllStories runs a GraphQL query
 * through Apollo and maps the generated response types onto the feature's own data classes.
 * generateDynamicLink wraps the Firebase Dynamic Links builder in a Single. The methods share no
 * mutable state beyond the injected clients, so callers may invoke them in any order.
 */
package kz.fenvomex.mgov.features.dynamic_stories.repository

import kz.fenvomex.mgov.core.AppSettings
import android.net.Uri
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import java.lang.reflect.Type
import javax.inject.Inject
import kz.fenvomex.mgov.GetAllStoriesQuery
import kz.fenvomex.mgov.features.dynamic_stories.data.Color
import kz.fenvomex.mgov.features.dynamic_stories.data.ContentStory
import kz.fenvomex.mgov.features.dynamic_stories.data.DynamicShowCaseItem
import kz.fenvomex.mgov.features.dynamic_stories.data.DynamicShowCaseServiceApi
import kz.fenvomex.mgov.features.dynamic_stories.data.Page
import kz.fenvomex.mgov.features.dynamic_stories.data.StoryContainerObject
import kz.fenvomex.mgov.features.dynamic_stories.data.StoryMainObject
import kz.fenvomex.mgov.features.dynamic_stories.data.TextElements
import kz.fenvomex.mgov.features.dynamic_stories.data.TextValue

/**
 * All collaborators come in through constructor injection, and each method builds its own request,
 * so one instance can serve several callers.
 */
class DynamicShowCaseRepositoryImpl @Inject constructor(
    private val dynamicShowCaseServiceApi: DynamicShowCaseServiceApi,
    private val apolloClient: ApolloClient,
    private val gson: Gson
) : DynamicShowCaseRepository {

    /**
     * The anonymous TypeToken subclass keeps the full generic type List<StoryMainObject> at
     * runtime. Without it, Gson would only see a raw List and would produce maps instead of
     * StoryMainObject instances.
     */
    private var typeToken: Type =
        object : TypeToken<List<StoryMainObject>>() {}.type

    /**
     * The "template" field of each result holds JSON packed inside a string. It is read as a
     * string primitive and then parsed on its own into DynamicShowCaseItem, so three results yield
     * three items in the same order.
     */
    override fun getDynamicShowCaseItem() =
        dynamicShowCaseServiceApi.getServices(params = JsonObject().apply {
            // The request method and a page size of 10 travel inside the body rather than as HTTP
            // settings, so at most the first 10 results come back.
            addProperty("_method", "GET"); addProperty("limit", "10")
        }).map { it.getAsJsonArray("results") }.map {
            it.map { it.asJsonObject.getAsJsonPrimitive("template").asString }.map {
                gson.fromJson(
                    it,
                    DynamicShowCaseItem::class.java
                )
            }
        }

    /**
     * Unlike getDynamicShowCaseItem, the whole "results" array is deserialized in one step through
     * typeToken. The array elements must therefore already match StoryMainObject's shape.
     */
    override fun getStories() =
        dynamicShowCaseServiceApi.getStories(params = JsonObject().apply {
            addProperty("_method", "GET"); addProperty("limit", "10")
        }).map { it.getAsJsonArray("results") }.map {
            gson.fromJson<List<StoryMainObject>>(
                it,
                typeToken
            )
        }

    /**
     * The query is sent with 1 and null as its two inputs. Each Apollo response is mapped to a
     * list, and the BUFFER strategy queues every emitted list when the subscriber is slower.
     */
    override fun getAllStories() =
        Rx2Apollo.from(apolloClient.query(GetAllStoriesQuery(Input.fromNullable(1), Input.fromNullable(null))))
            .map {
                // If the response has no data or no stories field, the chain falls back to an
                // empty list rather than null, so subscribers never receive null.
                it.data()?.stories_egov_mobile()?.map {
                    StoryContainerObject(
                        objectId = it.objectid(),
                        storiesCoverBackground = AppSettings.url("https://beta.service-portal.example") + it.cover(),
                        content = ContentStory(
                            it.content()?.pages()?.map {
                                // Every colour is wrapped in Color even when the rgb value is
                                // missing, so a Page always gets Color objects that may carry
                                // null. A null pages list leaves ContentStory holding null.
                                Page(
                                    backgroundColor = Color(it.backgroundcolor()?.rgb()),
                                    backgroundImage = it.backgroundimage(),
                                    closeButtonColor = Color(it.closebuttoncolor()?.rgb()),
                                    identifier = it.identifier(),
                                    phoneImg = it.image(),
                                    textAreaBackground = Color(it.textareabackgoundcolor()?.rgb()),
                                    title = it.title(),
                                    titleColor = Color(it.titlecolor()?.rgb()),
                                    text = it.text()?.map {
                                        // Gravity and text weight enums are reduced to their value
                                        // through TextValue. A missing enum passes null into
                                        // TextValue rather than skipping the element.
                                        TextElements(
                                            gravity = TextValue(
                                                it.gravity()?.value()
                                            ),
                                            icon = it.icon(),
                                            textWeight = TextValue(it?.textweight()?.value()),
                                            label = it.label(),
                                            textColor = Color(it.textcolor()?.rgb()),
                                            textSize = it.textsize()
                                        )
                                    }
                                )
                            }
                        )
                    )
                } ?: emptyList()
            }.toFlowable(
                BackpressureStrategy.BUFFER
            )

    override fun generateDynamicLink(
        metatitle: String,
        metaDescription: String
    ): Single<String> {
        // Single.create turns the callback-based Task from buildShortDynamicLink into exactly one
        // emission: the short link string or an error. Task listeners added without an executor
        // run on the main thread, so the result arrives there whatever scheduler the subscription
        // used.
        return Single.create { emitter ->
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://service-portal.example"))
                .setDomainUriPrefix("http://share-links.example")
                // Open links with this app on Android
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder()
                        .build()
                )
                .setIosParameters(
                    DynamicLink.IosParameters.Builder("kz.egov.mobile")
                        .setAppStoreId("YOUR_APP_STORE_ID")
                        .build()
                ).setGoogleAnalyticsParameters(
                    DynamicLink.GoogleAnalyticsParameters.Builder()
                        .setSource("share")
                        .setMedium("share_main")
                        .setCampaign("Invite-friends")
                        .build()
                ).setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(metatitle)
                        .setDescription(metaDescription)
                        .setImageUrl(Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-project.appspot.com/o/promo%2FThumbnail.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"))
                        .build()
                ).setNavigationInfoParameters(
                    DynamicLink.NavigationInfoParameters.Builder()
                        .setForcedRedirectEnabled(true)
                        .build()
                )
                .buildShortDynamicLink()
                .addOnSuccessListener { shortDynamicLink ->
                    emitter.onSuccess(
                        shortDynamicLink.shortLink.toString()
                    )
                }
                .addOnFailureListener {
                    // Failures from the link service reach the subscriber as onError, carrying the
                    // original exception unchanged.
                    emitter.onError(it)
                }

        }

    }
}
