/*
 * Wraps one of several unrelated one-argument actions in a single function object. id picks the
 * branch in invoke, and first and second hold the values that branch captured, cast back to the
 * types it expects when it runs. The secondary constructors fix the id and the slot order for
 * three of the branches. Other ids must be built through the primary constructor with values that
 * match the casts, or invoke throws ClassCastException. The companion counters are shared by every
 * instance and are rewritten, together with static counters on BrightnessCheck and
 * CaptureCandidateCheck, by the capture branches.
 */
package app.telemetry.io

import android.app.Activity
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.WindowInsets
import app.camera2.BrightnessCheck
import app.camera2.CaptureCandidateCheck
import com.telrofen.camera.analysis.document.CaptureInfo
import io.ktor.http.content.OutgoingContent as HeaderSource
import kotlin.coroutines.CoroutineContext as CoroutineContext2
import cookies.SdkHelper
import com.datadog.android.api.SdkCore
import device.DeviceInfoBuilder
import deviceinfo.CaptureOptions
import events.ScopeEvent
import com.datadog.android.rum.internal.tracking.UserActionTrackingStrategy
import io.ktor.http.HeadersBuilder as HeaderBuilder
import io.ktor.http.Headers as HeaderValues
import androidx.compose.material3.internal.MutableWindowInsets as InsetsHolder
import androidx.compose.foundation.layout.WindowInsets as WindowInsetsSource
import androidx.compose.foundation.layout.exclude
import listeners.EventListener2
import network.NetworkKind
import kotlinx.coroutines.channels.Channel
import app.errors2.ResultFilter
import app.CallbackRunnable
import app.SdkInstance
import app.session2.SessionManager
import androidx.datastore.core.Message
import app.dispatch3.ComponentHolder
import io.ktor.util.StringValues as ValueMap
import java.io.File
import java.lang.ref.WeakReference
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.CancellationException

@Suppress("UNCHECKED_CAST")
class DeferredActionRunner(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Stores the function in first and the context in second, the order branch 10 reads them back
     * in.
     */
    constructor(function: Function2<*, *, *>, context: CoroutineContext2) : this(10, function, context)

    /**
     * The arguments are swapped: url goes to first and holder to second, matching the casts in
     * branch 2.
     */
    constructor(holder: ComponentHolder, url: String) : this(2, url, holder)

    /**
     * check is not stored; only capture and logger are kept, for branch 5.
     */
    internal constructor(
        check: CaptureCandidateCheck,
        capture: com.telrofen.camera.analysis.document.DocumentCapture,
        logger: Function1<*, *>?,
    ) : this(5, capture, logger)

    /**
     * Returns a copy of info carrying the brightness that first's image kit measures at the centre
     * of second's bitmap, so first must be a BrightnessCheck and second a DocumentCapture. It also
     * advances the companion and BrightnessCheck counters.
     */
    fun withBrightness(info: CaptureInfo): CaptureInfo {
        toggle = (counter + 23) % 128
        val check = first as BrightnessCheck
        val step = BrightnessCheck.counter + 19
        BrightnessCheck.toggle = step % 128
        val parity = step % 2
        val imageKit = check.imageKit
        if (parity == 0) {
            60 / 0
        }
        val result = info.copy(
            brightness = imageKit.getCenterBrightnessLevel((second as com.telrofen.camera.analysis.document.DocumentCapture).bitmap),
        )
        val nextStep = counter + 33
        toggle = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun invoke(obj: Any?): Any? {
        when (id) {
            0 -> {
                // Writes first as the file's entire content in charset second, replacing anything
                // the file held.
                val file = obj as File
                file.writeText(first as String, second as Charset)
                return Unit
            }

            1 -> {
                val insets = obj as WindowInsets
                val holder = first as InsetsHolder
                val source = second as WindowInsetsSource
                // The holder receives source with obj's insets excluded, so space already taken by
                // obj is not applied twice.
                holder.insets = source.exclude(insets)
                return Unit
            }

            2 -> {
                // true only refreshes the SDK instance, if one exists; false builds a cookie list
                // for url before refreshing.
                if (obj as Boolean) {
                    SdkInstance.instance?.refresh()
                } else {
                    val holder = second as ComponentHolder
                    val url = first as String
                    var list: ArrayList<Any?>? = null
                    // list stays null when the holder has no SessionManager, and then neither the
                    // main-thread post nor the refresh happens.
                    if (holder.second as SessionManager? != null) {
                        try {
                            list = ArrayList()
                            val pxSession = SessionManager.find(URL(url), NetworkKind.WEB)
                            // No matching session leaves the list empty rather than null.
                            if (pxSession != null) {
                                val deviceInfo = DeviceInfoBuilder(null, CaptureOptions()).build(pxSession.deviceData)
                                val session = pxSession.session
                                val cookies: ArrayList<Any?> =
                                    try {
                                        arrayListOf(
                                            SdkHelper.buildCookie(
                                                url,
                                                "_px_mobile_data",
                                                SdkHelper.encodeDeviceInfo(session, deviceInfo),
                                            ),
                                        )
                                    } catch (e: Exception) {
                                        // A failure while building or encoding the cookie adds
                                        // nothing, instead of discarding the whole list.
                                        ArrayList()
                                    }
                                list.addAll(cookies)
                            }
                        } catch (e: Exception) {
                            list = ArrayList()
                        }
                    }
                    if (list != null) {
                        // The post is queued on the main looper, so when this runs on the main
                        // thread the callback executes only after invoke returns.
                        Handler(Looper.getMainLooper()).post(CallbackRunnable(list, 11))
                        SdkInstance.instance?.refresh()
                    }
                }
                return Unit
            }

            3 -> {
                // A non-null location goes to first; null calls the no-argument second instead, so
                // exactly one of the two callbacks runs.
                val location = obj as Location?
                if (location != null) {
                    (first as (Any?) -> Any?).invoke(location)
                } else {
                    (second as () -> Any?).invoke()
                }
                return Unit
            }

            // Passes obj through withBrightness and returns its copy, moving the shared counters
            // before and after the call.
            4 -> {
                val step = toggle + 33
                counter = step % 128
                val parity = step % 2
                val result = withBrightness(obj as CaptureInfo)
                if (parity == 0) {
                    13 / 0
                }
                val nextStep = counter + 123
                toggle = nextStep % 128
                if (nextStep % 2 != 0) {
                    throw NullPointerException()
                }
                return result
            }

            5 -> {
                val info = obj as CaptureInfo
                val capture = first as com.telrofen.camera.analysis.document.DocumentCapture
                val logger = second as Function1<Any?, Any?>?
                CaptureCandidateCheck.toggle = (CaptureCandidateCheck.counter + 101) % 128
                CaptureCandidateCheck.counter = (CaptureCandidateCheck.toggle + 77) % 128
                // The capture's own captureInfo is scored; obj only supplies the object that
                // receives the score.
                val latest = capture.captureInfo
                // Blur and glare map to 1/(x+1), so lower values score higher. For example, blur 3
                // gives 0.25, glare 0 gives 1.0, and with cls 0.5 the total is 1.75. blur, glare
                // and cls must be non-null, or !! throws NullPointerException.
                val blurScore = 1.0f / (latest.blur!!.toFloat() + 1.0f)
                val glareScore = 1.0f / (latest.glare!!.toFloat() + 1.0f)
                val total = latest.cls!!.toFloat() + blurScore + glareScore
                // With a logger, the three scores and the total are logged as a multi-line
                // summary; without one, only the counter changes.
                if (logger != null) {
                    val step = CaptureCandidateCheck.counter + 39
                    CaptureCandidateCheck.toggle = step % 128
                    if (step % 2 != 0) {
                        logger.invoke(
                            """
                    result -> $latest,
                    clsScore: ${latest.cls},
                    blurScore: $blurScore,
                    glareScore: $glareScore,
                    total: $total,
                """.trimIndent(),
                        )
                        throw NullPointerException()
                    }
                    logger.invoke(
                        """
                    result -> $latest,
                    clsScore: ${latest.cls},
                    blurScore: $blurScore,
                    glareScore: $glareScore,
                    total: $total,
                """.trimIndent(),
                    )
                } else {
                    CaptureCandidateCheck.counter = (CaptureCandidateCheck.toggle + 59) % 128
                }
                CaptureCandidateCheck.toggle = (CaptureCandidateCheck.counter + 21) % 128
                // Returns a copy of obj with score set to total; obj itself is left unchanged.
                return info.copy(score = total)
            }

            6 -> {
                // Both handlers receive the same event, first before second.
                val scope = obj as ScopeEvent
                (first as Function1<Any?, Any?>).invoke(scope)
                (second as EventListener2).invoke(scope)
                return Unit
            }

            7 -> {
                // first is optional and skipped when null; second always runs, after first.
                val function = first as Function1<Any?, Any?>?
                function?.invoke(obj)
                (second as Function1<Any?, Any?>).invoke(obj)
                return Unit
            }

            8 -> {
                // Appends the values from first, then the content's own headers from second.
                // appendAll adds rather than replaces, so a name present in both ends up with both
                // values.
                val builder = obj as HeaderBuilder
                val values: ValueMap = first as HeaderValues
                builder.appendAll(values)
                val contentHeaders = (second as HeaderSource).headers
                builder.appendAll(contentHeaders)
                return Unit
            }

            9 -> {
                // Starts gesture tracking on the activity's window for the SDK core passed in as
                // obj.
                val sdkCore = obj as SdkCore
                val activity = second as Activity
                (first as UserActionTrackingStrategy).getGesturesTracker().startTracking(activity.window, activity, sdkCore)
                return Unit
            }

            10 -> {
                // Calls the stored two-argument function with the stored context first and obj
                // second.
                val result = obj as ResultFilter
                (first as Function2<Any?, Any?, Any?>).invoke(second as CoroutineContext2, result)
                return Unit
            }

            else -> {
                // error may be null; it is passed to first as is and used to close the channel.
                val error = obj as Throwable?
                (first as (Any?) -> Any?).invoke(error)
                val queue = (second as ComponentHolder).third as Channel<Any?>
                // Closing first stops new sends, so the loop below drains a fixed set of pending
                // messages.
                queue.close(error)
                // Fail every message still waiting in the queue.
                do {
                    // After close, tryReceive still yields buffered elements and fails once the
                    // channel is empty, which makes getOrNull return null and ends the loop.
                    val next = queue.tryReceive().getOrNull()
                    val delivered = if (next != null) {
                        val message = next as Message.Update<*>
                        // A null error is replaced by a CancellationException, so every waiting
                        // ack still completes exceptionally.
                        message.ack.completeExceptionally(
                            error ?: CancellationException("DataStore scope was cancelled before updateData could complete"),
                        )
                        Unit
                    } else {
                        null
                    }
                } while (delivered != null)
                return Unit
            }
        }
    }

    companion object {
        // Counters that drive the parity checks in cases 4 and withBrightness.
        @JvmField
        var toggle: Int = 0

        /**
         * Every write to toggle and counter is reduced mod 128, so from these non-negative starts
         * both stay within 0 to 127.
         */
        @JvmField
        var counter: Int = 1
    }
}
