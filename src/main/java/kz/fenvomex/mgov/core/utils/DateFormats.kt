/*
 * Pattern strings for SimpleDateFormat, Android's DateFormat and Joda-Time, several matching
 * defaults in TimeUtils, plus one integer constant.
 */
package kz.fenvomex.mgov.core.utils

const val ISO_FORMAT_P1818 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

/**
 * Joda pattern with six fraction digits and a ZZ offset, which Joda writes with a colon, as in
 * +06:00.
 */
const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZ"

const val ONLY_TIME_FORMAT = "HH:mm"

const val DD_MMMM_YYYY = "dd MMMM yyyy"

const val DD_MMMM_YYYY_hh_mm = "dd MMMM yyyy, HH:mm"

const val DD_MM_YYYY = "dd.MM.yyyy"

const val DD_MMM_YYYY = "dd MMM yyyy"

const val DATE_LABEL_DD_MMMM_YYYY_hh_mm = "dd.MM.yyyy HH:mm:ss"

/**
 * Identical to ISO_FORMAT_SERVICE; the quoted 'Z' is literal text, not a parsed offset.
 */
const val FULL_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

const val ISO_FORMAT_SERVICE = "yyyy-MM-dd'T'HH:mm:ss'Z'"

const val MMMM_YEAR = "MMMM yyyy"

const val YEAR = "yyyy"

const val DD_MM_YY = "dd.MM.yy"

const val DIFFERENCE_TIME = 1000

const val HH_MM_DD_MMM_YYYY = "HH:mm, dd MMM yyyy"

const val HH_mm_DD_MMM_YYYY = "HH:mm, dd MMM yyyy"

const val HH_mm_DD_MMMM_YYYY = "HH:mm, dd MMMM yyyy"

const val HH_MM_DD_MM_YYYY = "HH:mm dd.MM.yyyy"

const val DD_MM_YYYY_hh_mm = "dd.MM.yyyy HH:mm"

const val SIGN_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

const val MM_YYYY = "MM.yyyy"
