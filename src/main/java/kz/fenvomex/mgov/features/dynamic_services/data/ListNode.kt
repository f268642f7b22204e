/*
 * Each node holds a title and parameters and links to a next and a previous node. Gson fills it by
 * field name, and it is Serializable.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ListNode(
    @SerializedName("title") var title: String?,
    @SerializedName("paramsList") var paramsList: List<Param>?,
    @SerializedName("nextNode") var nextNode: ListNode?,
    @SerializedName("previousNode") var previousNode: ListNode?
) : Serializable
