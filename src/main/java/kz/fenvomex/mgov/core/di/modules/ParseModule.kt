package kz.fenvomex.mgov.core.di.modules

// Parse
private const val PARSE = "PARSE"
private const val PARSE_URL = "https://parseapi.back4app.com"
private const val PARSE_RETROFIT = "PARSE_RETROFIT"
private const val PARSE_OK_HTTP = "PARSE_OK_HTTP"
private const val PARSE_INTERCEPTOR = "PARSE_INTERCEPTOR"

//Dynamic
const val DYNAMIC_SHOW_CASE_API = "DYNAMIC_SHOW_CASE_API"

// UI
const val UI_SERVICE_API = "UI_SERVICE_API"
