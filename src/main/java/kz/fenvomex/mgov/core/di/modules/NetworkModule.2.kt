package kz.fenvomex.mgov.core.di.modules

private const val EGOV_URL = "https://portal.example/"
private const val MY_EGOV_URL = "https://my.portal.example"
private const val M_EGOV_URL = "https://m.portal.example"
private const val TEST_EGOV_URL = "http://test.my.portal.example/"

const val MY_EGOV = "MY_EGOV"
const val DIGITAL_ID_API = "DIGITAL_ID_API"
const val EGOV = "EGOV"
const val M_EGOV = "M_EGOV"

const val DIGITAL_ID_QA_API = "DIGITAL_ID_QA_API"
const val IDP_API = "IDP_API"
const val P2019_SERVICE_API = "P2019_SERVICE_API"
const val SERVICE_API = "SERVICE_API"
const val MAIN_SERVICE_API = "MAIN_SERVICE_API"
const val FILE_API = "FILE_API"
const val FILE_API_XML = "FILE_API_XML"
const val DOCUMENT_API = "DOCUMENT_API"
const val MY_PROFILE_API = "MY_PROFILE_API"

const val EDS_CREATION_API = "EDS_CREATION_API"
const val EDS_CREATION_API_2 = "EDS_CREATION_API_2"

// Dynamic
const val DYNAMIC_SERVICE_API = "DYNAMIC_SERVICE_API"

// M-PROFILE
const val M_PROFILE_API = "M_PROFILE_API"
const val PROFILE_SERVICE_API = "PROFILE_SERVICE_API"

const val TEST_PROFILE_API = "TEST_PROFILE_API"
const val M_EGOV_TEST = "M_EGOV_TEST"
const val AUTH_API_JSON = "AUTH_API_JSON"
const val AUTH_API_XML = "AUTH_API_XML"
const val AUTH_API = "AUTH_API"

const val SSL_JSON = "SSL_JSON"
const val SSL_JSON_PROFILE = "SSL_JSON_PROFILE"
const val SSL_JSON_PROFILE_2 = "SSL_JSON_PROFILE_2"
const val SSL_JSON_PROFILE_3 = "SSL_JSON_PROFILE_3"
const val SSL_JSON_PROFILE_4 = "SSL_JSON_PROFILE_4"
const val SSL_XML = "SSL_XML"
const val SSL_OK_HTTP = "SSL_OK_HTTP"
const val SSL_BUILDER_XML = "SSL_BUILDER_XML"
const val COMMON_XML = "COMMON_XML"
const val SSL_BUILDER_JSON = "SSL_BUILDER_JSON"


const val SETTINGS_TEST_URL = "https://my.portal.example"
const val SETTINGS_URL = "SETTINGS_URL"
const val SETTINGS_RETROFIT = "SETTINGS_RETROFIT"
const val SETTINGS_API = "SETTINGS_API"

// Auth idp
private const val TEST_IDP_EGOV_URL = "http://203.0.113.10"
private const val TEST_IDP_EGOV_URL_INSECURE = "http://203.0.113.10"
const val TEST_IDP = "TEST_IDP"
const val TEST_IDP_INSECURE = "TEST_IDP_INSECURE"
const val AUTH_TEST_IDP = "AUTH_TEST_IDP"
const val AUTH_TEST_IDP_INSECURE = "AUTH_TEST_IDP_INSECURE"
const val AUTH_API_TEST_IDP = "AUTH_API_TEST_IDP"
const val COMMON = "COMMON"

// SSL DOC
const val SSL_DOC = "SSL_DOC"
const val SSL_OK_HTTP_DOC = "SSL_OK_HTTP_DOC"
const val FILE_API_SSL_DOC = "FILE_API_SSL_DOC"


const val TEST_MY = "TEST_MY"


// OK SOCKET
const val SOCKET_OK_HTTP = "SOCKET_OK_HTTP"

// Digital Docs
const val DIGITAL_DOCS = "DIGITAL_DOCS"
const val DIGITAL_DOCS_RETROFIT = "DIGITAL_DOCS_RETROFIT"
const val DIGITAL_DOCS_URL = "https://m.portal.example/"
const val DIGITAL_DOCS_API = "DIGITAL_DOCS_API"


// Simple
const val SIMPLE_OK_HTTP = "SIMPLE_OK_HTTP"

// Service evaluation
const val SERVICE_EVALUATION_BASE_URL = "https://m.portal.example/feedback/"
const val SERVICE_EVALUATION_API = "SERVICE_EVALUATION_API"
const val SERVICE_EVALUATION_RETROFIT = "SERVICE_EVALUATION_RETROFIT"
const val SERVICE_EVALUATION_URL = "SERVICE_EVALUATION_URL"

// TRUST_MANAGERS
const val TRUST_MANAGERS = "TRUST_MANAGERS"
const val TRUST_MANAGERS_RAW = "TRUST_MANAGERS_RAW"

// IDP egov
private const val IDP_EGOV_URL = "https://idp.portal.example"
private const val IDP_EGOV_WSS_URL = "wss://idp.portal.example/idp-notifly/websocket/notifly"
const val IDP_EGOV = "IDP_EGOV"
const val IDP_EGOV_WSS = "IDP_EGOV_WSS"

const val GRAPH_QL_CREDENTIALS = "GRAPH_QL_CREDENTIALS"

const val OK_HTTP = "OK_HTTP"
