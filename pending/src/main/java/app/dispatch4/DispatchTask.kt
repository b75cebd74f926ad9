/*
 * Runs one of many unrelated deferred actions chosen by the integer tag, casting target, p1 and p2
 * to the types that branch expects and then forwarding a call or updating state on them. Whoever
 * builds the task must pair each tag with matching argument types. A mismatch shows up as a
 * ClassCastException only when run executes, not at construction. Most branches are single
 * forwarding calls. The longer ones load a font config on a supplied pool, stop or flush a media
 * player, report a cached native crash to the RUM or logs feature, and register listeners with
 * their executors.
 */
package app.dispatch4

import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import android.view.PixelCopy
import android.view.View
import android.view.ViewParent
import android.view.Window
import android.widget.ListView
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.concurrent.futures.k_2
import androidx.lifecycle.I_2
import androidx.lifecycle.M_2
import app.dispatch3.BadgeBinding
import app.dispatch3.OkCallback
import app.telemetry.events.CrashReporter
import app.telemetry.events.ReportMessage
import app.telemetry.events.TelemetryType
import app.wrapper.ApiResponse
import app.wrapper.ResponseCallback
import app.wrapper.WrappedCall
import camera.Listener
import camera.SessionCallback
import camera.ValueObserver
import camera2.ListenerHolder
import camera2.PipelineState
import capture.FlashCallback
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFj1lSDK
import com.appsflyer.internal.AFj1vSDK
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.google.common.util.concurrent.ListenableFuture
import com.evreren.mobile_sdk.EvreRenDelegate
import core.ContinuationHolder
import core.SdkCore
import entries.EntryDispatcher
import entries.EntryKey
import entries.ToggleTask
import flags.FlagTask
import fonts.ConfigFactory
import io.radar.sdk.Radar
import io.radar.sdk.RadarApiHelper
import io.radar.sdk.`Radar$getMatrix$1`
import io.radar.sdk.`Radar$sendLogConversionRequest$1`
import io.radar.sdk.`RadarVerificationManager$trackVerified$1$onComplete$2$onComplete$2$callTrackApi$1$1`
import io.radar.sdk.model.RadarEvent
import io.radar.sdk.model.RadarRouteMatrix
import io.radar.sdk.model.RadarVerifiedLocationToken
import io.sentry.Q1_2
import io.sentry.R0_2
import io.sentry.SentryOptions
import io.sentry.android.core.internal.util.h_2
import io.sentry.android.replay.G_2
import io.sentry.cache.g_2
import io.sentry.q1_2
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import json.JsonIdReader
import loading.LoaderCallback
import logging.LogHelper
import logs.LogLevel
import logs.LogSource
import media.ErrorResult
import media.FileSource
import media.ListenerRegistry
import media.NotifierTask
import media.PlayerController
import media.ResultHolder
import media.ResultRunnable
import notifications.Notifier
import quirks.QuirkRegistry
import rum.RumIds
import util.InternalLogging
import util.LogFuture
import util.LogResult

// Dispatched calls; the tag encodes the original call.
class DispatchTask(@JvmField val target: Any?, @JvmField val tag: Int, @JvmField val p1: Any?, @JvmField val p2: Any?) : Runnable {

        // Always dispatches as tag 10, whatever tag is passed.
        constructor(target: ResultHolder, tag: Int, message: String?, error: Throwable?) : this(target, 10, message, error)

        /**
         * Each branch reads target, p1 and p2 by position, so the argument order is part of each
         * tag's contract. Any tag outside 0 to 27 falls into the final screen-flash branch.
         */
        override fun run() {
            when (tag) {
                0 -> {
                    val loader = target as DefaultConfigLoader
                    val callback = p1 as LoaderCallback
                    val executor = p2 as ThreadPoolExecutor
                    try {
                        // A null config is turned into an exception so it reaches the same catch
                        // block as any other load failure.
                        val config = ConfigFactory.create(loader.context)
                            ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                        // The cast requires the factory's metadata loader to be a
                        // FontMetadataLoader. The executor is written under that loader's lock, so
                        // the load below sees the caller-supplied pool.
                        val metadataLoader = config.metadataLoader as FontMetadataLoader
                        synchronized(metadataLoader.lock) {
                            metadataLoader.executor = executor
                        }
                        config.metadataLoader.load(ExecutorLoaderCallback(callback, executor))
                    } catch (e: Throwable) {
                        // On failure the callback hears of the error first, and then the executor
                        // is shut down so it accepts no further tasks.
                        callback.onFailed(e)
                        executor.shutdown()
                    }
                }
                1 -> InAppMessageImmersiveBaseView.b(target as View, p1 as InAppMessageImmersiveBaseView, p2 as ViewParent)
                2 -> {
                    val liveData=target as OkCallback
                    val observer=p1
                    val observer2 = p2

                    val data: I_2 = liveData.liveData as M_2
                    // A null p1 skips the call to j, but p2 is passed to f unchecked, so p2 must
                    // be a non-null observer.
                    if (observer != null) {
                        data.j(observer as ValueObserver<in Any>)
                    }

                    data.f(observer2 as ValueObserver<in Any>)
                }
                // A null delegate makes tags 3 and 4 no-ops. p2 is cast as a non-null String, so
                // it must be present.
                3 -> (target as EvreRenDelegate?)?.evrerenRequestBlockedHandler(p1 as String?, p2 as String)
                4 -> (target as EvreRenDelegate?)?.evrerenHeadersWereUpdated(p1 as LinkedHashMap<String?, String?>, p2 as String)
                5 -> {
                    val task = target as ToggleTask
                    // Only the chosen runnable is cast and run, so the branch not taken may hold
                    // null.
                    if (task.enabled) {
                        (p1 as Runnable).run()
                    } else {
                        (p2 as Runnable).run()
                    }
                }
                6 -> (target as EntryDispatcher).dispatch(p1 as EntryKey, p2 as Map.Entry<*, *>)
                7 -> {
                    val task = target as FlagTask
                     // Same shape as tag 5, keyed on flag instead of enabled: p1 runs when it is
                     // true, otherwise p2.
                     if (task.flag) {
                        (p1 as Runnable).run()
                    } else {
                        (p2 as Runnable).run()
                    }
                }
                8 ->
                    {
                        val binding = target as BadgeBinding
                        val callback = p1 as ResponseCallback
                        val response = p2

                        val call = (binding.call as WrappedCall)
                        // If the delegate call was cancelled, any response is turned into an
                        // IOException("Canceled") failure, so the callback never gets a response
                        // for that call.
                        if(call.delegate.isCanceled())
                            callback.onFailure(call,IOException("Canceled"))
                        else
                            callback.onResponse(call,response as ApiResponse)

                    }

                // The error in p2 may be null and is passed through as is.
                9 -> (p1 as ResponseCallback).onFailure((target as BadgeBinding).call as WrappedCall, p2 as Throwable?)
                10 -> (target as ResultHolder).report(ErrorResult(p1 as String?, p2 as Throwable?))
                11 -> {
                    val controller = target as PlayerController
                    val pending = p1 as ArrayList<Runnable?>
                    val onFlush = p2 as Runnable

                    // In state 8 the player is neither flushed nor stopped. Even then, onFlush and
                    // the state handling below still run.
                    if (controller.state != 8) {
                        if (pending.isNotEmpty()) {
                            // Pending runnables are only logged here at level 3, not run.
                            LogHelper.log(3, controller.logTag)
                        }

                        val source = controller.source
                        // Flush is chosen only when all three hold: the source is a FileSource,
                        // streaming is off, and the
                        // StopCodecAfterSurfaceRemovalCrashMediaServerQuirk is not registered.
                        // Every other case stops the player. Setting flushed lets the later
                        // prepareSource call be skipped.
                        if (source is FileSource &&
                            !controller.useStreaming &&
                            QuirkRegistry.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) == null
                        ) {
                            controller.player.flush()
                            controller.flushed = true
                        } else {
                            controller.player.stop()
                        }
                    }

                    onFlush.run()

                    // State is read after onFlush runs, so anything that runnable changes decides
                    // the branch below.
                    val currentState = controller.state
                    when (currentState) {
                        7 -> controller.reset()
                        else -> {
                            if (!controller.flushed) {
                                controller.prepareSource()
                            }

                            // State 1 is set before the stop callbacks fire, so they already
                            // observe it.
                            controller.setState(1)

                            // From state 6 both onStopped and onIdle fire, from 5 only onStopped,
                            // and from any other state neither.
                            if (currentState == 5 ||
                                currentState == 6
                            ) {
                                controller.onStopped()
                                if (currentState == 6) {
                                    controller.onIdle()
                                }
                            }
                        }
                    }
                }

                // Assigning by listener key replaces any executor already stored for the same
                // listener. A Notifier built from 16, the listener and the event sink is then
                // executed on that same executor.
                12 -> {
                    (target as ListenerRegistry).listeners[p1 as Listener] =p2 as  Executor

                    p2.execute(Notifier(16,p1, target.eventSink))
                }

                13 -> {
                    val task = target as NotifierTask
                    val result = p1 as Executor
                    val listener = p2 as ResultHolder

                    val pc = task.controller
                    // As in tag 11, state 8 suppresses the post.
                    if (pc.state != 8) {
                        try {
                            // A null listener throws NullPointerException, which is not caught
                            // here. Only RejectedExecutionException is caught, and it is logged
                            // rather than rethrown.
                            Objects.requireNonNull<ResultHolder?>(listener)
                            result.execute(ResultRunnable(listener, 1))
                        } catch (e: RejectedExecutionException) {
                            LogHelper.logError(pc.logTag, "Unable to post to the supplied executor.", e)
                        }
                    }
                }

                14 -> {
                    val reporter = target as CrashReporter
                    val sdkCore = p1 as SdkCore
                    val telemetryType = p2 as TelemetryType

                    val ndkCrash = reporter.crash
                    // With no cached crash nothing is sent, but the done flag for this telemetry
                    // type is still set below.
                    if (ndkCrash != null) {
                    val lastViewEvent = reporter.lastViewEvent
                    val userInfo = reporter.userModel
                    val networkInfo = reporter.networkInfo
                    val errorSourceType = reporter.sourceType
                    val timestamp = ndkCrash.timestamp


                    // Locale.US keeps the message text independent of the device locale.
                    val message = String.format(Locale.US,
                        "NDK crash detected with signal: %s", ndkCrash.signal
                    )
                    val stack = ndkCrash.stack

                    when (telemetryType) {
                        TelemetryType.RUM -> {
                            // Without a last view event, the RUM path sends nothing and logs
                            // nothing. A missing "rum" feature is logged at info level instead.
                            if (lastViewEvent != null) {
                                val rumContext = lastViewEvent
                                val sdkCoreRum = sdkCore.getFeature("rum")

                                if (sdkCoreRum != null) {

                                    val eventMap = mapOf(
                                        "type" to "ndk_crash",
                                        "sourceType" to errorSourceType,
                                        "timestamp" to timestamp,
                                        "timeSinceAppStartMs" to ndkCrash.timeSinceAppStartMs,
                                        "signalName" to ndkCrash.signal,
                                        "stacktrace" to stack,
                                        "message" to message,
                                        "lastViewEvent" to rumContext
                                    )

                                    (sdkCoreRum as ContinuationHolder).send(eventMap)
                                } else {
                                    InternalLogging.log(reporter.internalLogger, LogLevel.INFO, LogSource.USER, ReportMessage.RUM_FEATURE_MISSING, null, false, 56)
                                }
                            }
                        }
                        TelemetryType.LOGGER -> {
                            val rumContext = lastViewEvent

                            // The attribute map always holds the stack and source type. The three
                            // ids are added only when all three were read.
                            val attributes = if (rumContext != null) {
                                val ids = try {
                                    val reader = JsonIdReader(rumContext, 12)
                                    val applicationId = reader.invoke("application") as String?
                                    val sessionId = reader.invoke("session") as String?
                                    val viewId = reader.invoke("view") as String?
                                    RumIds(applicationId, sessionId, viewId)
                                }
                                catch (e: Exception) {
                                        // A parse failure is logged as a warning and treated as if
                                        // every id were missing.
                                        InternalLogging.log(
                                            reporter.internalLogger,
                                            LogLevel.WARN,
                                            LogSource.MAINTAINER,
                                            ReportMessage.PARSE_IDS_FAILED,
                                            e,
                                            false,
                                            48
                                        )
                                    RumIds(null, null, null)
                                }
                                val applicationId = ids.applicationId
                                val sessionId = ids.sessionId
                                val viewId = ids.viewId
                                // If any id is missing, all three are dropped. For example, if
                                // application and session are found but view is null, the map has
                                // only the two error keys.
                                if (applicationId != null && sessionId != null && viewId != null) {
                                    mapOf(
                                        "session_id" to sessionId,
                                        "application_id" to applicationId,
                                        "view.id" to viewId,
                                        "error.stack" to stack,
                                        "error.source_type" to errorSourceType
                                    )
                                } else {
                                    mapOf(
                                        "error.stack" to stack,
                                        "error.source_type" to errorSourceType
                                    )
                                }
                            } else {
                                mapOf(
                                    "error.stack" to stack,
                                    "error.source_type" to errorSourceType
                                )
                            }

                            // The logs event is sent even without a view event. In that case it
                            // just lacks the session, application and view ids.
                            val sdkCoreLogger = sdkCore.getFeature("logs")


                             if (sdkCoreLogger != null) {

                                 val eventMap = mapOf(
                                     "loggerName" to "ndk_crash",
                                     "type" to "ndk_crash",
                                     "message" to message,
                                     "attributes" to attributes,
                                     "timestamp" to timestamp,
                                     "networkInfo" to networkInfo,
                                     "userInfo" to userInfo
                                 )

                                 (sdkCoreLogger as ContinuationHolder).send(eventMap)
                            } else {
                                InternalLogging.log(reporter.internalLogger, LogLevel.INFO, LogSource.USER, ReportMessage.LOGS_FEATURE_MISSING, null, false, 56)
                            }
                        }
                        else -> {}
                    }
                    }
                    // The flag is set whether or not anything was sent, so each telemetry type
                    // counts as handled after a single run.
                    when (telemetryType) {
                        TelemetryType.RUM -> reporter.rumDone = true
                        TelemetryType.LOGGER -> reporter.logsDone = true
                        else -> {}
                    }
                    // if both events were reported, clear the cached data
                    if (reporter.rumDone && reporter.logsDone) {
                        // Clearing waits until both flags are set, so whichever type runs first
                        // leaves the cached data for the other.
                        reporter.lastViewEvent = null
                        reporter.networkInfo = null
                        reporter.userModel = null
                        reporter.crash = null
                    }
                }

                // Tags 15 to 21 only forward to static helpers. Their nullable casts let null
                // arguments through to those helpers.
                15 -> AFb1tSDK.a(target as AFb1tSDK, p1 as Context?, p2 as Intent?)
                16 -> AFd1bSDK.c(target as AFd1bSDK, p1 as Throwable?, p2 as String)
                17 -> AFj1lSDK.d(target as AFj1lSDK, p1 as AFj1vSDK?, p2 as Runnable?)
                18 -> `Radar$getMatrix$1`.a(target as Radar.RadarMatrixCallback?, p1 as Radar.RadarStatus?, p2 as RadarRouteMatrix?)
                19 -> `Radar$sendLogConversionRequest$1`.b(target as Radar.RadarLogConversionCallback?, p1 as Radar.RadarStatus?, p2 as RadarEvent?)
                20 -> RadarApiHelper.b(target as RadarApiHelper.RadarApiCallback?, p1 as Radar.RadarStatus?, p2 as RadarApiHelper.RadarImageApiCallback?)
                21 -> `RadarVerificationManager$trackVerified$1$onComplete$2$onComplete$2$callTrackApi$1$1`.a(
                    target as Radar.RadarStatus?,
                    p1 as Radar.RadarTrackVerifiedCallback?,
                    p2 as RadarVerifiedLocationToken?
                )

                22 -> {
                    val replay =(target as G_2)
                    val window=p1 as Window
                    val recorder=p2 as View
                    try {
                        // l is cleared before the copy request. If the request throws, n is
                        // cleared and the failure is logged as a warning instead of propagating.
                        replay.l.set(false)
                        PixelCopy.request(window, replay.i, h_2(1, replay, recorder), replay.c.a)
                    } catch (e: Throwable) {
                        replay.b.logger.d(q1_2.WARNING, "Failed to capture replay recording", e)
                        replay.n.set(false)
                    }
                }

                23 -> {
                    val task = target as Runnable
                    val options = p1 as SentryOptions
                    val operation = p2 as String

                    try {
                        // Any Throwable from the task, including Errors, is caught and logged at
                        // error level with the operation name, so the running thread never sees
                        // it.
                        task.run()
                    } catch (e: Throwable) {
                        options.logger.d(q1_2.ERROR, "Failed to execute task $operation", e)
                    }
                }

                24 -> {
                    val cache=(target as g_2)
                    val oldTransaction = p1 as Q1_2?
                    val baggage = p2 as R0_2?
                    if (oldTransaction == null) {
                        val traceId = baggage!!.s.a
                        val spanId = baggage.s.b
                        val transaction = Q1_2(traceId, spanId, "default", null, null)
                        transaction.i = "auto"
                        cache.k(transaction, "trace.json")
                    } else {
                        cache.k(oldTransaction, "trace.json")
                    }

                }

                25 -> LogFuture.handleResult(target as LogFuture, p1 as ListenableFuture<*>, p2 as LogResult)

                // The argument order is reversed here: the list view (p2) comes first and the
                // fragment (target) comes last.
                26 -> BrazeFeedFragment.D(p2 as ListView, p1 as FeedUpdatedEvent?, target as BrazeFeedFragment)

                27 -> {
                    val holder = target as ListenerHolder
                    val executor = p1 as Executor
                    val callback = p2 as SessionCallback
                    // Adding a callback again keeps a single set entry, and put replaces its
                    // executor in the map.
                    val store = holder.listenerStore
                    (store.callbacks as HashSet<SessionCallback>).add(callback)
                    (store.executors as ArrayMap<SessionCallback, Executor>).put(callback, executor)
                }

                else -> {

                    val pipeline = target as PipelineState
                    val flashCallback = p1 as AtomicReference<*>
                    val completer = p2 as k_2
                    LogHelper.log(3, "Camera2CapturePipeline")

                    val torch = pipeline.screenFlash
                    val currentTimeMillis = System.currentTimeMillis()
                    // Example: at current time T ms, the value passed is T + 3000. It goes with
                    // whatever the reference holds at this moment, which may be null.
                    torch.a(TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis, flashCallback.get() as FlashCallback?)

                    // b is called with null only after the torch call returns, on this same
                    // thread.
                    completer.b(null)
                }
            }
        }
}
