/*
 * Routes JSON bridge messages to the AppsFlyer SDK. Action 0 parses a track request and logs its
 * event, and any other action parses a user-id request and sets the customer user id. Each branch
 * completes the optional Deferred2 callback with an empty string after the SDK call returns.
 */
package analytics.appsflyer

import app.theme.Deferred2
import com.cylanix.libs.appsflyer.plugin.dto.AppsFlyerSetUserIdRequest
import com.cylanix.libs.appsflyer.plugin.dto.AppsFlyerTrackRequest
import tracking.AppsFlyerCallback
import tracking.AppsFlyerTracker

// action 0 handles "track", any other value handles "setUserId"
internal class AppsFlyerEventHandler(val plugin: AppsFlyerPlugin, val action: Int) : Function2<String, Deferred2?, Unit> {
    override fun invoke(json: String, callback: Deferred2?) {
        plugin.run {
            if (action == 0) {
                gson.fromJson(json, AppsFlyerTrackRequest::class.java)
                    .run {
                        // The tracker must be an AppsFlyerTracker. Any other implementation throws
                        // ClassCastException here, so the callback is never completed.
                        val tracker = appsflyer as AppsFlyerTracker
                        tracker.appsFlyerLib.logEvent(tracker.context, name, properties, AppsFlyerCallback())
                    }
                // The callback signals only that the call was made. The outcome of logEvent is
                // delivered to the AppsFlyerCallback instead.
                callback?.complete("")
            } else {
                gson.fromJson(json, AppsFlyerSetUserIdRequest::class.java)
                    .userId
                    .let {
                        (appsflyer as AppsFlyerTracker).appsFlyerLib.setCustomerUserId(it)
                    }
                // A null callback is skipped, so callers that pass none still get the user id set.
                callback?.complete("")
            }
        }
    }
}
