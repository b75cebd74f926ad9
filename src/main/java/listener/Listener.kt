package listener

import android.content.Context
import sdk.SdkCore

/** A part that is registered with the Datadog SDK core once the app's context is known. */
interface Listener {
    fun register(sdkCore: SdkCore, context: Context)
}
