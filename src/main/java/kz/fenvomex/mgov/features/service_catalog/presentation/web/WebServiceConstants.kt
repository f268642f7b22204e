/*
 * Groups fixed string keys naming the help, digital data, web service, service and status pages,
 * plus a service back URL.
 */
package kz.fenvomex.mgov.features.service_catalog.presentation.web

object WebServiceConstants {

    const val HELP_PAGE = "help_page"
    const val DIGITAL_DATA = "digital_data"
    const val WEB_SERVICE_PAGE = "web_service_page"
    const val SERVICE_BACK_URL = "service_back_url"
    const val SERVICE_PAGE = "service_page"
    const val SERVICE_STATUS_PAGE = "status_page"

}
