/*
 * Turns biometric prompt callbacks into AuthResult values and emits them on a shared flow,
 * launching each emission in the given scope. Error codes become either a cancellation or a
 * failure. A success that carries no cipher is also reported as a failure.
 */
package app.biometrics2

import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

public class AuthCallback(val scope: CoroutineScope) : AuthenticationCallback() {

    /**
     * With the default settings there is no replay or buffer, so a result emitted while nothing
     * collects is dropped.
     */
    val channel: MutableSharedFlow<AuthResult> = MutableSharedFlow()
    public val flow: SharedFlow<AuthResult> = channel.asSharedFlow()

    /** The same results as [flow]. */
    public val resultFlow: SharedFlow<AuthResult> get() = flow

    public override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        // These error codes are reported as a cancellation, all others as a failure
        val errorKind = when (errMsgId) {
            10,
            5,
            13,
            3,
            -> ErrorKind.Cancelled
            else -> ErrorKind.Failure
        }
        // The callback method cannot suspend, so the suspending emit runs in a coroutine started
        // in scope.
        scope.launch { channel.emit(errorKind) }
    }

    public override fun onAuthenticationSucceeded(result: AuthenticationResult) {
        val cipher: Cipher? = result.cryptoObject?.cipher as Cipher?
        if (cipher == null) {
            scope.launch { channel.emit(ErrorKind.Failure) }
            return
        }
        scope.launch { channel.emit(AuthSuccess(cipher)) }
    }
}
