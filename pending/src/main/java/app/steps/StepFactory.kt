/*
 * Builds one of three step objects chosen by an integer kind and serves as the initializer for
 * each class's lazyInstance.
 */
package app.steps

import app.util.ApiClient
import session.prefill.PrefillRequest

class StepFactory(private val kind: Int) : () -> Any {

    override operator fun invoke(): Any {
        return when (kind) {
            // 0 gives VfpRequestStep, 1 gives CheckBuilder, and any other value gives
            // RedirectStep; each call makes a new object.
            0 -> {
                VfpRequestStep(ApiClient.lazyInstance.value as ApiClient)
            }

            1 -> {
                // Reading the other two lazy instances here makes the check builder reuse those
                // shared steps.
                CheckBuilder(
                    RedirectStep.lazyInstance.value as RedirectStep,
                    VfpRequestStep.lazyInstance.value as VfpRequestStep,
                    config = PrefillRequest.lazyInstance.value as PrefillRequest
                )
            }

            else -> {
                RedirectStep(ApiClient.lazyInstance.value as ApiClient)
            }
        }
    }

    companion object {
        @JvmField
        val VFP_STEP = StepFactory(0)

        @JvmField
        val CHECK_STEP = StepFactory(1)

        @JvmField
        val REDIRECT_STEP = StepFactory(2)
    }
}
