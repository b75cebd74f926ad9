/*
 * Shows and dismisses a block screen. showBlock posts a BlockLaunchTask with the page URL to the
 * main looper when an application context exists; otherwise it builds an error map and sends it
 * only if a reporting id and a context are both available. dismissBlock finishes the activity and
 * then, through the shared responseHandler, reports the dismissal on an IO coroutine and posts a
 * DelegateCallback to the main thread. responseHandler must be set before dismissal, or neither
 * notification happens.
 */
package app.block

import android.os.Handler
import android.os.Looper
import com.evreren.mobile_sdk.block.PXBlockActivity
import components.NetworkClients
import factories.StoreFactory
import keys.ErrorKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import reporting.sendErrorReport
import sdk.DelegateCallback
import sdk.ResponseHandler
import sdk.SdkContext
import shared.Globals
import storage.StoreConfig
import tasks.BlockLaunchTask
import kotlinx.coroutines.Dispatchers

class BlockPresenter {
    var responseHandler: ResponseHandler? = null

    /**
     * The activity is always finished; onBlockDismissed(false) and the DelegateCallback with code
     * 0 run only when responseHandler is non-null.
     */
    fun dismissBlock(activity: PXBlockActivity) {
            PXBlockActivity.Z0.remove(activity.p0)
            activity.finish()
            responseHandler?.let { handler ->
                CoroutineScope(Dispatchers.IO).launch { handler.onBlockDismissed(false) }
                handler.request.let { request ->
                    Handler(Looper.getMainLooper()).post(DelegateCallback(request.delegate, request.appId, 0))
                }
            }
    }

    fun showBlock(blockMetaData: BlockMetaData, vid: String?) {
        SdkContext.application?.let { context ->
            val url = blockMetaData.pageUrl()
            Handler(Looper.getMainLooper()).post(BlockLaunchTask(this, context, url, blockMetaData, vid, 3))
        } ?: run {
            // The message is keyed by ErrorKeys.forIndex(1); when Globals.reportingId or the
            // context is null, nothing is sent.
            hashMapOf(ErrorKeys.forIndex(1) to "failed to show block activity - missing context").let { errorMap ->
                Globals.reportingId?.let { tag ->
                    SdkContext.application?.let { context ->
                        val payload = JSONObject().apply {
                            errorMap.forEach { (key, value) ->
                                putOpt(key, value)
                            }
                        }
                        // A new store and network client are made for each report, and sending
                        // runs on an IO coroutine so the caller does not wait on it.
                        val store = StoreFactory(null, StoreConfig()).create(context)
                        val client = NetworkClients.obtain(context)
                        CoroutineScope(Dispatchers.IO).launch { sendErrorReport(tag, payload, store, client) }
                    }
                }
            }
        }
    }
}
