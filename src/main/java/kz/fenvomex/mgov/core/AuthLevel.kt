package kz.fenvomex.mgov.core

/**
 * Reordering these constants changes their ordinals, so keep order stable wherever ordinals are
 * used.
 */
enum class AuthLevel {
    E_SIGN,
    STANDARD, //TODO find more informative name for this value
    E_SIM_SIGN,
    OTP,
    NONE
}
