package kz.fenvomex.mgov.features.digidocs.helpers

/**
 * Same order as the codes map in DocumentPreviewExt.kt.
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
