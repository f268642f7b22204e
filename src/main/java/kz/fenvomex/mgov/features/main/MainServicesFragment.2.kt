package kz.fenvomex.mgov.features.main

/**
 * Some values are full URLs with a scheme, others bare hosts or path segments.
 */
private const val SOCIAL_WALLET = "web-app.scw"
private const val POST_KZ = "https://mgov.post.kz"
private const val SMART_CONTRACT = "sc.egov.kz"
private const val EGOV_SURVEY = "https://m.egov.kz/survey"
private const val LIFE_SITUATION = "life-situations"
