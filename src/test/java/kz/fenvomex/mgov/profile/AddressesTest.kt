/*
 * Checks the profile addresses section. The test answers the addresses request, opens the section
 * through ProfileTab, and reads the registered, temporary and birth addresses from their label
 * views. It then taps the RKA value to see it copied. The server and the await helper come from
 * ProfileTab.
 */
package kz.fenvomex.mgov.profile

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.LabelCustomView
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy
import kz.fenvomex.mgov.profile.ProfileTab.await
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AddressesTest {

    companion object {
        /**
         * Only reads ProfileTab.server before the test; nothing else happens here.
         */
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun registeredTemporaryAndBirthAddressesAreShownAndCopy() {
        // ProfileTab.section wraps the addressList JSON for the answer. The entries are
        // distinguished by type, and the birth-place entry has country, district and region names
        // instead of a text value.
        server.answer("GET", "/mobile/profile/addresses", ProfileTab.section(""""addressList":[
            {"id":1,"type":"REG_ADDRESS","textValue":{"ruText":"Astana, Abay 1"},"beginDate":"01.02.2010","rka":"0201000123"},
            {"id":2,"type":"TEMP_REG_ADDRESS","textValue":{"ruText":"Almaty, Dostyk 5"},"beginDate":"03.04.2020","rka":"0301000456"},
            {"id":3,"type":"BIRTH_PLACE","countryName":{"ruText":"Kazakhstan"},"districtsName":{"ruText":"Bukhar-Zhyrau"},
             "regionName":{"ruText":"Karaganda"}}]"""))
        val screen = ProfileTab.open(R.id.addressesSection, "ADDRESSES")

        val registered = screen.findViewById<LabelCustomViewCopy>(R.id.addressView)
        // Waiting on the registered address ensures the answer is shown before the request and the
        // other views are checked.
        await { registered.getValueText() == "Astana, Abay 1" }
        val request = server.last("GET", "/mobile/profile/addresses")
        assertEquals(ProfileTab.SSO, request.header("sso"))
        // The trgps header is only required to be non-empty.
        assertTrue(request.header("trgps").isNotEmpty())
        assertEquals("01.02.2010", screen.findViewById<LabelCustomView>(R.id.registrationDate).valueText)
        assertEquals("Almaty, Dostyk 5", screen.findViewById<LabelCustomViewCopy>(R.id.tempAddressView).getValueText())
        // The birth place is shown as country, district and region joined with a comma and a
        // space.
        assertEquals("Kazakhstan, Bukhar-Zhyrau, Karaganda", screen.findViewById<LabelCustomViewCopy>(R.id.birthFullName).getValueText())

        val rka = screen.findViewById<LabelCustomViewCopy>(R.id.addressRka)
        // Clicking the RKA label's value text copies 0201000123, taken from the REG_ADDRESS entry,
        // to the clipboard.
        rka.findViewById<TextView>(R.id.value).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("0201000123", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
