/*
 * Pairs a code with a file string, both defaulting to empty strings.
 */
package kz.fenvomex.mgov.features.digidocs.data.models

import com.google.gson.annotations.SerializedName

data class OtherDocsFile(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("file")
    var file: String = ""
)
