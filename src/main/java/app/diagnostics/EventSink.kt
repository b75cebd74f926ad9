package app.diagnostics

import android.app.Activity
import android.content.Context

/**
 * The core web view's diagnostics log ([EventLogger]): it records named events, and keeps the
 * context that a CoreWebView last showed itself in, to give back as the current activity.
 */
interface EventSink {
    fun logEvent(event: String, params: Map<String, Any>)

    fun setContext(context: Context)

    /** The context last set, when it is an activity; null otherwise. */
    fun getActivity(): Activity?
}
