/*
 * Holds one scanned document's id, processing status and file name; every field is nullable and
 * reassignable, and the class is Java Serializable.
 */
package kz.fenvomex.mgov.features.services.p7001.data

import java.io.Serializable

data class Scan(var documentId: String?, var processStatus: ProcessStatus?, var fileName: String?): Serializable {

}
