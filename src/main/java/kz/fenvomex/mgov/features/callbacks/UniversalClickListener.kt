/*
 * Callback contract reporting a clicked list position along with an untyped list object.
 */
package kz.fenvomex.mgov.features.callbacks

interface UniversalClickListener {
    fun onListClick(position: Int, _list: Any)
}
