/*
 * Adapts one object to many callback interfaces: each override casts target to the type its route
 * needs and forwards the call, and where one interface serves several routes, selector picks the
 * route. An instance is built for one route, so the selector must match the interface it is handed
 * to. On the image path, selector 0 takes the latest image and, when none can be had, fails the
 * in-flight capture or spends one of its retries; other selectors copy each next image into an
 * image writer under a lock. attachCompleter either stores the completer on target or passes it to
 * scheduled work, and returns a label for the future.
 */
package app.camera

import activityresult.ResultListener
import activityresult.ResultPayload
import android.net.Uri
import android.os.SystemClock
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.di6.KoinDefinitionFactory
import app.enumswitch.CaseDispatcher
import app.enumswitch.DispatchTask
import app.functional.ObjectBiFunction
import app.functional.ObjectFunction
import app.functional.ObjectPredicate
import app.functional.QuadFunction
import app.telemetry.io.DeferredActionRunner
import app.update.CoreConfigUpdater
import app.webview.callbacks.BridgeCallback
import app.webview.callbacks.PluginCallback
import apptentive.com.android.feedback.link.view.NavigateTolinkActivity
import apptentive.com.android.feedback.messagecenter.view.MessageCenterActivity
import callbacks.SuccessHandler
import cameraimpl.CameraRegistry
import cameraimpl.ImageAvailableListener
import cameraimpl.ImageReaderProxy
import capture.CaptureFailure
import chaining.AsyncFutureFunction
import com.braze.managers.b0_2
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.telrofen.welcome_sdk.commons.client.z
import com.lexisnexisrisk.threatmetrix.TMXEndNotifier
import com.lexisnexisrisk.threatmetrix.TMXProfilingHandle
import com.lexisnexisrisk.threatmetrix.TMXStatusCode
import fetching.FetchRequest
import zalnorex.DeviceProfiler
import futures.FutureFactory
import imagewriter.ImageAvailableListenerHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import notification.NotificationPermissionRequester
import progress.CaptureController
import surface.SettableResult
import surface.SurfaceOutputHandle
import tasks.TaskResultCallback
import threading.Threads
import tuple.Quadruple

/**
 * Every override casts target without a check, so an instance reached through an interface that
 * its target type does not fit throws ClassCastException on the first call.
 */
class DispatchAdapter(@JvmField val target: Any, @JvmField val selector: Int) : ImageAvailableListener,
    CallbackToFutureAdapter.Resolver<Any?>, ResultListener, TMXEndNotifier, OnSuccessListener<Any?>,
    OnFailureListener, OnCompleteListener<Any?>, AsyncFutureFunction,
    com.telrofen.welcome_sdk.data.remote.b.c_2, ObjectBiFunction, ObjectPredicate, QuadFunction, ObjectFunction {
        /**
         * Selector 5 resumes the waiting permission continuations, selector 15 forwards to
         * NavigateTolinkActivity.e0, and every other selector goes to MessageCenterActivity.f0.
         */
        override fun onResult(result: Any?) {
            when (selector) {
                5 -> {
                    target as NotificationPermissionRequester
                    // A null result is passed on as null, not as false.
                    val granted = result as Boolean?
                    target.pendingContinuations.forEach {
                        @Suppress("UNCHECKED_CAST")
                        (it as CancellableContinuation<Boolean?>).resume(granted)
                    }
                    // The list is cleared after resuming so that a later result does not resume
                    // the same continuations a second time.
                    target.pendingContinuations.clear()
                }
                15 -> NavigateTolinkActivity.e0(target as NavigateTolinkActivity, result as ResultPayload?)
                else -> MessageCenterActivity.f0(target as MessageCenterActivity, result as Uri?)
            }
        }
    
        /**
         * The four progress values reach z.a unchanged, together with target.
         */
        override fun onResponseProgress(taskId: Int, bytesSent: Long, bytesTotal: Long, complete: Boolean) {
            target as CaptureController
            z.a(target, taskId, bytesSent, bytesTotal, complete)
        }
    
        /**
         * Nothing happens unless a callback descriptor is pending; each queued callback then gets
         * { "success": true } when the status is TMX_OK and false otherwise, and the list is
         * emptied so each is answered once.
         */
        override fun complete(result: TMXProfilingHandle.Result) {
            target as DeviceProfiler
            val descriptor = target.pendingCallback
            if (descriptor != null) {
                val sessionId: String = result.sessionID
                val success = result.status == TMXStatusCode.TMX_OK
                @Suppress("UNCHECKED_CAST")
                val callbacks = descriptor.pluginId!! as MutableList<PluginCallback>
                callbacks.forEach {
                    (it as BridgeCallback).send("{ \"success\": $success }")
                }
                callbacks.clear()
            }
        }
    
        override fun onImageAvailable(reader: ImageReaderProxy) {
            when (selector) {
                0 -> {
                    target as io.sentry.android.core.d_2
                    try {
                        val image = reader.acquireLatestImage()
                        if (image != null) {
                            // A non-null image is handed to target.h; the failure path below runs
                            // only when no image was returned.
                            target.h(image)
                        } else {
                            // If we got a null image, unblock the future with an error
                            val current = target.a as InFlightCapture?
                            if (current != null) {
                                val captureId = current.id
                                val failure = CaptureFailure(2, "Failed to acquire latest image", null)
                                // The capture id is taken first and the in-flight capture is read
                                // again afterwards, so a capture that has since been replaced by
                                // another id is left alone.
                                Threads.checkMainThread()
                                val latest = target.a as InFlightCapture?
                                if (latest != null && latest.id == captureId) {
                                    val tracker = latest.tracker
                                    val request = tracker.request
                                    Threads.checkMainThread()
                                    if (!tracker.aborted) {
                                        Threads.checkMainThread()
                                        // Use up one retry if any remain; otherwise report the failure to the request
                                        val retries = request.remainingRetries
                                        val retried: Boolean
                                        if (retries > 0) {
                                            request.remainingRetries = retries - 1
                                            retried = true
                                        } else {
                                            retried = false
                                        }
                                        if (!retried) {
                                            Threads.checkMainThread()
                                            request.callbackExecutor().execute(CaptureTask(request, failure, 0))
                                        }
                                        // Cleanup and failing the result sink happen whether or
                                        // not a retry was taken, and the retry is queued only
                                        // after the sink has failed.
                                        tracker.cleanup()
                                        tracker.resultSink.fail(failure)
                                        if (retried) {
                                            tracker.retryQueue.retry(request)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (ex: IllegalStateException) {
                        val current = target.a as InFlightCapture?
                        if (current != null) {
                            val captureId = current.id
                            val failure = CaptureFailure(2, "Failed to acquire latest image", ex)
                            Threads.checkMainThread()
                            val latest = target.a as InFlightCapture?
                            if (latest != null && latest.id == captureId) {
                                val tracker = latest.tracker
                                val request = tracker.request
                                Threads.checkMainThread()
                                if (!tracker.aborted) {
                                    Threads.checkMainThread()
                                    val retries = request.remainingRetries
                                    var retried = false
                                    if (retries > 0) {
                                        request.remainingRetries = retries - 1
                                        retried = true
                                    }
                                    if (!retried) {
                                        Threads.checkMainThread()
                                        request.callbackExecutor().execute(CaptureTask(request, failure, 0))
                                    }
                                    tracker.cleanup()
                                    tracker.resultSink.fail(failure)
                                    if (retried) {
                                        tracker.retryQueue.retry(request)
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    target as ImageAvailableListenerHolder
                    // Holding the lock keeps close from running while an image is being queued,
                    // and once closed, further images are not read.
                    synchronized(target.lock) {
                        if (target.closed) {
                            return
                        }
    
                        // If there is no next image or no media image inside it, nothing is
                        // queued.
                        val image = reader.acquireNextImage()?.mediaImage()
                        image?.let {
                            // A timestamp of -1 means none is set; with override on and timestamp
                            // 5000, the image is queued with timestamp 5000 in place of its own.
                            if (target.overrideTimestamp && target.timestamp != -1L) {
                                it.timestamp = target.timestamp
                            }
                            target.imageWriter.queueInputImage(it)
                        }
                    }
                }
            }
        }
    
        override fun onSuccess(result: Any?) {
            when (selector) {
                // Selector 7 hands the result to a SuccessHandler; every other selector hands it
                // to a TaskResultCallback.
                7 -> (target as SuccessHandler).invoke(result)
                else -> (target as TaskResultCallback).invoke(result)
            }
        }
    
        override fun onFailure(exception: Exception) {
            // The exception is not passed on; target is invoked with no arguments.
            target as CaseDispatcher
            target.invoke()
        }
    
        override fun onComplete(task: Task<Any?>) {
            b0_2.a(target as b0_2, task)
        }
    
        override fun apply(input: Any?): ListenableFuture<*> {
            target as FutureFactory
            // The input is cast to Void?, so only null gets through, and any other value throws
            // ClassCastException.
            return target.create(input as Void?)
        }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Selectors 1, 3 and 4 store the completer so that target can finish the future later,
        // while 2 and the rest hand it to work on an executor; each returned string is only a
        // label for the future.
        when (selector) {
            1 -> {
                target as CameraRegistry
                // The completer is set under target.lock, the same lock target uses elsewhere, so
                // code that takes that lock sees the new value.
                synchronized(target.lock) {
                    target.deinitCompleter = completer
                    return "CameraRepository-deinit"
                }
            }
            2 -> {
                target as FetchRequest
                io.sentry.config.a_2.f0().execute(DispatchTask(16, target, completer))
                // The label joins target's string and the uptime in milliseconds, for example "req
                // [fetch@123456]".
                return target.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }
            3 -> {
                target as SettableResult
                target.completer = completer
                return "SettableFuture hashCode: ${target.hashCode()}"
            }
            4 -> {
                target as SurfaceOutputHandle
                target.closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                target as CoreConfigUpdater
                // The completer goes with target to a DeferredActionRunner on the executor of
                // target's source, which runs it later rather than in this call.
                target.source.executor.execute(DeferredActionRunner(14, target, completer))
                return "fetchData"
            }

        }
    }

    override fun apply(first: Any?, second: Any?): Any? {
        // Both inputs are forwarded with target to ManualFlowUseCase.y, and its result is returned
        // as is.
        return ManualFlowUseCase.y(target as KoinDefinitionFactory, first, second)
    }
    
        override fun combine(first: Any?, second: Any?, third: Any?, fourth: Any?): Quadruple<*, *, *, *> {
            target as com.cylanix.libs.geolocationsdk.usecases.d_2
            // Selector 23 uses ManualFlowUseCase.e, and every other selector uses
            // ManualFlowUseCase.v.
            return when (selector) {
                23 -> ManualFlowUseCase.e(target, first, second, third, fourth)
                else -> ManualFlowUseCase.v(target, first, second, third, fourth)
            }
        }
    
        override fun test(value: Any?): Boolean {
            target as com.cylanix.libs.geolocationsdk.usecases.a_2
            // Each listed selector maps to one ManualFlowUseCase predicate, and any selector not
            // listed falls through to ManualFlowUseCase.t.
            return when (selector) {
                20 -> ManualFlowUseCase.u(target, value)
                21 -> ManualFlowUseCase.h(target, value)
                22 -> ManualFlowUseCase.V(target, value)
                24 -> ManualFlowUseCase.K(target, value)
                26 -> ManualFlowUseCase.s(target, value)
                27 -> ManualFlowUseCase.a(target, value)
                else -> ManualFlowUseCase.t(target, value)
            }
        }
}
