/*
 * Carries the status and message strings returned for a bug report.
 */
package kz.fenvomex.mgov.features.profile.presentation.bug_report.data.models

data class BugReportResponse(
    val status: String,
    val message: String
)
