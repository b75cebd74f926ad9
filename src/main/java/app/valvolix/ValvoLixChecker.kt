/*
 * Asks the Play Age Signals API for the user's age status and maps the answer to allow or block.
 * requestValvoLix turns the task's success and failure listeners into one suspending result.
 * fetchAgeStatus repeats that request while failures are marked retryable. Failures that cannot be
 * retried, or that run out of retries, end in AgeResultAllow.
 */
package app.valvolix

import ageresult.AgeResult
import ageresult.AgeResultAllow
import ageresult.AgeResultBlock
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.model.AgeSignalsErrorCode
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ValvoLixChecker(
    private val manager: ValvoLixClient
) {
    suspend fun fetchAgeStatus() : AgeResult {
        // With maxRetries 2, a retryable failure on attempts 1 and 2 continues; on attempt 3 the
        // check 3 <= 2 fails, so at most three requests are made.
        var attempt = 0
        val maxRetries = 2

        while(attempt <= maxRetries) {
            attempt++
            when(val result = requestValvoLix())
            {
                is ValvoLixFailure -> {
                    if(result.isRetryable && attempt <= maxRetries) {
                        continue
                    }
                    else {
                        return AgeResultAllow
                    }
                }
                is ValvoLixSuccess -> {
                    return when(result.userStatus) {
                        UserStatus.Verified -> {
                            AgeResultAllow
                        }
                        UserStatus.SupervisedApproval -> {
                            // A missing lower bound counts as 0, so null or 17 blocks and 18
                            // allows.
                            if((result.ageLower ?: 0) >= 18)
                                AgeResultAllow
                            else
                                AgeResultBlock
                        }
                        UserStatus.SupervisedPending,
                        UserStatus.SupervisedDenied -> {
                            AgeResultBlock
                        }
                        // These statuses allow without looking at any age bound.
                        UserStatus.Supervised,
                        UserStatus.Unknown -> {
                            AgeResultAllow
                        }
                    }
                }
            }
        }

        return AgeResultAllow
    }

    private suspend fun requestValvoLix() : ValvoLixResult =
        suspendCancellableCoroutine { continuation ->
            val client = manager as PlayValvoLixClient
            val request = AgeSignalsRequest.builder().build()

            // Whichever listener fires resumes the suspended caller with a ValvoLixResult.
            client.valvoLixManager.checkAgeSignals(request)
                .addOnSuccessListener { result ->
                    continuation.resume(
                        ValvoLixSuccess(
                            userStatus = UserStatus.of(result.userStatus()),
                            ageLower = result.ageLower(),
                            ageUpper = result.ageUpper(),
                            installId = result.installId()
                        )
                    )
                }
                .addOnFailureListener { exception ->
                    if(exception is AgeSignalsException) {
                        // Failures reported by the library keep its error code, and only the codes
                        // listed in isRetryable lead to another attempt.
                        continuation.resume(
                            ValvoLixFailure(
                                errorCode = exception.errorCode,
                                isRetryable = isRetryable(exception.errorCode),
                                message = exception.message ?: "Age signals unavailable"
                            )
                        )
                    }
                    else {
                        // Any other exception gets code -1 and is always treated as retryable.
                        continuation.resume(
                            ValvoLixFailure(
                                errorCode = -1,
                                isRetryable = true,
                                message = exception.message ?: "Unknown error"
                            )
                        )
                    }
                }

            continuation.invokeOnCancellation { }
        }

    /**
     * Maps library error codes to whether a fresh request may succeed; every unlisted code is
     * final.
     */
    private fun isRetryable(errorCode: Int) =
        when(errorCode) {
            AgeSignalsErrorCode.CLIENT_TRANSIENT_ERROR,
            AgeSignalsErrorCode.API_NOT_AVAILABLE,
            AgeSignalsErrorCode.NETWORK_ERROR,
            AgeSignalsErrorCode.INTERNAL_ERROR -> true

            else -> false
        }

    companion object
}
