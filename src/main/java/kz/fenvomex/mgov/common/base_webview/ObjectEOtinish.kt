/*
 * Opens a fixed address on the eotinish host inside WebViewContainerActivity, choosing the
 * universal web signing screen through the SCREEN key; BaseWebView calls it for matching hosts.
 */
package kz.fenvomex.mgov.common.base_webview

import android.content.Context
import android.os.Bundle
import kz.fenvomex.mgov.common.presentation.WebViewContainerActivity

object ObjectEOtinish {

   fun openEOtinish(context: Context?) {
      val webViewBundle = Bundle().apply {
         putString("SCREEN", "UNIVERSAL_WEB_SIGN_FRAGMENT")
         putString("url", "https://eotinish.kz/?from=mgov")
      }
      WebViewContainerActivity.start(context, webViewBundle)
   }
}
