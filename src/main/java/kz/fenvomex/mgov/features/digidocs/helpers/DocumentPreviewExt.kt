/*
 * Maps document-type codes to preview drawables that Glide loads, and orders documents by a fixed
 * rank per type. It also builds a file key from a document and its owner.
 */
package kz.fenvomex.mgov.features.digidocs.helpers

import android.widget.ImageView
import com.bumptech.glide.Glide
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.features.digidocs.data.models.DigitalDocument
import kz.fenvomex.mgov.features.digidocs.data.models.Owner

/**
 * Rank for each type code, used by the sort comparator; a code missing here makes the !! in the
 * comparator throw.
 */
private val codes = hashMapOf(
    "IdentityCard" to 0,
    "DriverLicense" to 1,
    "Vaccination" to 2,
    "PcrCertificate" to 3,
    "SocialId" to 4,
    "MarriageCertificate" to 5,
    "Vnzh" to 6,
    "Passport" to 7,
    "LbgCard" to 8
)

/**
 * Any code not listed falls back to the generic QR drawable.
 */
fun ImageView.loadDocumentPreview(code: String) {
    val resource = when (code) {
        "LbgCard" -> R.drawable.digidocs_lbg
        "SocialId" -> R.drawable.digidocs_socid
        "Passport" -> R.drawable.digidocs_passport
        "Vnzh" -> R.drawable.digidocs_vnzh
        "MarriageCertificate" -> R.drawable.digidocs_marriage
        "PcrCertificate" -> R.drawable.digidocs_pcr
        "Vaccination" -> R.drawable.digidocs_vaccination
        "DriverLicense" -> R.drawable.digidocs_driver_license
        "IdentityCard" -> R.drawable.digidocs_identity_card

        else -> R.drawable.ashyq_new_qr
    }

    Glide.with(context).load(resource).into(this)
}

fun sortPreviewDocuments(list: List<DigitalDocument>): List<DigitalDocument> {
    // Ranks lie in 0..8, so the difference cannot overflow; Passport (7) against IdentityCard (0)
    // gives 7, which puts the passport after.
    val comparator = Comparator<DigitalDocument> { doc1, doc2 ->
        codes[doc1.documentType.code]!! - codes[doc2.documentType.code]!!
    }

    // Sorts a new copy, so the caller's list stays unchanged; sortWith is stable, so documents of
    // the same type keep their input order.
    return ArrayList<DigitalDocument>().apply {
        addAll(list)
        sortWith(comparator)
    }
}

fun DigitalDocument.getFilePath(docOwner: Owner): String {
    // For a Passport this gives "Passport_<number>_<firstName>_<lastName>".
    return "${this.documentType.code}_${this.number}_${docOwner.firstName}_${docOwner.lastName}"
}
