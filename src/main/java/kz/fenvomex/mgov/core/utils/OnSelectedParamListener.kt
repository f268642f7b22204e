/*
 * A Serializable callback that receives a selected Param, which may be null.
 */
package kz.fenvomex.mgov.core.utils

import java.io.Serializable

import kz.fenvomex.mgov.features.dynamic_services.data.Param

interface OnSelectedParamListener : Serializable {
    fun onSelectedParam(param: Param?)
}
