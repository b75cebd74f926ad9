package app.ui2

import app.geolocation.FlowCollectorAdapter
import app.geolocation.LocationGuard
import app.geolocation2.GeolocationEnforcer

// Collects the enforcer's geolocation events through two adapter stages into the view model's collector.
suspend fun GeolocationTroubleshooterViewModel.collectEvents(onFailure: IndexedConsumer) {
    val eventBus = ((getLocationStatusUseCase as LocationGuard).locationEnforcer as GeolocationEnforcer).eventBus
    val collector = GeolocationEventCollector(this, onFailure)
    val innerAdapter = FlowCollectorAdapter(collector, 5)
    // The adapters wrap inside out, so events pass stage 4 and then stage 5 before reaching the
    // collector.
    val outerAdapter = FlowCollectorAdapter(innerAdapter, 4)
    // Suspends until the bus completes or the calling coroutine is cancelled.
    eventBus.collect(outerAdapter)
}
