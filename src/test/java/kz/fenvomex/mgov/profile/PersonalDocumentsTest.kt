/*
 * Opens the personal documents section with one identity document and one driving licence
 * answered, and checks how the first row of each list formats them.
 */
package kz.fenvomex.mgov.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kz.fenvomex.mgov.R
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
class PersonalDocumentsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun identityDocumentsAndDrivingLicencesAreListed() {
        // Dates are epoch milliseconds; the row is expected to join the ruText type name and the
        // number with a space.
        server.answer("GET", "/mobile/profile/documents", ProfileTab.section(""""documentList":[{"id":1,
            "documentTypeCode":"002","documentTypeName":{"ruText":"ID card"},"number":"045678912","beginDate":1500000000000,
            "endDate":1815000000000,"issueOrganizationCode":"001","issueOrganizationName":{"ruText":"MVD"}}]"""))
        // The licences come from their own endpoint into a second list, so the two lists are
        // waited on one after the other.
        server.answer("GET", "/mobile/profile/driver-licenses", ProfileTab.section(""""driverLicenseList":[
            {"serial":"KZ","number":"123456","issueDate":1500000000000,"expireDate":1815000000000,"categoriesList":["B","C"]}]"""))
        val screen = ProfileTab.open(R.id.personalDocumentsSection, "PERSONAL_DOCUMENT")

        val documents = screen.findViewById<RecyclerView>(R.id.rvDocuments)
        await { documents.adapter?.itemCount == 1 }
        assertEquals("ID card 045678912", ProfileTab.row(documents, 0).findViewById<TextView>(R.id.tvDocumentName).text)

        val licences = screen.findViewById<RecyclerView>(R.id.driverLicences)
        await { licences.adapter?.itemCount == 1 }
        val licence = ProfileTab.row(licences, 0)
        // Serial and number are expected joined by "№ ", and categoriesList joined by ", ", so B
        // and C read "B, C".
        assertEquals("KZ№ 123456", licence.findViewById<TextView>(R.id.serial).text)
        assertTrue(licence.findViewById<TextView>(R.id.category).text.contains("B, C"))
    }
}
