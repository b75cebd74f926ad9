package callbacks

import java.lang.ref.WeakReference

/**
 * Stand-in for the identity-verification (Prove) SDK's log upload request (the vendor's SDK is not
 * served by any registry): the request's parameters and the SDK's context, which its response
 * handler (app.camera.range.DynamicRangeSpec, "LogResponseHandler") reads to send the next batch.
 */
class UploadRequest(@JvmField val params: Map<*, *>, @JvmField val contextRef: WeakReference<*>)
