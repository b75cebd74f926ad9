package lifecycle

import android.content.Context
import sdk.SdkCore

/** Told when it is attached to the SDK core. */
interface LifecycleCallback {
    fun attach(sdkCore: SdkCore, context: Context)
}
