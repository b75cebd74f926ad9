package events

import tracking.createUserProperties

/** The properties an Amplitude event is sent with (AmplitudeHandler's track). */
object EventProperties {

    /** The app's name and id with the caller's [properties] (createUserProperties). */
    fun build(appName: String, appId: String, properties: Map<String, Any>?): Map<String, Any>? =
        createUserProperties(appName, appId, properties)
}
