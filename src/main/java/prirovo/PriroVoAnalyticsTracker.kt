package prirovo

import ioc.CoreIoC

/**
 * Keeps the CoreIoC and the tracking use case. It declares no behaviour of its own.
 */
class PriroVoAnalyticsTracker(
    val coreIoC: CoreIoC,
    private val trackAnalyticsUseCase: TrackAnalyticsUseCase
) {
    // What MenuActionHandler tracks the logout click with.
    val analytics: TrackAnalyticsUseCase get() = trackAnalyticsUseCase
}
