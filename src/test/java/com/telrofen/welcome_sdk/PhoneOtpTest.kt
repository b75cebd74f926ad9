/*
 * Runs a flow of a phone module, an OTP module and an AES module against the local SdkServer under
 * Robolectric, with each screen built from the intent the SDK starts. The listener, the screens
 * and the server share the test's state: callbacks append one line each to heard, and every
 * request lands in server.requests as "path body" and in server.queries as "path?query". The order
 * is fixed: the phone screen must finish before openScreen can find the OTP screen's intent. Each
 * compare answer must be set before its Submit click.
 */
package com.telrofen.welcome_sdk

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.Otp
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.results.OtpResult
import com.telrofen.welcome_sdk.results.PhoneNumberResult
import com.telrofen.welcome_sdk.ui.phone_number.PhoneNumberActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Phone number and OTP: a flow's phone module (the SDK set up on a server on 127.0.0.1) opens its screen, which
 * formats the number as typed, refuses an invalid one and adds a valid one (omni/add/phone); the OTP module's screen
 * has the code sent, refuses a wrong code with its error and ends the module on the right one; the listener hears
 * both results and the next module opens.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneOtpTest {

    private val server = SdkServer()
    /**
     * Holds one line per listener callback, in order, so the asserts can check both which
     * callbacks ran and how many.
     */
    private val heard = mutableListOf<String>()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs after each test, failing ones included, so that the server's port is released.
     */
    @After
    fun stop() {
        server.stop()
        com.cylanix.container.stopContainer()
    }

    private fun openScreen(): PhoneNumberActivity {
        // Robolectric's nextStartedActivity removes the intent it returns, so a second call yields
        // the OTP screen's intent and not the phone screen's again.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PhoneNumberActivity::class.java.name, intent.component!!.className)
        // The setup() call drives the activity through create, start and resume, so its views
        // exist for findViewById.
        return Robolectric.buildActivity(PhoneNumberActivity::class.java, intent).setup().get()
    }

    @Test
    fun theNumberIsAddedAndOnlyTheRightCodeEndsTheOtpModule() {
        val wrapper = server.startSdk()
        val flow = FlowConfig.Builder().addModule(Phone()).addModule(Otp()).addModule(AES()).build()
        IncodeWelcome.getInstance().handleModules(wrapper, flow, object : IncodeWelcome.OnboardingListener() {
            override fun onAddPhoneNumberCompleted(result: PhoneNumberResult) { heard += "phone ${result.phone}" }
            override fun onOtpVerified(result: OtpResult) { heard += "otp ${result.resultCode}" }
            override fun onUserCancelled() { heard += "cancelled" }
            override fun onError(error: Throwable) { heard += "error ${error.message}" }
        })

        val phoneScreen = openScreen()
        val number = phoneScreen.findViewById<EditText>(R.id.editTextPhoneNumber)
        number.setText("2015550123")
        // The ten typed digits come back grouped as "(201) 555-0123".
        assertEquals("(201) 555-0123", number.text.toString())
        // Five digits are too few, so Continue shows the invalid-number error instead of adding
        // the number.
        number.setText("20155")
        phoneScreen.findViewById<TextView>(R.id.btnContinue).performClick()
        assertEquals(app.getString(R.string.onboard_sdk_phone_number_invalid), number.error.toString())
        // A refused number is neither reported to the listener nor sent to omni/add/phone.
        assertTrue(heard.isEmpty() && server.requests.none { it.startsWith("/omni/add/phone") })
        number.setText("2015550123")
        phoneScreen.findViewById<TextView>(R.id.btnContinue).performClick()
        // The add request is answered on the server's thread, so the main looper is idled until
        // the callback arrives.
        idleUntil { heard.isNotEmpty() }
        // The formatted input reaches the listener as "+12015550123", with the separators dropped
        // and "+1" added in front.
        assertEquals(listOf("phone +12015550123"), heard)
        assertTrue(server.requests.contains("""/omni/add/phone {"phone":"+12015550123"}"""))
        assertTrue(phoneScreen.isFinishing)

        // This is set before the OTP screen opens, so the first code compared gets a failed
        // answer.
        server.answers["/omni/compare/otp"] = """{"success":false}"""
        val otpScreen = openScreen()
        idleUntil { server.queries.contains("/omni/send/otp?communicationchannel=SMS") }
        val code = otpScreen.findViewById<OtpTextView>(R.id.otpInput).getChildAt(0) as EditText
        val error = otpScreen.findViewById<TextView>(R.id.txtError)
        code.setText("111111")
        otpScreen.findViewById<TextView>(R.id.btnSubmit).performClick()
        idleUntil { error.text.isNotEmpty() }
        assertEquals(app.getString(R.string.onboard_sdk_otp_wrong_code), error.text.toString())
        // The wrong code only shows the error, so heard still holds just the phone line.
        assertEquals(1, heard.size)

        server.answers["/omni/compare/otp"] = """{"success":true}"""
        code.setText("424242")
        otpScreen.findViewById<TextView>(R.id.btnSubmit).performClick()
        // A request body that contains AE_SIGNATURE is taken as a sign that the AES module has
        // started after the OTP module ended.
        idleUntil { heard.size == 2 && server.requests.any { it.contains("AE_SIGNATURE") } }
        assertEquals("otp SUCCESS", heard[1])
        // Both submitted codes reach the server in order, and each is sent with channel SMS.
        assertEquals(listOf("/omni/compare/otp?code=111111&channel=SMS", "/omni/compare/otp?code=424242&channel=SMS"),
            server.queries.filter { it.startsWith("/omni/compare/otp") })
        assertTrue(otpScreen.isFinishing)
    }
}
