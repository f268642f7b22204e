package kz.fenvomex.mgov.features.dynamic_stories.data

import com.google.gson.annotations.SerializedName

/**
 * One Parse DynamicShowCase entry, read by Gson from its "template" JSON string.
 */
data class DynamicShowCaseItem(
    @SerializedName("pages")
    val pages: List<Page>? = null
)
