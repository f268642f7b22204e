/*
 * Holds one page of the document list from a Gson-parsed response: the records, the page number,
 * maxPage and the total count.
 */
package kz.fenvomex.mgov.features.document.data

import com.google.gson.annotations.SerializedName

data class MyDocument(
    @SerializedName("documentRecordList")   val list: List<DocumentRecord>,
    @SerializedName("maxPage")              val maxPage: Int,
    @SerializedName("page")                 val page: Int,
    @SerializedName("total")                val total: Int,
)
