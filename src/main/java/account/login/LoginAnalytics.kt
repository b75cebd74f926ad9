/*
 * Builds analytics events for the login flow and hands them to AccountLogger from a coroutine. The
 * two public track helpers gather event-specific fields and pass them to trackEvent. trackEvent
 * adds the shared fields: module or timestamp, login status from SessionManager, site version and
 * platform, and jurisdiction from the buffered core config. SessionManager must be registered in
 * CoreIoC, or the launched job throws before anything is logged.
 */
package account.login

import app.accountflow.AccountLogger
import app.auth4.LoginFailedAnalyticsData
import ioc.CoreIoC
import app.domain.CasinoDomain
import app.domain.ICoreConfig as CoreConfig
import app.domain.Country
import app.domain.DfsAppDomain
import app.domain.DraftAppDomain
import app.domain.NewVenturesDomain
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain
import auth.session.LoginState as SessionState
import app.session3.SessionManager
import app.ui3.regionOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LoginAnalytics(
    private val getDeviceMarkerUseCase: EmailMarkerLookup,
    private val logEventUseCase: AccountLogger,
    private val ioc: CoreIoC,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * The link URL is the fixed login path, whatever the link text is.
     */
    fun trackQuadeDexCtaClick(linkText: String) {
        val params = mapOf<String, Any?>(
            "Link Text" to linkText,
            "Link URL" to LOGIN_PATH
        )
        trackEvent(evt = "Fit For Play CTA Clicked", extraParams = params)
    }

    fun trackLoginFailure(email: String, failureInfo: LoginFailedAnalyticsData) {
        // Sent as the string "true" or "false", depending on whether a device marker is stored for
        // this email.
        val deviceRememberedStr =
            (getDeviceMarkerUseCase.findMarkerByEmail(email) != null).toString()

        // A missing error code becomes "-1" and a missing attempt count becomes 0, so these keys
        // always carry a value.
        val params = mapOf<String, Any?>(
            "2FA Device Remembered" to deviceRememberedStr,
            "Error Code" to (failureInfo.errorCode ?: "-1"),
            "Error Summary" to failureInfo.errorSummary,
            "Remaining Login Attempts" to (failureInfo.remainingLoginAttempts ?: 0)
        )


        trackEvent(evt = "Login Failed", extraParams = params)
    }

    /**
     * Returns the launched Job, so callers return before the event is logged. Source defaults to
     * Biometrics.
     */
    fun trackEvent(
        source: LoginSource = LoginSource.Biometrics,
        evt: String,
        extraParams: Map<String, Any?> = emptyMap(),
    ) = coroutineScope.launch {
        val dataJson = JSONObject()
        when (source) {
            LoginSource.Biometrics -> dataJson.put("Module", MODULE_BIOMETRICS)
            // Adds a timestamp with no year, such as "03-14 09:05:07:042", formatted in the root
            // locale so digits don't vary with the device locale.
            LoginSource.TimeOnSite -> {
                val sdf = SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.ROOT)
                dataJson.put("timestamp", sdf.format(Date()))
                dataJson.put("level", LOG_LEVEL_INFO)
            }
        }

        val loginStatus = getLoginStatus()
        dataJson.put("Login Status", loginStatus)
        val siteVersion = SITE_VERSION_NATIVE
        val sitePlatform = SITE_PLATFORM_ANDROID

        dataJson.put("Site Version", siteVersion)
        dataJson.put("Site Platform", sitePlatform)


        val config = ioc.get(CoreConfig::class.java)
            ?.firstBufferedValue()
        // When no config value is buffered yet, both jurisdiction keys are left out of the event.
        if (config != null) {
            // Each app domain keeps its region in its own property
            val region = when (val domain = config.appDomain) {
                is DfsAppDomain -> domain.region
                is CasinoDomain -> domain.region
                is NewVenturesDomain -> domain.region
                is SportsbookDomain -> domain.region
                is DraftAppDomain -> domain.region
                is RacingAppDomain -> domain.region
            }
            // A null region is passed as null, and org.json drops a key put with a null value, so
            // Jurisdiction is then absent.
            val result = region?.lowercase()
            dataJson.put(
                "Jurisdiction",
                result
            )
            val nationalJurisdiction = when (regionOf(config.environment)) {
                Country.USA -> "usa"
                Country.CANADA -> "canada"
            }


            dataJson.put("National Jurisdiction", nationalJurisdiction)

        }
        dataJson.put("UM Name", "account")

        // Extra params are written last, so a key such as "Login Status" here overwrites the
        // shared value, and a null value removes it.
        extraParams.forEach {
            dataJson.put(it.key, it.value)
        }
        val params = dataJson.toString()


        // The level is "info" only for TimeOnSite events and null for the others.
        val timestampInCommonFormat = if (source == LoginSource.TimeOnSite) LOG_LEVEL_INFO else null


        logEventUseCase.log(
            data = params,
            name = evt,
            vendorTag = LOGGER_PREFIX,
            level = timestampInCommonFormat
        )
    }


    /**
     * Suspends until the session resolves. Any state other than AUTHENTICATED is reported as
     * logged_out.
     */
    private suspend fun getLoginStatus(): String {
        val sessionManager =
            ioc.get(SessionManager::class.java) ?: throw IllegalArgumentException(
                "Please make sure to register SessionManager on CoreIoC"
            )
        val rt = when (sessionManager.getSession().await()) {
            SessionState.AUTHENTICATED -> {
                "logged_in"
            }

            else -> "logged_out"
        }
        return rt
    }

    private companion object {
        const val LOGGER_PREFIX = "Amplitude"
        const val SITE_PLATFORM_ANDROID = "android"
        const val SITE_VERSION_NATIVE = "native"
        const val LOG_LEVEL_INFO = "info"
        const val MODULE_BIOMETRICS = "biometric_login"
        const val LOGIN_PATH = "/login"

    }
}
