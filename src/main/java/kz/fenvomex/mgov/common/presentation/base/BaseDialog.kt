package kz.fenvomex.mgov.common.presentation.base

import androidx.appcompat.app.AppCompatDialogFragment
import kz.fenvomex.mgov.MGovApp

open class BaseDialog : AppCompatDialogFragment() {
    /**
     * Throws if the dialog is not attached or the application is not MGovApp.
     */
    fun getMGovApplication() = requireActivity().application as MGovApp

    /**
     * The same application, for the callers that read it as a property.
     */
    val mGovApplication: MGovApp
        @JvmName("mGovApplication") get() = getMGovApplication()
}
