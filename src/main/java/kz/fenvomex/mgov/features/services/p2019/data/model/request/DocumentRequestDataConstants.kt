/*
 * Fixed document type code that the generator puts on every attached document.
 */
package kz.fenvomex.mgov.features.services.p2019.data.model.request

const val P2019_DOC_TYPE = "Z1002"
