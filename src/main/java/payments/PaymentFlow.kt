/*
 * Settles one pending payment request when a success or error event arrives. The public
 * constructors pick a mode: kind 0 stores a WalletEventLogger, a PaymentProvider and an empty
 * AtomicReference for the pending request, while kind 1 stores resource, handler and verification
 * objects and makes toString print buildState. handleEvent takes the pending request out
 * atomically, so at most one event settles each stored request, and every outcome is logged.
 */
package payments

import app.callbacks.FirstEvent
import app.resources.ResourceProvider
import app.coroutines.CallbackRequest
import app.coroutines.PendingRequest
import app.deeplink2.FailureReason
import app.deeplink2.PaymentProvider
import app.requests.failWith
import app.coroutines.Failed
import app.coroutines.SentinelType
import app.coroutines.WalletEventLogger
import app.state.WalletStateKey
import app.theme.UserNeedsToVerifyUseCase
import app.wrapper.CompositeHandler
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/**
 * Fields are typed Any so either constructor's arguments fit; handleEvent casts them back to the
 * kind-0 types.
 */
abstract class PaymentFlow private constructor(
    val logger: Any,
    val provider: Any,
    val pendingCallback: Any,
    val kind: Int,
) {
    constructor(
        logger: WalletEventLogger,
        provider: PaymentProvider,
    ) : this(
        logger = logger,
        provider = provider,
        pendingCallback = AtomicReference<Any?>(null),
        kind = 0,
    )

    constructor(
        logger: ResourceProvider,
        provider: CompositeHandler,
        pendingCallback: UserNeedsToVerifyUseCase,
    ) : this(
        logger = logger,
        provider = provider,
        pendingCallback = pendingCallback,
        kind = 1,
    )

    abstract fun buildState(): WalletStateKey

    open fun handleEvent(event: AnalyticsEvent): Boolean {
        val callback = pendingCallback as AtomicReference<PendingRequest?>
        val provider = provider as PaymentProvider
        val logger = logger as WalletEventLogger
        val result =
            when (event) {
                is SuccessEvent -> {
                    val data = event.data
                    // getAndSet clears the slot before completing, so a repeated event finds null
                    // and is logged as a failed completion.
                    callback.getAndSet(null)?.let { pending ->
                        logger.log(provider, SentinelType.completed)
                        val paymentData = JSONObject(data).toString()
                        (pending as CallbackRequest).complete(paymentData)
                    }
                }

                is ErrorEvent2 -> {
                    val status = event.status
                    val errorMessage = event.message
                    callback.getAndSet(null)?.let { pending ->
                        val outcome =
                            when (status) {
                                // Cancellation is logged as its own sentinel; any other reason
                                // logs Failed carrying the message.
                                FailureReason.CANCELLED -> SentinelType.cancelled
                                else -> Failed(errorMessage)
                            }
                        logger.log(provider, outcome)
                        if (provider.propagatesErrors) {
                            failWith(pending, FirstEvent(status, 3, provider, errorMessage))
                        }
                        // Returning Unit makes a handled error count as non-null below even when
                        // nothing is propagated.
                        Unit
                    }
                }
            }
        if (result != null) {
            return true
        }
        // Nothing was waiting for this event
        logger.log(provider, Failed("ERR_FAILED_COMPLETION"))
        return false
    }

    override fun toString(): String = when (kind) {
        1 -> "${this.javaClass.simpleName}: ${this.buildState()}"
        else -> super.toString()
    }


}
