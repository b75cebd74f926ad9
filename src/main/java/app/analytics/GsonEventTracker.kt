/*
 * Implements EventTracker by holding a JsEventPublisher, imported as ProfileSource, and a Gson.
 */
package app.analytics

import jsbridge.JsEventPublisher as ProfileSource
import com.google.gson.Gson

class GsonEventTracker(
    val eventSender: ProfileSource,
    val gson: Gson
) : EventTracker {

    private companion object
}
