/*
 * Wraps the XML text that both generate calls of the repository return.
 */
package kz.fenvomex.mgov.features.services.p250.data

class P250ResponseXML(val xml: String)
