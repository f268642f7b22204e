package kz.gov.quaberex.reference;

/**
 * How a request reaches the OCSP or TSA service: GET with the request in the path, or POST.
 */
public enum KNCAServiceRequestMethod {
	GET,
	POST
}
