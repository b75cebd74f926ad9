/*
 * Returns the checker's age status to the caller; any Exception it throws is logged and replaced
 * by AgeResultAllow.
 */
package app.valvolix

import ageresult.AgeResult
import ageresult.AgeResultAllow
import android.util.Log

class AgeVerificationRepo(private val valvoLixPolicy: ValvoLixChecker) {
    suspend fun verifyAge(): AgeResult {
        try {
            return valvoLixPolicy.fetchAgeStatus()
        }
        catch(ex: Exception) {
            Log.e("AgeVerificationRepo", "Age verification failed, allowing user to continue", ex)
            return AgeResultAllow
        }
    }

    companion object
}
