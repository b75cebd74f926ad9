/*
 * Shows responsible-gaming modals and session summaries on the given coroutine scope. Each public
 * method first reads the context from the ICoreConfig in CoreIoC and throws
 * IllegalArgumentException if either is missing. It then hands the work to a one-shot coroutine
 * class launched in coroutineScope. openModal returns a CompletableDeferred that its coroutine
 * completes when the modal is dismissed, while showSessionSummary returns nothing. modalRef is
 * shared state: ShowModalCoroutine writes it and its call-to-action reads it back.
 */
package app.gaming

import app.theme.ThemeLambda as Q_2
import app.R
import app.domain.AppDomain as AppDomain2
import app.domain.ICoreConfig
import app.domain.NewVenturesDomain
import ioc.CoreIoC
import app.alrador.ServiceLookup
import app.util.DurationFormatter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class GarriRioPresenter(
    val ioc: CoreIoC,
    private val coroutineScope: CoroutineScope,
    private val viewFactory: Q_2,
    private val durationFormatter: DurationFormatter,
) {

    /**
     * Looked up on every access rather than cached, so a config registered after construction is
     * still found; each access throws if it is absent.
     */
    private val coreConfig: ICoreConfig
        get() = ioc.get(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

    /**
     * Weak, so keeping the last shown modal here does not keep it alive; it starts empty and each
     * ShowModalCoroutine run replaces it.
     */
    var modalRef: WeakReference<Any?> = WeakReference(null)

    /**
     * Show session summary as a modal alert.
     */
    fun showSessionSummary(
        duration: Int, // in minutes
        amount: Double,
        onEditAlerts: ServiceLookup,
        onDismiss: ServiceLookup,
    ) {
        // Checked before launching, so a missing context throws to the caller instead of inside
        // the coroutine.
        val context = coreConfig.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")

        coroutineScope.launch {
            ShowSessionSummaryCoroutine(
                duration,
                amount,
                this@GarriRioPresenter,
                context,
                onDismiss,
                onEditAlerts,
            ).run()
        }
    }

    fun openModal(
        type: ModalType,
        appDomain: AppDomain2?,
        deleteLimit: Boolean,
        openSettings: Boolean
    ): CompletableDeferred<Boolean> {
        // The explicit domain wins, then the domain of the config's first buffered value; with
        // neither, the call throws before anything is launched.
        val domain = appDomain
            ?: coreConfig.firstBufferedValue()?.appDomain
            ?: throw IllegalArgumentException("Please ensure that AppDomain is available via CoreConfig")
        // True only for a NewVenturesDomain whose product equals FUTURES in any letter case; any
        // other domain, or a null product, gives false.
        val isFutures = (domain as? NewVenturesDomain)?.product.equals("FUTURES", ignoreCase = true)
        // Only LIMITED_ACCESS on a futures domain swaps in the consumer-protection path and title;
        // every other case keeps the type's own path and title resource.
        val (eventPrefix, titleRes) = when (type) {
            ModalType.LIMITED_ACCESS ->
                if (isFutures) "/consumer-protection" to R.string.consumer_protection_title
                else type.path to type.titleRes
            else -> type.path to type.titleRes
        }
        val accountLimits = type.limits
        val context = coreConfig.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
        // Show modal and return its deferred result
        val result = CompletableDeferred<Boolean>()
        coroutineScope.launch {
            ShowModalCoroutine(
                this@GarriRioPresenter,
                titleRes,
                context,
                domain,
                eventPrefix,
                accountLimits,
                deleteLimit,
                openSettings,
                result
            ).run()
        }
        // Returned at once, before the coroutine runs; it completes with true only when the shown
        // modal reports that it was dismissed.
        return result
    }
}
