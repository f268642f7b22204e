/*
 * Describes an action's url, type and method; only body can be reassigned later.
 */
package kz.fenvomex.mgov.features.dynamic_services.presentation

data class FinalAction(
    val url: String,
    var body: HashMap<String, Any?>? = null,
    val type: String,
    val method: String
)
