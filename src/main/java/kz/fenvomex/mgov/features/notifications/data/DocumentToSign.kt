package kz.fenvomex.mgov.features.notifications.data

import com.google.gson.annotations.SerializedName
import java.util.Locale
import kz.fenvomex.mgov.features.cms_web_sign.data.DocumentsToSign

data class DocumentToSign(
    @SerializedName("id") val id: Int,
    @SerializedName("nameRu") val nameRu: String?,
    @SerializedName("nameKz") val nameKz: String?,
    @SerializedName("nameEn") val nameEn: String?,
    @SerializedName("meta") val meta: List<Meta>?,
    @SerializedName("signMethod") val signMethod: String?,
    @SerializedName("documentXml") val documentXml: String? = null,
    @SerializedName("document") val document: CMSDocument? = null
) {
    // Set when the file data is a CMS (see SignVerifyDocumentViewModel).
    var isCms: Boolean = false

    /**
     * Returns "" whenever nameRu is null, even if nameKz or nameEn exist, because nameRu is the
     * fallback for every branch.
     */
    fun getLocalizedName(): String {
        if (nameRu == null) return ""

        val locale = Locale.getDefault().language

        // Locale.getDefault().language is an ISO code such as "kk". For example "kk" with nameKz
        // null yields nameRu, and "de" always yields nameRu.
        return when (locale) {
            "EN", "en" -> nameEn ?: nameRu
            "KK", "kk" -> nameKz ?: nameRu
            else -> nameRu
        }
    }

    /**
     * Builds a fresh list on each call, so callers may mutate it without touching meta.
     */
    fun getMetaData() : List<Meta> {
        val metaData = mutableListOf<Meta>()

        meta?.let { metaData.addAll(it) }
        // Payload entries follow the existing meta, XML before document, and both are added when
        // both are set. name holds the DocumentType constant, value the localized name, and file
        // the payload.
        documentXml?.let { metaData.add(Meta(DocumentType.TYPE_XML, this.getLocalizedName(), it)) }
        document?.let { metaData.add(Meta(DocumentType.TYPE_DOC, this.getLocalizedName(), it.file.data)) }

        return metaData
    }

    fun toDocumentSignV1(): DocumentsToSign {
        // Arguments are positional and must follow DocumentsToSign's constructor order; a null
        // meta stays null rather than an empty list.
        return DocumentsToSign(
            documentXml,
            document?.toDocumentV1(),
            id,
            meta?.map { it.toMetaV1() },
            signMethod,
            nameEn,
            nameKz,
            nameRu
        )
    }
}
