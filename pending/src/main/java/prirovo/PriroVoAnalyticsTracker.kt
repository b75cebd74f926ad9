package prirovo

import ioc.CoreIoC

/**
 * Keeps the CoreIoC and the tracking use case. It declares no behaviour of its own.
 */
internal class PriroVoAnalyticsTracker(
    private val coreIoC: CoreIoC,
    private val trackAnalyticsUseCase: TrackAnalyticsUseCase
)
