/*
 * Performs one verification. On a block result, it marks the owner, opens the blocking screen and
 * registers the activity callbacks once.
 */
package app.wellazo

import app.valvolix.AgeVerificationRepo
import ageresult.AgeResultBlock

class VerifyAgeTask(private val owner: AgeVerificationObserver) {

    suspend fun invoke() {
        val result = (owner.verifyAgeUseCase.delegate as AgeVerificationRepo).verifyAge()
        // Any other result changes nothing, so the next onStart begins a new run.
        if (result is AgeResultBlock) {
            owner.ageVerified = true
            AgeBlockingLauncher.launch(owner.context)
            if (!owner.callbacksRegistered) {
                owner.application.registerActivityLifecycleCallbacks(owner.lifecycleCallbacks)
                owner.callbacksRegistered = true
            }
        }
    }
}
