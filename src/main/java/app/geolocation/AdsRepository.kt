package app.geolocation

import api.ApiConfig
import com.google.gson.Gson
import com.cylanix.libs.location.domain.models.GeolocationEvent
import jsbridge.GsonJsEventSender
import jsbridge.JsEventPublisher
import jsbridge.JsEventSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The location enforcer plug-in's event sender: while its [job] runs ([LocationEventsTask],
 * started by the plug-in's startGeolocation), each geolocation event of the enforcer goes to the
 * page under its name ([GeolocationEventCollector] picks the event or failure name).
 */
class AdsRepository(
    val locationEnforcer: ApiConfig,
    private val jsEventSender: JsEventSender,
    val scope: CoroutineScope,
) : WalletBinding, locationapi.LocationTrackerApi {
    /**
     * As the geolocation module defines it (ServiceModules kind 25): the events go to the page
     * through [publisher], written as JSON by [gson].
     */
    constructor(gson: Gson, publisher: JsEventPublisher, locationEnforcer: ApiConfig, scope: CoroutineScope) :
        this(locationEnforcer, GsonJsEventSender(publisher, gson), scope)

    /** The running events task; null before the first start. */
    var job: Job? = null

    fun record(name: String, event: GeolocationEvent) {
        jsEventSender.send(name, event)
    }
}
