package kz.valrinix.aitupay.mapper.auth

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.example.social_wallet.WalletPage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import kz.valrinix.aitupay.mapper.auth.domain.AuthInteractor
import kz.valrinix.aitupay.mapper.auth.domain.model.AuthCodeResult
import kz.valrinix.aitupay.mapper.auth.domain.model.Registration
import kz.valrinix.aitupay.mapper.auth.domain.model.RegisterPhoneResult
import kz.valrinix.aitupay.mapper.auth.domain.model.SignInResult
import kz.valrinix.aitupay.mapper.auth.domain.model.SignUpResult
import kz.valrinix.aitupay.mapper.common.core.crypto.HashingUtils
import kz.valrinix.aitupay.mapper.common.network.errors.IgnoredException
import kz.valrinix.aitupay.mapper.confirmation.model.SmsCode
import kz.valrinix.aitupay.mapper.user.model.PhoneNumber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/**
 * The native sign-up and sign-in (nothing in the program starts it) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {

    private val server = StandInServer()
    private lateinit var page: WalletPage

    @Before
    fun setUp() {
        // The server address is a setting kept in the SDK preferences.
        RuntimeEnvironment.getApplication().run {
            // commit writes synchronously, so the address and port are stored before
            // WalletPage.open runs.
            getSharedPreferences("${packageName}_mapper_preferences", Context.MODE_PRIVATE).edit()
                .putString("ADDRESS_KEY", "127.0.0.1").putInt("PORT_KEY", server.port()).commit()
        }
        page = WalletPage.open()
    }

    @After
    fun tearDown() {
        page.close()
        server.close()
    }

    @Test
    fun registerThenSignInByPin() = runBlocking {
        val auth = GlobalContext.get().get<AuthInteractor>()
        // The same phone object goes into the register-complete and sign-in answers, so both
        // report the same number.
        val phone = """{"rawValue":"+77012345678","numberCountryCode":"7","localeCode":"KZ"}"""
        server.answer("POST", "/api/v1/sso/register", """{"smsTtl":60,"continuously":false}""")
        server.answer("POST", "/api/v1/sso/confirm", "")
        server.answer("POST", "/api/v1/sso/register-complete", """{"sessionToken":{"token":"T1","idleTime":300},"registrationId":"R1","deviceId":"D1","phone":$phone,"identification":"IDENTIFIED"}""")
        server.answer("GET", "/api/v1/sso/health", "")
        // Any PIN that does not reproduce the registered secret gets the 400 whose error names the
        // totp field.
        server.answer("POST", "/api/v1/sso/signin") { request ->
            val totp = request.json()["totp"].asString
            if (totp == HashingUtils.generateShrinkedTotp(registeredHash())) {
                StandInServer.json(200, """{"sessionToken":{"token":"T2","idleTime":300},"phone":$phone,"identification":"IDENTIFIED"}""")
            } else {
                StandInServer.json(400, """{"message":"wrong","requestTicket":"x","errors":[{"errorCode":"400000","field":"totp","description":""}]}""")
            }
        }
        // R1 is the registrationId that register-complete returned, so it must come back as the
        // current registration and R9 as another one.
        server.answer("GET", "/api/v1/sso/registrations", """{"registrations":[{"registrationId":"R1","deviceType":"ANDROID","model":"m1"},{"registrationId":"R9","deviceType":"IOS","model":"m9"}]}""")

        assertEquals(RegisterPhoneResult.SUCCESS, auth.register(PhoneNumber("+7 701 234 56 78")))
        // Spaces are stripped before comparing, so the check holds whether or not the interactor
        // keeps the input's formatting.
        assertEquals("+77012345678", server.last("POST", "/api/v1/sso/register").json()["username"].asJsonObject["rawValue"].asString.replace(" ", ""))
        assertEquals(AuthCodeResult.Success, auth.sendSmsCode(SmsCode.Valid("1234")))
        assertEquals("1234", server.last("POST", "/api/v1/sso/confirm").json()["code"].asString)

        // The PIN 2580 set here is the one that signInByPinCode must reproduce below.
        val signUp = auth.registerComplete("2580", null)
        assertTrue(signUp is SignUpResult.Success)
        assertTrue(auth.isRegistered())

        val signIn = auth.signInByPinCode("2580")
        // signIn.toString() is the failure message, so a wrong result shows what came back.
        assertTrue(signIn.toString(), signIn is SignInResult.Success)
        // Requests after sign-up carry the session token.
        assertEquals("Bearer T1", server.last("POST", "/api/v1/sso/signin").header("authorization"))

        val registrations = auth.getRegistrations()
        assertTrue(registrations[0] is Registration.Current)
        assertEquals("R9", (registrations[1] as Registration.Other).registrationId)
    }

    @Test
    fun serverErrorsBecomeSignInResults() = runBlocking {
        val auth = GlobalContext.get().get<AuthInteractor>()
        server.answer("POST", "/api/v1/sso/register-complete", """{"sessionToken":{"token":"T1","idleTime":300},"registrationId":"R1","deviceId":"D1","phone":{"rawValue":"+77012345678"},"identification":"IDENTIFIED"}""")
        // A 400 whose error has field totp must map to WrongPin.
        server.answer("POST", "/api/v1/sso/signin", 400, """{"message":"wrong","requestTicket":"x","errors":[{"errorCode":"400000","field":"totp","description":"bad"}]}""")
        // The result is not checked; the call only has to leave a registration for the sign-ins
        // below.
        auth.registerComplete("2580", null)
        assertEquals(SignInResult.WrongPin, auth.signInByPinCode("0000"))

        // A 406 must map to TemporarilyBlocked, and the description of the 406001 entry, 300,
        // becomes its ttl of 300 seconds.
        server.answer("POST", "/api/v1/sso/signin", 406, """{"message":"blocked","requestTicket":"x","errors":[{"errorCode":"406000","field":"","description":""},{"errorCode":"406001","field":"","description":"300"}]}""")
        val blocked = auth.signInByPinCode("0000") as SignInResult.TemporarilyBlocked
        assertEquals(300, blocked.ttl.seconds)
    }

    @Test
    fun pushResetPinExpiredSessionAndLogout() = runBlocking {
        val auth = GlobalContext.get().get<AuthInteractor>()
        server.answer("POST", "/api/v1/sso/register-complete", """{"sessionToken":{"token":"T1","idleTime":300},"registrationId":"R1","deviceId":"D1","phone":{"rawValue":"+77012345678"},"identification":"IDENTIFIED"}""")
        server.answer("PUT", "/api/v1/sso/push/register", "")
        server.answer("POST", "/api/v1/sso/reset-pin", """{"registrationId":"R2"}""")
        server.answer("DELETE", "/api/v1/sso/deregister", """{"registrations":[]}""")
        // Registrations answers 401 with code 401009, which the expired-session branch below
        // expects.
        server.answer("GET", "/api/v1/sso/registrations", 401, """{"message":"expired","requestTicket":"x","errors":[{"errorCode":"401009","field":"","description":""}]}""")

        auth.registerComplete("2580", null)
        // The device's push token is registered once signed up.
        awaitRequest("PUT", "/api/v1/sso/push/register")

        auth.resetPin("1111")
        assertTrue(server.last("POST", "/api/v1/sso/reset-pin").json()["sharedSecret"].asString.isNotEmpty())

        // An expired session locks the app: the token is dropped and the host is left.
        assertThrows(IgnoredException::class.java) { runBlocking { auth.getRegistrations() } }
        assertTrue(page.activity.isFinishing)

        auth.logout()
        // Deregister must name R2, the id that reset-pin returned, so a successful reset replaced
        // R1 as the stored registration.
        assertEquals("ids=R2", awaitRequest("DELETE", "/api/v1/sso/deregister").query)
        assertFalse(auth.isRegistered())
    }

    @Test
    fun aFailedPinResetKeepsTheOldPin() = runBlocking {
        val auth = GlobalContext.get().get<AuthInteractor>()
        server.answer("POST", "/api/v1/sso/register-complete", """{"sessionToken":{"token":"T1","idleTime":300},"registrationId":"R1","deviceId":"D1","phone":{"rawValue":"+77012345678"},"identification":"IDENTIFIED"}""")
        // A 503 with an empty body must make resetPin throw; runCatching only checks that it
        // failed.
        server.answer("POST", "/api/v1/sso/reset-pin", 503, "")
        server.answer("POST", "/api/v1/sso/signin") { request ->
            if (request.json()["totp"].asString == HashingUtils.generateShrinkedTotp(registeredHash())) {
                StandInServer.json(200, """{"sessionToken":{"token":"T2","idleTime":300},"phone":{"rawValue":"+77012345678"},"identification":"IDENTIFIED"}""")
            } else {
                StandInServer.json(400, """{"message":"wrong","requestTicket":"x","errors":[{"errorCode":"400000","field":"totp","description":""}]}""")
            }
        }
        auth.registerComplete("2580", null)

        assertTrue(runCatching { auth.resetPin("1111") }.isFailure)
        // The server still holds the old PIN's hash, and the old PIN still signs in.
        val signIn = auth.signInByPinCode("2580")
        assertTrue(signIn.toString(), signIn is SignInResult.Success)
    }

    /**
     * Tries 200 times, sleeping 10 ms after each page idle, so it waits at least 2 seconds. It
     * returns the newest matching request, or fails with an AssertionError naming the method and
     * path.
     */
    private fun awaitRequest(method: String, path: String): StandInServer.Request {
        repeat(200) {
            server.requests().lastOrNull { it.method == method && it.path == path }?.let { return it }
            page.idle()
            Thread.sleep(10)
        }
        throw AssertionError("no $method $path")
    }

    private fun StandInServer.Request.json(): JsonObject = JsonParser.parseString(body).asJsonObject

    /**
     * Taken from the latest register-complete request body, the same secret the scripted sign-in
     * answers compare against.
     */
    private fun registeredHash(): String = server.last("POST", "/api/v1/sso/register-complete").json()["sharedSecret"].asString
}
