/*
 * Collects the FAQ category names and the slug, category and popular keys as compile-time string
 * constants, so callers share one spelling of each value.
 */
package kz.fenvomex.mgov.features.faq

object FaqConstants {
    const val benefits = "benefits"
    const val SOCIAL = "social"
    const val EMPLOYMENT = "employment"
    const val TRANSPORTS = "transports"
    const val JUSTICE = "justice"
    const val PUBLIC_HEALTH = "public_health"
    const val TRAVEL = "travel"
    const val EDUCATION = "education"
    const val FAMILY = "family"
    const val HOUSE = "house"
    const val SLUG = "slug"
    const val CATEGORY = "category"
    const val POPULAR = "popular"
}
