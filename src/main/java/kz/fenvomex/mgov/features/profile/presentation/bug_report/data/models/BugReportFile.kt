/*
 * Pairs one picked bug-report file with its display name and two ids.
 */
package kz.fenvomex.mgov.features.profile.presentation.bug_report.data.models

import java.io.File

data class BugReportFile(
    val elementId: String,
    val documentId: String,
    val fileName: String,
    val file: File,
)
