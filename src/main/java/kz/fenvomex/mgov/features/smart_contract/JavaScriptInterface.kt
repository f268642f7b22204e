package kz.fenvomex.mgov.features.smart_contract

import android.content.Context

/**
 * The "Android" bridge of the smart-contract page. The page's own calls go through the "mobapp"
 * bridge; this one carries the context and exposes no method of its own.
 */
class JavaScriptInterface(private val context: Context)
