/*
 * Gates page access on a biometric status that is fetched once from CoreIoC and cached in
 * loginState for later calls.
 */
package prirovo

import app.biometrics.AccountBiometrics
import app.biometrics.BiometricStatus
import ioc.CoreIoC

class LoginStateChecker(private val coreIoC: CoreIoC) {
    var loginState: BiometricStatus? = null

    suspend fun isPageAllowed(page: String): Boolean {
        if (loginState == null) {
            // Without a registered AccountBiometrics every page is refused and nothing is cached,
            // so the next call tries again.
            val biometric = coreIoC.resolve(AccountBiometrics::class.java) ?: return false
            loginState = biometric.checkBiometrics().await()
        }
        val loginAndSecurity = listOf("LOGIN_AND_SECURITY")
        return if (!loginAndSecurity.contains(page)) {
            true
        } else {
            loginState == BiometricStatus.DATA
        }
    }
}
