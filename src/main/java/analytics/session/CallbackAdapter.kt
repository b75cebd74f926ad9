/*
 * Packs many small callbacks into one function type, choosing the behaviour by kind and casting
 * target and the passed value as each case needs. The cases include publishing an identity result
 * to a waiting lock, file listing and renaming, number parsing, equality checks, installing a Ktor
 * plugin and shutting down an engine, finishing or cancelling jobs, shutting down a DataStore,
 * tracking an exposure event and checking panel assets. Most cases return Unit, and some return a
 * Boolean, a file array, a Double or a string. Kinds 10 and 11 update counters in the companion
 * object, which every instance shares.
 */
package analytics.session

import D0.H_2
import D0.J
import android.app.Activity
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.telrofen.camera.analysis.face.FaceCaptureInfo
import com.telrofen.recogkitandroid.ImageProcessingKit
import com.telrofen.recogkitandroid.QualityResult
import java.io.Closeable
import java.io.File
import java.io.FileFilter
import java.lang.ref.WeakReference
import app.prirovo.ui.Q_2
import kotlinx.coroutines.CoroutineDispatcher
import io.ktor.util.logging.KtorSimpleLogger
import okhttp3.Call
import okhttp3.ResponseBody
import androidx.datastore.core.Final
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** One-argument function whose behaviour is selected by [kind] and applied to [target]. */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Shared by all instances; each update keeps a value in 0..127 by taking it modulo 128.
     */
    companion object {
        // Counters stepped by the face capture branches
        @JvmField
        var captureCounter = 0

        @JvmField
        var captureIndex = 1

        @JvmField
        var qualityCounter = 0

        @JvmField
        var qualityIndex = 1
    }

    fun withCenterBrightness(info: FaceCaptureInfo): FaceCaptureInfo {
        // Example: captureIndex 5 gives captureCounter 16 here, and 34 after the update below.
        captureCounter = (captureIndex + 11) % 128
        // Only brightness is replaced, computed from the centre of the session bitmap; target must
        // be a FaceAnalysisSession.
        val updated = info.copy(
            brightness = ImageProcessingKit.getCenterBrightnessLevel((target as com.telrofen.camera.analysis.face.FaceAnalysisSession).bitmap),
        )
        captureCounter = (captureIndex + 29) % 128
        return updated
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Stores a success result while holding lock.lock and wakes every thread waiting on
            // that monitor, so a blocked waiter finds a result when it checks again.
            0 -> {
                val identity = value as com.amplitude.analytics.connector.Identity
                val lock = target as com.amplitude.experiment.util.Lock
                val result = com.amplitude.experiment.util.LockResult.Success(identity)
                synchronized(lock.lock) {
                    lock.result = result
                    (lock.lock as java.lang.Object).notifyAll()
                }
                Unit
            }
            // As with File.listFiles, the result is null when value is not a directory or cannot
            // be read; a null filter accepts every entry.
            1 -> (value as File).listFiles(target as FileFilter?)
            // A failed rename returns false rather than throwing.
            2 -> (value as File).renameTo(target as File)
            // The converted float is discarded; the case returns whatever J0 returns.
            3 -> {
                (value as Number).toFloat()
                J.a(target as J).J0(H_2.a)
            }
            // Returns the parsed Double, or null for text that is not a number such as "abc";
            // target is only checked by the cast.
            4 -> {
                val text = value as String
                target as h4.b
                try {
                    java.lang.Double.parseDouble(text)
                } catch (e: NumberFormatException) {
                    null
                }
            }
            // Two sessions match when their info.appId values are equal under Kotlin's ==, so two
            // null ids also match.
            5 -> (value as app.session2.Session).info.appId == (target as app.session2.Session).info.appId
            6 -> J6.d_2.a(target as J6.d_2, value)
            7 -> {
                (target as K3.f_2).k = true
                Unit
            }
            8 -> {
                (target as zalnorex.DeviceProfiler).sendProfile(value as Location?)
                Unit
            }
            // Membership test on target; an empty collection gives false for any value.
            9 -> (target as Collection<*>).contains(value)
            10 -> {
                // Example: captureCounter 16 gives step 29, so captureIndex becomes 29.
                val step = captureCounter + 13
                captureIndex = step % 128
                val info = value as FaceCaptureInfo
                if (step % 2 == 0) {
                    withCenterBrightness(info)
                    throw NullPointerException()
                }
                withCenterBrightness(info)
            }
            11 -> {
                val counter = qualityCounter
                qualityIndex = (counter + 1) % 128
                val info = value as FaceCaptureInfo
                val quality = target as QualityResult
                // Example: qualityCounter 10 sets qualityIndex to 11 and then gives step 47, so
                // qualityIndex becomes 47; an odd step keeps the old brightness, and an even one
                // clears it.
                val step = counter + 37
                qualityIndex = step % 128
                val updated = if (step % 2 == 0) {
                    info.copy(brightness = null, qualityScore = quality.qualityScore)
                } else {
                    info.copy(qualityScore = quality.qualityScore)
                }
                // Continuing the example, qualityIndex 47 gives qualityCounter 80, then next is
                // 133 and qualityIndex becomes 5.
                qualityCounter = (qualityIndex + 33) % 128
                val next = qualityCounter + 53
                qualityIndex = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                updated
            }
            12 -> {
                // Reads the string field id inside target's object named by the value; a missing
                // object or id ends in an exception rather than a null result.
                val property = value as String
                (target as JsonObject).getAsJsonObject(property).getAsJsonPrimitive("id").asString
            }
            13 -> {
                val scope = value as io.ktor.client.HttpClient
                // Gets the client's attributes that record installed plugins, creating them when
                // absent.
                val attributes = scope.attributes.computeIfAbsent(app.reflect.LibraryMembers.callStatic(app.reflect.LibraryMembers.type("io.ktor.client.plugins.HttpClientPluginKt"), "getPLUGIN_INSTALLED_LIST", arrayOf()) as io.ktor.util.AttributeKey<io.ktor.util.Attributes>) { io.ktor.util.Attributes(true) }
                val configs = app.reflect.LibraryMembers.field(app.reflect.LibraryMembers.field(scope, "config"), "pluginConfigurations") as Map<*, *>
                val plugin = target as io.ktor.client.plugins.HttpClientPlugin<Any?, Any>
                // Throws when no configuration was registered under this plugin's key.
                val config = configs[plugin.key]!!
                @Suppress("UNCHECKED_CAST")
                val installed = plugin.prepare(config as (Any?) -> Unit)
                plugin.install(installed, scope)
                attributes.put(plugin.key, installed)
                Unit
            }
            14 -> {
                (target as io.ktor.client.engine.HttpClientEngineBase).close()
                Unit
            }
            15 -> {
                // The dispatcher is closed only when it is an ExecutorCoroutineDispatcher or
                // Closeable; any other dispatcher is left open, and close errors are dropped.
                val dispatcher = ((target as io.ktor.client.engine.HttpClientEngine) as io.ktor.client.engine.HttpClientEngineBase).dispatcher as CoroutineDispatcher
                try {
                    if (dispatcher is kotlinx.coroutines.ExecutorCoroutineDispatcher) {
                        dispatcher.close()
                    } else if (dispatcher is Closeable) {
                        dispatcher.close()
                    }
                } catch (e: Throwable) {
                    // close failures are ignored
                }
                Unit
            }
            // A null value means normal completion and does nothing; a failure resumes the
            // continuation stored in field end with that error.
            16 -> {
                val error = value as Throwable?
                if (error != null) {
                    (app.reflect.LibraryMembers.field(target!!, "end") as kotlin.coroutines.Continuation<Unit>).resumeWith(Result.failure(error))
                }
                Unit
            }
            // A null body is accepted and nothing is closed.
            17 -> {
                (target as ResponseBody?)?.close()
                Unit
            }
            18 -> {
                (target as Call).cancel()
                Unit
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val map = value as MutableMap<Any?, Any?>
                map.putAll((target as Q_2).b().b())
                Unit
            }
            20 -> {
                val error = value as Throwable?
                val job = target as CompletableJob
                // An engine failure cancels the request job with the error as its cause; a normal
                // engine completion completes the job.
                if (error != null) {
                    KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle").trace("Cancelling request because engine Job failed with error: $error")
                    job.cancel(CancellationException("Engine failed", error))
                } else {
                    KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle").trace("Cancelling request because engine Job completed")
                    job.complete()
                }
                Unit
            }
            21 -> {
                val error = value as Throwable?
                val job = (target as io.ktor.client.request.HttpRequestBuilder).executionContext as CompletableJob
                // Copies the outcome onto the request's execution-context job: success completes
                // it, and an error completes it exceptionally.
                if (error == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(error)
                }
                Unit
            }
            22 -> {
                (target as Job).cancel(null)
                Unit
            }
            // Builds an $exposure event that carries a copy of the analytics event's properties
            // and no user properties, then tracks it on the Amplitude instance.
            23 -> {
                val params = value as com.amplitude.analytics.connector.AnalyticsEvent
                val eventProperties = params.eventProperties
                val event = com.amplitude.core.events.BaseEvent()
                event.eventType = "\$exposure"
                event.eventProperties = eventProperties?.toMutableMap()
                event.userProperties = null
                val amplitude = target as com.amplitude.core.Amplitude
                amplitude.track(event)
                Unit
            }
            24 -> {
                val error = value as Throwable?
                val store = target as androidx.datastore.core.DataStoreImpl<*>
                // Reads the lazy storage connection without forcing it, so a connection that was
                // never created is not created just to be closed.
                val lazyFile = app.reflect.LibraryMembers.field(store, "storageConnectionDelegate") as Lazy<*>
                // A non-null error is written into the in-memory cache as the final state before
                // the connection closes.
                if (error != null) {
                    (app.reflect.LibraryMembers.field(store, "inMemoryCache") as androidx.datastore.core.DataStoreInMemoryCache<Any?>).tryUpdate(Final(error))
                }
                if (lazyFile.isInitialized()) {
                    (lazyFile.value as androidx.datastore.core.StorageConnection<*>).close()
                }
                Unit
            }
            25 -> {
                val reference = value as WeakReference<*>
                // True when the reference has been cleared or points at target; a null target
                // matches only cleared references.
                reference.get() == null || reference.get() == (target as Activity?)
            }
            26 -> {
                val loaded = value as Boolean
                val panel = target as com.evreren.mobile_sdk.doctor_app.DoctorAppPanel
                // A failed load prints guidance and dispatches a kill-app intent; either way, a
                // DoctorAppRunnable is then posted to the main thread.
                if (!loaded) {
                    println("[EvreRen] Failed to load the Doctor App's assets. Please follow the instructions in the integration guide: https://docs.evreren.com/pxconsole/docs/android-how-to-verify-the-integration-in-your-app-with-the-sdk-v3)")
                    val action = com.evreren.mobile_sdk.doctor_app.DoctorAppAction.KILL_APP
                    panel.dispatch(com.evreren.mobile_sdk.doctor_app.DoctorAppIntent(action))
                }
                Handler(Looper.getMainLooper()).post(com.evreren.mobile_sdk.doctor_app.DoctorAppRunnable(panel, 6))
                Unit
            }
            else -> {
                (target as z3.q_2).i(value)
                Unit
            }
        }
    }
}
