/*
 * Covers the personal data section in two tests. One checks the name, IIN and e-mail shown from a
 * fresh profile answer, and that tapping the IIN copies it to the clipboard. The other types a new
 * e-mail, saves it and checks the request body and the shown value.
 */
package kz.fenvomex.mgov.profile

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.EmailEditText
import kz.fenvomex.mgov.common.widgets.LabelCustomViewCopy
import kz.fenvomex.mgov.profile.ProfileTab.await
import kz.fenvomex.mgov.profile.ProfileTab.server
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileInfoTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() { server }
    }

    @Test
    fun personalDataIsShownAndTheIinCopies() {
        server.answer("GET", "/mobile/profile", ProfileTab.PROFILE.replace("ivan@", "new@"))
        val screen = ProfileTab.open(R.id.profileIconItem, "PROFILE_INFO")

        val fio = screen.findViewById<TextView>(R.id.myProfileText)
        await { fio.text.contains("Ivanov Ivan") }
        assertEquals(ProfileTab.SSO, server.last("GET", "/mobile/profile").header("sso"))
        val iin = screen.findViewById<LabelCustomViewCopy>(R.id.iinView)
        assertEquals(ProfileTab.IIN, iin.getValueText())
        assertEquals("new@mail.test", screen.findViewById<EmailEditText>(R.id.emailView).getValueText())

        // The copy is triggered on the inner value view, not on the LabelCustomViewCopy itself.
        iin.findViewById<TextView>(R.id.value).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(ProfileTab.IIN, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun emailChanges() {
        server.answer("GET", "/mobile/profile", ProfileTab.PROFILE)
        server.answer("PUT", "/mobile/profile/email", "{}")
        // tvFullname1 is another row on the profile tab that opens the same PROFILE_INFO section.
        val screen = ProfileTab.open(R.id.tvFullname1, "PROFILE_INFO")
        val email = screen.findViewById<EmailEditText>(R.id.emailView)
        await { email.getValueText() == "ivan@mail.test" }

        email.findViewById<EditText>(R.id.emailInputText).setText("ivan.new@mail.test")
        email.findViewById<View>(R.id.saveButton).performClick()

        await { server.requests().any { it.method == "PUT" && it.path == "/mobile/profile/email" } }
        // The body is exactly one JSON field, email.
        assertEquals("{\"email\":\"ivan.new@mail.test\"}", server.last("PUT", "/mobile/profile/email").body)
        assertEquals("ivan.new@mail.test", email.getValueText())
    }
}
