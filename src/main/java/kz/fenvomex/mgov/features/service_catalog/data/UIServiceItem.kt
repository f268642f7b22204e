/*
 * Models one node of the service catalog tree, read by Gson from server JSON and Serializable so
 * it can be passed as a whole. The items list holds child nodes of the same class, so equality and
 * hashing recurse through the entire subtree.
 */
package kz.fenvomex.mgov.features.service_catalog.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Objects

import kz.fenvomex.mgov.core.model.Label

/**
 * Класс для чтения JSON залитых с сервера
 */

data class UIServiceItem(

    @SerializedName("objectId")
    val objectId: String,

    @SerializedName("objectId2")
    val objectId2: String,

    @SerializedName("objectId3")
    val objectId3: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("multiTitle")
    val multiTitle: Label?,

    @SerializedName("description")
    val description: String,

    @SerializedName("iconUrl")
    val iconUrl: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("status")
    val status: String?,

    @SerializedName("version")
    val version: String?,

    @SerializedName("items")
    val items: List<UIServiceItem>,
) : Serializable {

    /**
     * Kotlin's String?.equals accepts a null receiver, so a missing status gives false, while
     * "Disabled" or "DISABLED" give true.
     */
    fun isDisabled(): Boolean = status.equals(
        other = "disabled",
        ignoreCase = true,
    )

    /**
     * Ignores objectId, objectId2, objectId3, multiTitle and version, so two nodes differing only
     * in those fields compare equal. hashCode uses the same seven fields to stay consistent with
     * this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UIServiceItem

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (iconUrl != other.iconUrl) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // Gson leaves absent fields null, e.g. the items of a leaf service, so this is null-safe.
        return Objects.hash(id, title, description, iconUrl, type, status, items)
    }

    companion object {
        const val TYPE_CATALOG: String = "category"
        const val TYPE_SERVICE = "service"
        const val TYPE_PAYMENT = "payment"
    }
}
