package kz.fenvomex.mgov.features.profile.presentation.profile_info

/**
 * Zero-padded fixed-width fields produce a 15-character stamp that sorts in time order within one
 * time zone.
 */
private const val DATE_PATTERN: String = "yyyyMMdd_HHmmss"
