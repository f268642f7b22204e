/*
 * Robolectric tests of card capture through BankCardBridge. In the camera test, the test injects
 * the scan result itself. In the NFC test, the reader screen talks to a shadowed IsoDep card. NFC
 * hardware and the NFC system feature are switched on before each page opens. EmvCard replaces
 * IsoDep for the whole class and answers each command by its hex prefix with fixed responses, so
 * the reader completes a full read without a device.
 */
package com.example.social_wallet

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.TagTechnology
import android.content.pm.PackageManager
import android.os.Bundle
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import kz.valrinix.aitupay.mapper.web.card.nfc.CardInfo
import kz.valrinix.aitupay.mapper.web.card.nfc.NfcCardNumberActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
// card.io ships Java 7 classes without stack maps; instrumenting them lets the JVM verify them.
@Config(shadows = [BankCardTest.EmvCard::class], instrumentedPackages = ["io.card.payment"])
class BankCardTest {

    private lateinit var page: WalletPage

    @Before
    fun setUp() {
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        page = WalletPage.open()
    }

    @After
    fun tearDown() = page.close()

    @Test
    fun cameraScanAnswersWithTheCard() {
        page.send("BankCardBridge", "cam", "scanCardCamera")
        page.idle()
        // The scan goes out as an activity started for result. Its intent is reused below to route
        // the result back to the page.
        val scan = shadowOf(page.activity).nextStartedActivityForResult
        assertEquals(CardIOActivity::class.java.name, scan.intent.component!!.className)
        // Month and year reach the page as strings, and the month is not padded: 7 becomes "7".
        val result = Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, CreditCard("4111111111111111", 7, 2030, null, null, null))
        shadowOf(page.activity).receiveResult(scan.intent, Activity.RESULT_OK, result)

        val card = page.awaitReply("cam").data()
        assertEquals("4111111111111111", card["cardNumber"].asString)
        assertEquals("7", card["expirationMonth"].asString)
        assertEquals("2030", card["expirationYear"].asString)
    }

    @Test
    fun nfcScanReadsTheEmvCard() {
        val adapter = NfcAdapter.getDefaultAdapter(page.activity)
        shadowOf(adapter).setEnabled(true)
        assertTrue(page.call("BankCardBridge", "checkNfcEnabled").data()["enabled"].asBoolean)

        // The request is sent with the id "nfc" so that awaitReply can pick out the later answer.
        page.send("BankCardBridge", "nfc", "scanCardNfc")
        page.idle()
        val scan = shadowOf(page.activity).nextStartedActivityForResult
        assertEquals(NfcCardNumberActivity::class.java.name, scan.intent.component!!.className)

        // The reader screen, given a tag, answers with what it read from the card.
        val reader = Robolectric.buildActivity(NfcCardNumberActivity::class.java, scan.intent).setup()
        // The tag arrives as a new intent carrying EXTRA_TAG. The read finishes inside this call,
        // so the result code is already set on the next line.
        reader.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, isoDepTag()))
        val readerShadow = shadowOf(reader.get())
        assertEquals(Activity.RESULT_OK, readerShadow.resultCode)
        // The month comes back zero-padded as "03", unlike the camera path.
        val cardInfo = readerShadow.resultIntent.getSerializableExtra("CARD_INFO", CardInfo::class.java)!!
        assertEquals(CardInfo("4111111111111111", "03", "2027"), cardInfo)

        // The reader's own result code and intent are handed to the page unchanged, which
        // completes the route back to the bridge.
        shadowOf(page.activity).receiveResult(scan.intent, readerShadow.resultCode, readerShadow.resultIntent)
        val card = page.awaitReply("nfc").data()
        assertEquals("4111111111111111", card["cardNumber"].asString)
        assertEquals("2027", card["expirationYear"].asString)
    }

    /**
     * Builds a Tag through its hidden constructor with a four-byte id, a single ISO_DEP technology
     * with empty extras, and a null service handle.
     */
    private fun isoDepTag(): Tag = ReflectionHelpers.callConstructor(
        Tag::class.java,
        ClassParameter.from(ByteArray::class.java, byteArrayOf(1, 2, 3, 4)),
        ClassParameter.from(IntArray::class.java, intArrayOf(TagTechnology.ISO_DEP)),
        ClassParameter.from(Array<Bundle>::class.java, arrayOf(Bundle())),
        ClassParameter.from(Int::class.javaPrimitiveType, 0),
        ClassParameter.from(Long::class.javaPrimitiveType, 0L),
        ClassParameter.from(Class.forName("android.nfc.INfcTag"), null),
    )

    /** An EMV payment card behind IsoDep: answers each APDU the reader sends. */
    @Implements(IsoDep::class)
    class EmvCard : ShadowIsoDep() {

        @Implementation
        override fun transceive(command: ByteArray): ByteArray {
            val hex = command.hex()
            return when {
                hex.startsWith("00A40400") -> {
                    // Byte 4 holds the name's length and the name starts at byte 5. For the
                    // 14-character directory name this copies bytes 5 to 18.
                    val name = command.copyOfRange(5, 5 + command[4].toInt())
                    when {
                        // The directory answer carries a single entry holding AID, so the name the
                        // reader can select next is AID.
                        String(name) == "2PAY.SYS.DDF01" ->
                            tlv("6F", tlv("84", name) + tlv("A5", tlv("BF0C", tlv("61", tlv("4F", AID) + tlv("87", "01".bytes())))))
                        name.contentEquals(AID) -> tlv("6F", tlv("84", AID) + tlv("A5", tlv("50", "VISA".toByteArray())))
                        else -> NOT_FOUND
                    }
                }
                // A fixed answer, whatever options the reader sends with the command.
                hex.startsWith("80A8") -> tlv("77", tlv("82", "0000".bytes()) + tlv("94", "08010100".bytes()))
                // The one record carries the card number and the expiry that the test expects back
                // in CardInfo.
                hex.startsWith("00B2010C") -> tlv("70", tlv("57", "4111111111111111D27032010000000000".bytes()) + tlv("5A", "4111111111111111".bytes()) + tlv("5F24", "270331".bytes()))
                else -> NOT_FOUND
            }.let { if (it === NOT_FOUND) it else it + OK }
        }

        @Implementation
        protected fun getHistoricalBytes(): ByteArray = byteArrayOf()

        private companion object {
            val AID = "A0000000031010".bytes()
            val OK = "9000".bytes()
            val NOT_FOUND = "6A82".bytes()

            // Two hex digits make one byte: "9000" becomes the two bytes 0x90 and 0x00.
            fun String.bytes(): ByteArray = chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            fun ByteArray.hex(): String = joinToString("") { "%02X".format(it) }
            // Tag bytes, then one length byte, then the value. tlv("4F", AID) gives 4F, 07 and the
            // 7 AID bytes, 9 bytes in all. Only the low 8 bits of the size are kept.
            fun tlv(tag: String, value: ByteArray): ByteArray = tag.bytes() + byteArrayOf(value.size.toByte()) + value
        }
    }
}
