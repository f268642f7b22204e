package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName

/**
 * The file of a CMS document to sign (its mime type and Base64 data), as the signing request
 * sends it under "document".
 */
data class CMSDocument(
    @SerializedName("file") val file: File
) {
    /**
     * Copies the file into the cms_web_sign Document type.
     */
    fun toDocumentV1(): kz.fenvomex.mgov.features.cms_web_sign.data.Document {
        return kz.fenvomex.mgov.features.cms_web_sign.data.Document(file.toFileV1())
    }
}
