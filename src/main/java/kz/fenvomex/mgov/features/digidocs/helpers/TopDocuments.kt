@file:JvmName("DigiDocsConstantsKt")

package kz.fenvomex.mgov.features.digidocs.helpers

/**
 * Same order as the codes map in DocumentPreviewExtKt.
 */
val topDocumentsDocs = listOf(
    "IdentityCard",
    "DriverLicense",
    "Vaccination",
    "PcrCertificate",
    "SocialId",
    "MarriageCertificate",
    "Vnzh",
    "Passport",
    "LbgCard"
)
