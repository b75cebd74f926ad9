/*
 * Runs age verification when its lifecycle owner starts. After a block, it reopens the blocking
 * screen on every later start instead.
 */
package app.wellazo

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AgeVerificationObserver(
    val context: Context,
    val application: Application,
    val verifyAgeUseCase: VerifyAgeUseCase,
    val mainScope: CoroutineScope,
) : DefaultLifecycleObserver {

    /**
     * An active job keeps a second run from starting, while a finished or cancelled one is
     * replaced.
     */
    var verificationJob: Job? = null

    /**
     * Written from the verification coroutine and read in onStart.
     */
    @Volatile
    var ageVerified = false

    /**
     * Keeps the activity callbacks from being registered twice.
     */
    var callbacksRegistered = false

    val lifecycleCallbacks = AgeBlockingActivityCallbacks()

    // Once blocked, the blocking screen is shown again; otherwise a single verification run is started.
    override fun onStart(owner: LifecycleOwner) {
        if (ageVerified) {
            AgeBlockingLauncher.launch(context)
        } else {
            val current = verificationJob
            if (current == null || !current.isActive) {
                verificationJob = mainScope.launch { VerifyAgeTask(this@AgeVerificationObserver).invoke() }
            }
        }
    }
}
