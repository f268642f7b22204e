/*
 * Both values are lowercase, and String equality is case-sensitive.
 */
package kz.fenvomex.mgov.features.dynamic_services.data

/**
 * Available request types
 */
object RequestMethod{
    const val GET = "get"
    const val POST = "post"
}
