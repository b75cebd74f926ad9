package loguploads

import java.lang.ref.WeakReference

/**
 * Stand-in for the identity-verification (Prove) SDK's log uploader (the vendor's SDK is not served
 * by any registry), the members its response handler (app.camera.range.DynamicRangeSpec) calls.
 * Nothing is uploaded: send only records that no upload is running.
 */
object LogUploader {

    /** Whether a batch of logs is being uploaded; the response handler clears it once done. */
    @JvmField
    var isSending: Boolean = false

    /** The parameters that every upload request carries; none without the SDK. */
    @JvmStatic
    fun commonParams(contextRef: WeakReference<*>): Map<Any?, Any?> = emptyMap()

    @JvmStatic
    fun send(contextRef: WeakReference<*>, params: Map<Any?, Any?>, body: Any?, callback: Any?, retries: Int) {
        isSending = false
    }
}
