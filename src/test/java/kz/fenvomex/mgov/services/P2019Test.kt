/*
 * Drives the tax offset-and-refund service through its multi-step flow under Robolectric, with
 * every backend reply registered on the shared test server before the activity opens. Each test
 * signs in, picks options in the step fragments through ServiceRun.pickFirst and waits on visible
 * state with ServiceRun.await. Where the flow hands an XML out for signing, the test completes it
 * with ServiceRun.signWithPin. Checks then read back what the screen shows and what was posted,
 * using server.last for the latest body on a path and server.requests for the whole log. The
 * companion's JSON builders and toTheAccount share the fixtures and the common route to the bank
 * step.
 */
package kz.fenvomex.mgov.services

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.widgets.MGovEditText
import kz.fenvomex.mgov.features.services.p2019.presentation.TaxFinesOffsetAndRefundActivity
import kz.fenvomex.mgov.features.services.p2019.presentation.bank.BankSelectionFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.budgetclassification.BudgetClassificationSelectionFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.firststep.TaxStatementFirstStepFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.returninfo.TaxStatementReturnInfoFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.secondstep.TaxStatementSecondStepFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.setinfo.TaxStatementSetInfoFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.statementsource.TaxStatementSourceFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.statuspage.P2019StatusPageFragment
import kz.fenvomex.mgov.features.services.p2019.presentation.taxstatement.TaxStructuresFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class P2019Test {

    companion object {
        /**
         * Reads ServiceRun.server once before any test in the class, so whatever that access sets
         * up happens before the replies are registered.
         */
        @BeforeClass @JvmStatic fun server() { ServiceRun.server }

        /**
         * The paths registered below are built from these prefixes: API for the dictionary and
         * lookup calls, REST for the statement XML, the signed send and the request state.
         */
        private const val API = "/egovmobile/egov"
        private const val REST = "/e-services/P20.19/rest"
        /**
         * This is the bank row the linear dictionary returns when the request body mentions BANK.
         * Its code is what a repeated account check is expected to carry.
         */
        private const val BANK = """{"id":"7","nameRu":"Halyk","nameKz":"Halyk","nameEn":"Halyk","nameKk":"Halyk","code":"HSBKKZKX","rnn":"600400","bin":"940140000385"}"""

        /**
         * Wraps the given JSON rows into the single list parameter the dictionary replies use.
         * With no rows it yields an empty payload, so params() gives
         * {"data":{"params":[{"id":"list","payload":[]}]}}, which the tests use for a lookup that
         * finds nothing.
         */
        private fun params(vararg rows: String) = """{"data":{"params":[{"id":"list","payload":[${rows.joinToString(",")}]}]}}"""
        /**
         * Builds one tax-office row whose id, code and every name field repeat the given values
         * under the same parent, so two offices differ only by code and name.
         */
        private fun office(code: String, name: String) = """{"id":"$code","title":"Tax office $name","value":{"id":"$code","nameRu":"$name","nameKz":"$name",
            "nameEn":"$name","nameKk":"$name","code":"$code","bin":"990240000111","parent":"6200"}}"""
        /**
         * This is the budget classification row, and its code 101201 is what the refund statement
         * is expected to contain.
         */
        private val KBK = """{"id":"3","title":"Personal income tax","value":{"id":"3","nameRu":"IPN","nameKz":"IPN","nameEn":"PIT","nameKk":"IPN","code":"101201"}}"""

        /** Opens the service and goes, as a refund of an excess payment, to the bank step with the bank and account filled in. */
        private fun toTheAccount(): TaxFinesOffsetAndRefundActivity {
            val screen = ServiceRun.open("P20.19", TaxFinesOffsetAndRefundActivity::class.java).get()
            // pickFirst chooses a row in the given step fragment, the first unless row is passed,
            // and the trailing notes say which choice that row is.
            ServiceRun.pickFirst(screen, TaxStatementFirstStepFragment::class.java)                 // a refund
            screen.findViewById<View>(R.id.fragment_taxes_button_next).performClick()
            ServiceRun.pickFirst(screen, TaxStatementSecondStepFragment::class.java)                // paid in excess
            screen.findViewById<View>(R.id.fragment_taxes_second_step_button_next).performClick()

            // The bank step is only reached after the second step's next click, so its button is
            // awaited rather than looked up at once.
            ServiceRun.await("the bank step") { screen.findViewById<View>(R.id.return_info_reference_bank_button) != null }
            screen.findViewById<View>(R.id.return_info_reference_bank_button).performClick()
            ServiceRun.pickFirst(screen, BankSelectionFragment::class.java)
            // Waiting until no BankSelectionFragment is left keeps the account from being typed
            // while the picker is still on top.
            ServiceRun.await("the bank") { screen.supportFragmentManager.fragments.none { it is BankSelectionFragment } }
            // This account number matches the one in the paymentIbanXml and paymentIbanAccount
            // replies, and the refund test expects it in the statement.
            screen.findViewById<MGovEditText>(R.id.return_info_main_banks_iban_edit_text).setText("KZ12601A000000012345")
            return screen
        }
    }

    @Test
    fun applyForARefundOfOverpaidTax() {
        val server = ServiceRun.server
        server.answer("POST", "$API/referenceBanks/P20.19", params("""{"id":"7","title":"Halyk","value":"HSBKKZKX"}"""))
        server.answer("POST", "$API/paymentIbanXml/P20.19", """{"data":{"params":[{"id":"xml","value":"<iban>KZ12601A000000012345</iban>"}]}}""")
        server.answer("POST", "$API/paymentIbanAccount/P20.19", params("""{"id":"1","title":"ALLOWANCE","value":{"rnn":"600400","iic":"KZ12601A000000012345"}}"""))
        // One path serves two dictionaries here: a body containing BANK gets the bank row, and any
        // other body gets the budget classification row.
        server.answer("POST", "$API/linear/P20.19") { request ->
            StandInServer.json(200, if ("BANK" in request.body) params("""{"id":"7","title":"Halyk","value":$BANK}""")
                else params(KBK))
        }
        // Offices come as a hierarchy. A request without parentId gets office 6201, and one with
        // parentId gets no children, so picking the first row settles on 6201.
        server.answer("POST", "$API/hierarchical/P20.19") { request ->
            StandInServer.json(200, if ("parentId" in request.body) params()
                else params("""{"id":"6201","title":"Tax office Almaly","value":{"id":"6201","nameRu":"Almaly","nameKz":"Almaly","nameEn":"Almaly","nameKk":"Almaly","code":"6201","bin":"990240000111","parent":"6200"}}"""))
        }
        server.answer("POST", "$REST/app/xml", """{"xml":"<statement><iin>${ServiceRun.IIN}</iin></statement>"}""")
        // The request number returned by send-eds is also the key in the request-states path
        // below, so the two must stay equal.
        server.answer("POST", "$REST/app/send-eds", """{"requestNumber":"002201234567"}""")
        server.answer("GET", "$REST/request-states/002201234567", """{"status":"IN_PROCESSING","declarantName":"Aibekov Daniyar",
            "declarantIdentificationNumber":"${ServiceRun.IIN}","updatedDate":1700000000000}""")
        ServiceRun.signIn()
        // The stored PIN and key are needed because both the account check and the statement are
        // signed with a PIN later in the flow.
        ServiceRun.storePinAndKey()

        val screen = toTheAccount()
        screen.findViewById<View>(R.id.return_info_bank_check_iban_button).performClick()
        // The check ends by starting an activity for a result to sign the account XML; a pending
        // started activity is how the test knows that hand-off happened before signWithPin.
        ServiceRun.await("the account XML to sign") { org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivityForResult() != null }
        ServiceRun.signWithPin(screen)
        // The enabled next button is taken as the sign that the signed account check has finished.
        ServiceRun.await("the account check") { screen.findViewById<View>(R.id.fragment_taxes_return_info_button_next).isEnabled }
        screen.findViewById<View>(R.id.fragment_taxes_return_info_button_next).performClick()

        ServiceRun.await("the source step") { screen.findViewById<View>(R.id.source_gos_dohod_button) != null }
        screen.findViewById<View>(R.id.source_gos_dohod_button).performClick()
        ServiceRun.pickFirst(screen, TaxStructuresFragment::class.java)
        // Like the bank picker, the office picker must be gone before the next field is used.
        ServiceRun.await("the tax office") { screen.supportFragmentManager.fragments.none { it is TaxStructuresFragment } }
        screen.findViewById<View>(R.id.source_budget_classification_button).performClick()
        ServiceRun.pickFirst(screen, BudgetClassificationSelectionFragment::class.java)
        ServiceRun.pickFirst(screen, TaxStatementSourceFragment::class.java)                     // tax
        // This amount must appear verbatim in the statement XML checked at the end.
        screen.findViewById<MGovEditText>(R.id.source_amount_edit_text).setText("15000")
        screen.findViewById<View>(R.id.fragment_taxes_request_feature_button).performClick()
        ServiceRun.await("the statement to sign") { org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivityForResult() != null }
        ServiceRun.signWithPin(screen)

        // Awaiting the applicant text as well as the fragment view also waits for the
        // request-states reply to be shown, not only the page.
        ServiceRun.await("the status") { screen.supportFragmentManager.fragments.any { it is P2019StatusPageFragment && it.view != null } &&
            screen.findViewById<TextView>(R.id.applicant)?.text?.contains("Aibekov Daniyar") == true }
        // SignatureValue in the posted body shows that the account check sent the signed XML.
        assertTrue(server.last("POST", "$API/paymentIbanAccount/P20.19").body.contains("SignatureValue"))
        val statement = server.last("POST", "$REST/app/xml").body
        // Each value doubles as the assertion message, so a failure names the one missing. RETURN
        // and EXCESS_AMOUNT_PAID come from the two picks; the rest come from the account,
        // classification, office and amount entered above.
        for (value in listOf("RETURN", "EXCESS_AMOUNT_PAID", "KZ12601A000000012345", "101201", "6201", "15000")) assertTrue(value, value in statement)
        assertTrue(server.last("POST", "$REST/app/send-eds").body.contains("SignatureValue"))
        // Comparing with the app's own string resource keeps the check tied to whatever text
        // R.string.in_processing resolves to.
        assertEquals(screen.getString(R.string.in_processing), screen.findViewById<TextView>(R.id.status_title).text.toString())
    }

    @Test
    fun theAccountCanBeCheckedAgainAfterItPassed() {
        val server = ServiceRun.server
        server.answer("POST", "$API/referenceBanks/P20.19", params("""{"id":"7","title":"Halyk","value":"HSBKKZKX"}"""))
        server.answer("POST", "$API/paymentIbanXml/P20.19", """{"data":{"params":[{"id":"xml","value":"<iban>KZ12601A000000012345</iban>"}]}}""")
        server.answer("POST", "$API/paymentIbanAccount/P20.19", params("""{"id":"1","title":"ALLOWANCE","value":{"rnn":"600400","iic":"KZ12601A000000012345"}}"""))
        server.answer("POST", "$API/linear/P20.19") { request ->
            StandInServer.json(200, if ("BANK" in request.body) params("""{"id":"7","title":"Halyk","value":$BANK}""")
                else params(KBK))
        }
        ServiceRun.signIn()
        ServiceRun.storePinAndKey()
        // Counting the requests already logged lets checks() ignore anything sent before this
        // flow, so its counts start at zero.
        val before = server.requests().size
        fun checks() = server.requests().drop(before).filter { it.path == "$API/paymentIbanAccount/P20.19" }

        val screen = toTheAccount()
        // The second round clicks check again after a passed check and must again ask for a
        // signature and post a new check.
        for (check in 1..2) {
            screen.findViewById<View>(R.id.return_info_bank_check_iban_button).performClick()
            ServiceRun.await("the account XML to sign") { org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivityForResult() != null }
            ServiceRun.signWithPin(screen)
            // Requiring checks().size == check ties each round to its own post; the button state
            // alone would let round two pass on round one's enabled button.
            ServiceRun.await("account check $check") { checks().size == check && screen.findViewById<View>(R.id.fragment_taxes_return_info_button_next).isEnabled }
        }

        // The last check body must still carry the bank code, so the chosen bank survives the
        // first check; the body is used as the failure message.
        assertTrue(checks().last().body, "HSBKKZKX" in checks().last().body)
    }

    @Test
    fun anAccountTheCheckFindsNothingForIsNotConfirmed() {
        val server = ServiceRun.server
        server.answer("POST", "$API/referenceBanks/P20.19", params("""{"id":"7","title":"Halyk","value":"HSBKKZKX"}"""))
        server.answer("POST", "$API/paymentIbanXml/P20.19", """{"data":{"params":[{"id":"xml","value":"<iban>KZ12601A000000012345</iban>"}]}}""")
        // An empty account list from paymentIbanAccount is the case under test.
        server.answer("POST", "$API/paymentIbanAccount/P20.19", params())
        server.answer("POST", "$API/linear/P20.19", params("""{"id":"7","title":"Halyk","value":$BANK}"""))
        ServiceRun.signIn()
        ServiceRun.storePinAndKey()

        val screen = toTheAccount()
        screen.findViewById<View>(R.id.return_info_bank_check_iban_button).performClick()
        ServiceRun.await("the account XML to sign") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        ServiceRun.signWithPin(screen)

        val status = screen.findViewById<TextView>(R.id.bankCheckStatus)
        // Any text in the status label is taken as the check having finished, and the exact
        // message is compared next.
        ServiceRun.await("the account check") { status.text.isNotEmpty() }
        assertEquals(screen.getString(R.string.p2019_bank_status_check_not_confirmed), status.text.toString())
    }

    @Test
    fun theMistakenPaymentDateIsTheDayPickedAlsoAfterARotation() {
        ServiceRun.signIn()
        // The controller is kept, not only the activity, so the screen can be recreated as a
        // rotation would.
        val run = ServiceRun.open("P20.19", TaxFinesOffsetAndRefundActivity::class.java)
        ServiceRun.pickFirst(run.get(), TaxStatementFirstStepFragment::class.java)             // a refund
        run.get().findViewById<View>(R.id.fragment_taxes_button_next).performClick()
        // row = 1 picks the mistaken-payment reason, whose date field is clicked next.
        ServiceRun.pickFirst(run.get(), TaxStatementSecondStepFragment::class.java, row = 1)   // paid by mistake
        run.get().findViewById<View>(R.id.reason_block_additional_payment_date).performClick()
        ServiceRun.await("the date dialog") { run.get().supportFragmentManager.findFragmentByTag("date_picker") != null }

        // recreate rebuilds the activity, so the old reference is dropped and the picker is
        // fetched again by its tag from the new fragment manager.
        val screen = run.recreate().get()
        val picker = screen.supportFragmentManager.findFragmentByTag("date_picker") as DialogFragment
        (picker.dialog as DatePickerDialog).run {
            // Setting the day on the restored dialog and pressing OK checks that its result
            // reaches the new activity's label.
            updateDate(2024, Calendar.MARCH, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Idling the main looper runs the work posted by the click before the label is read.
        shadowOf(Looper.getMainLooper()).idle()
        val date = screen.findViewById<View>(R.id.reason_block_additional_payment_date).findViewById<TextView>(R.id.labelText)
        // The label joins year, month and day with dashes, counting the month from one with no
        // zero padding, so Calendar.MARCH, which is 2, shows as 3.
        assertEquals("2024-3-15", date.text.toString())
    }

    @Test
    fun applyToOffsetOverpaidTaxToAnotherPayer() {
        val server = ServiceRun.server
        // The receiver's name comes from this person lookup and is awaited on the receiver step
        // after the number is typed.
        server.answer("POST", "/mobile/personsGbdfl/P1.21", """{"data":{"params":[{"id":"person","title":"Aibekova Aru"}]}}""")
        // The receiver's office comes from this /mobile path and the source office from the API
        // one, so the statement must hold both 6202 and 6201.
        server.answer("POST", "/mobile/hierarchical/P20.19", params(office("6202", "Esil")))
        server.answer("POST", "$API/hierarchical/P20.19") { request ->
            StandInServer.json(200, if ("parentId" in request.body) params() else params(office("6201", "Almaly")))
        }
        server.answer("POST", "$API/linear/P20.19", params(KBK))
        server.answer("POST", "$REST/app/xml", """{"xml":"<statement><iin>${ServiceRun.IIN}</iin></statement>"}""")
        server.answer("POST", "$REST/app/send-eds", """{"requestNumber":"002201234568"}""")
        server.answer("GET", "$REST/request-states/002201234568", """{"status":"IN_PROCESSING","declarantName":"Aibekov Daniyar",
            "declarantIdentificationNumber":"${ServiceRun.IIN}","updatedDate":1700000000000}""")
        ServiceRun.signIn()
        ServiceRun.storePinAndKey()

        val screen = ServiceRun.open("P20.19", TaxFinesOffsetAndRefundActivity::class.java).get()
        // row = 1 picks an offset, which adds a receiver step before the source step.
        ServiceRun.pickFirst(screen, TaxStatementFirstStepFragment::class.java, row = 1)        // an offset
        screen.findViewById<View>(R.id.fragment_taxes_button_next).performClick()
        ServiceRun.pickFirst(screen, TaxStatementSecondStepFragment::class.java)
        screen.findViewById<View>(R.id.fragment_taxes_second_step_button_next).performClick()

        ServiceRun.await("the receiver step") { screen.findViewById<View>(R.id.receiver_iin_bin_edit_text) != null }
        screen.findViewById<MGovEditText>(R.id.receiver_iin_bin_edit_text).setText("150505600123")
        // The lookup is awaited right after typing, with no click in between.
        ServiceRun.await("the receiver") { screen.findViewById<TextView>(R.id.receiver_name_text_view).text.toString() == "Aibekova Aru" }
        screen.findViewById<View>(R.id.receiver_gos_dohod_button).performClick()
        ServiceRun.pickFirst(screen, TaxStructuresFragment::class.java)
        ServiceRun.await("the receiver's tax office") { screen.supportFragmentManager.fragments.none { it is TaxStructuresFragment } }
        screen.findViewById<View>(R.id.receiver_budget_classification_button).performClick()
        ServiceRun.pickFirst(screen, BudgetClassificationSelectionFragment::class.java)
        // row = 1 here picks a fine, expected as FINE in the statement.
        ServiceRun.pickFirst(screen, TaxStatementSetInfoFragment::class.java, row = 1)           // a fine
        ServiceRun.await("the receiver's data") { screen.findViewById<View>(R.id.fragment_taxes_set_info_button_next).isEnabled }
        screen.findViewById<View>(R.id.fragment_taxes_set_info_button_next).performClick()

        ServiceRun.await("the source step") { screen.findViewById<View>(R.id.source_gos_dohod_button) != null }
        screen.findViewById<View>(R.id.source_gos_dohod_button).performClick()
        ServiceRun.pickFirst(screen, TaxStructuresFragment::class.java)
        ServiceRun.await("the tax office") { screen.supportFragmentManager.fragments.none { it is TaxStructuresFragment } }
        screen.findViewById<View>(R.id.source_budget_classification_button).performClick()
        ServiceRun.pickFirst(screen, BudgetClassificationSelectionFragment::class.java)
        ServiceRun.pickFirst(screen, TaxStatementSourceFragment::class.java)
        screen.findViewById<MGovEditText>(R.id.source_amount_edit_text).setText("8000")
        screen.findViewById<View>(R.id.fragment_taxes_request_feature_button).performClick()
        ServiceRun.await("the statement to sign") { org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivityForResult() != null }
        ServiceRun.signWithPin(screen)

        ServiceRun.await("the status") { screen.supportFragmentManager.fragments.any { it is P2019StatusPageFragment && it.view != null } &&
            screen.findViewById<TextView>(R.id.applicant)?.text?.contains("Aibekov Daniyar") == true }
        val statement = server.last("POST", "$REST/app/xml").body
        // The receiver's number is matched together with its JSON key, so it must appear as the
        // uin field and not just anywhere in the body.
        for (value in listOf("FORWARD_DECLARATION_REQUEST", "\"uin\":\"150505600123\"", "6202", "FINE", "6201", "8000")) assertTrue(value, value in statement)
        assertTrue(server.last("POST", "$REST/app/send-eds").body.contains("SignatureValue"))
        assertEquals(screen.getString(R.string.in_processing), screen.findViewById<TextView>(R.id.status_title).text.toString())
    }

    @Test
    fun aReceiverFoundNeitherAsPersonNorAsOrganizationIsNotAccepted() {
        val server = ServiceRun.server
        // Both registries reply with null data, so the receiver is found neither as a person nor
        // as an organization.
        server.answer("POST", "/mobile/personsGbdfl/P1.21", """{"data":null}""")
        server.answer("POST", "/mobile/gbdulOrganizations/P30.02", """{"data":null}""")
        server.answer("POST", "/mobile/hierarchical/P20.19", params(office("6202", "Esil")))
        server.answer("POST", "$API/hierarchical/P20.19", params())
        server.answer("POST", "$API/linear/P20.19", params(KBK))
        ServiceRun.signIn()

        val screen = ServiceRun.open("P20.19", TaxFinesOffsetAndRefundActivity::class.java).get()
        ServiceRun.pickFirst(screen, TaxStatementFirstStepFragment::class.java, row = 1)
        screen.findViewById<View>(R.id.fragment_taxes_button_next).performClick()
        ServiceRun.pickFirst(screen, TaxStatementSecondStepFragment::class.java)
        screen.findViewById<View>(R.id.fragment_taxes_second_step_button_next).performClick()
        ServiceRun.await("the receiver step") { screen.findViewById<View>(R.id.receiver_gos_dohod_button) != null }
        screen.findViewById<View>(R.id.receiver_gos_dohod_button).performClick()
        ServiceRun.pickFirst(screen, TaxStructuresFragment::class.java)
        ServiceRun.await("the tax office") { screen.supportFragmentManager.fragments.none { it is TaxStructuresFragment } }
        screen.findViewById<View>(R.id.receiver_budget_classification_button).performClick()
        ServiceRun.pickFirst(screen, BudgetClassificationSelectionFragment::class.java)
        ServiceRun.pickFirst(screen, TaxStatementSetInfoFragment::class.java)
        // The number is typed last, after office, classification and kind are set, so the failed
        // lookup is the only thing left to keep next disabled.
        screen.findViewById<MGovEditText>(R.id.receiver_iin_bin_edit_text).setText("150505600999")

        val notFound = screen.getString(R.string.p2019_person_check_iin_not_found)
        // The wait is for the app's not-found string itself, not just any change of the name
        // label.
        ServiceRun.await("the lookups") { screen.findViewById<TextView>(R.id.receiver_name_text_view).text.toString() == notFound }
        // The organization lookup must have been tried with the typed number, so the not-found
        // text follows both lookups failing.
        assertTrue(server.last("POST", "/mobile/gbdulOrganizations/P30.02").body.contains("150505600999"))
        // Next must stay disabled for a receiver that neither lookup found.
        assertTrue(!screen.findViewById<View>(R.id.fragment_taxes_set_info_button_next).isEnabled)
    }
}
