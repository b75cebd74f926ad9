/*
 * Wraps one object in delegate and answers many unrelated callback and provider interfaces against
 * it, with kind recording which constructor or role applies. Most methods ignore kind and simply
 * cast delegate to the type they expect. A call therefore works only on an instance built with the
 * matching delegate; any other delegate fails the cast. Only onFailure(Throwable), perform and
 * toString branch on kind. Most constructors store their argument unchanged, while the Int, Quirks
 * and CameraCaptureSession constructors compute the delegate first, and fromCharacteristics picks
 * between a profiles-backed instance and a shared default.
 */
package app.camera.range

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments as ViewCommandArguments
import android.content.SharedPreferences
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.media.MediaCodec
import android.os.Build
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2
import androidx.camera.core.impl.utils.futures.FutureCallback as ResultCallback
import callbacks.UploadRequest
import androidx.camera.core.impl.Quirks as QuirkSet
import androidx.camera.camera2.internal.SynchronizedCaptureSession as CaptureSession
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat as CharacteristicsCompat
import androidx.core.util.Preconditions as Checks
import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig
import com.datadog.android.privacy.TrackingConsent as ConsentState
import coroutines.ResumableTask
import app.push.Logger2 as DebugLog
import deviceinfo.AndroidInfoSource
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks as DeviceQuirkRegistry
import androidx.camera.video.internal.encoder.EncoderImpl as ErrorReporter
import eventmeta.MetaDeserializer
import kotlin.reflect.jvm.internal.impl.name.Name as Identifier
import kotlin.reflect.jvm.internal.impl.name.ClassId as TypeIdentifier
import inputcontent.ContentInfoSource
import io.sentry.ILogger
import io.sentry.IHub as I_2
import io.sentry.SentryOptions
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetFactory as U0_2
import io.sentry.android.core.SentryAndroidOptions as B_2
import io.sentry.protocol.SentryStackFrame as x_2
import io.sentry.q1_2
import io.sentry.EnvelopeSender as u_2
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue as ClassLiteral
import loguploads.LogUploader
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import pending.PendingResult
import ranges.DefaultRanges
import ranges.ProfilesWrapper
import responsechecks.ResponseParser
import app.net.ApiResponseHandler
import app.reflect.LibraryMembers
import androidx.fragment.app.Fragment as FragmentEntry
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetDirPath
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor
import com.datadog.android.api.context.TimeInfo as ClockInfo
import com.datadog.android.api.context.NetworkInfo as ConnectivityInfo
import sdkcontext.DeviceDetails
import com.datadog.android.api.context.DeviceType as DeviceKind
import com.datadog.android.api.context.ProcessInfo as ProcessState
import sdkcontext.SdkContext
import com.datadog.android.api.context.UserInfo as UserDetails
import sdkcore.CoreState
import sdkcore.FeatureContextStore
import com.datadog.android.rum.RumSessionListener as SessionListener
import com.datadog.android.DatadogSite as SiteRegion
import androidx.drawerlayout.widget.DrawerLayout as SlideLayout
import stringvalues.ParameterValues
import stringvalues.ValuesMap
import timesources.TimeSource
import urlparams.EncodedParametersBuilder
import urlparams.UrlEncoding
import io.sentry.util.Objects as Require
import valuebuilders.ValueBuilders
import valuesapi.ValuesBuilder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor as ArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor as ArrayArgumentVisitor

/**
 * Shared adapter whose behaviour is selected by [kind]; [delegate] holds the object it works on.
 */
class DynamicRangeSpec(@JvmField var delegate: Any?, @JvmField val kind: Int) :
    RangeProfilesSource,
    ApiResponseHandler(),
    ResultCallback<Any?>,
    ArgumentVisitor,
    Callback,
    SessionListener,
    AccessibilityViewCommand,
    U0_2,
    ContentInfoSource,
    FeatureContextStore,
    ParameterValues {

    /**
     * Each single-argument constructor below stores its argument as delegate and fixes a kind
     * number, and that number alone decides which branch of onFailure, perform and toString runs
     * for the instance.
     */
    constructor(config: SalesforceConfig) : this(config, 4)

    constructor(sharedPreferences: SharedPreferences) : this(sharedPreferences, 18)

    constructor(encodedParametersBuilder: EncodedParametersBuilder) : this(encodedParametersBuilder, 20)

    constructor(listeners: Array<SessionListener>) : this(listeners, 9)

    constructor(eventMetaDeserializer: MetaDeserializer) : this(eventMetaDeserializer, 15)

    constructor(coreFeature: CoreState) : this(coreFeature, 19)

    /**
     * Kinds 13, 14 and 27 create their delegate here. Kind 13 gets a fresh Android Sentry options
     * object, 14 a LazyEvaluator wrapping C_2(6), and 27 the
     * ExtraSupportedSurfaceCombinationsQuirk from the device quirk registry, which is null when
     * the device lists none. Any other kind leaves delegate null.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            13 -> {
                val options = B_2()
                delegate = options
            }

            14 -> delegate = io.sentry.util.LazyEvaluator(io.sentry.android.core.C_2(6))
            27 -> delegate = DeviceQuirkRegistry.getAll().get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
                    as ExtraSupportedSurfaceCombinationsQuirk?
            else -> {}
        }
    }

    /**
     * Stores the quirk's target AE FPS range, or null when the set has no AeFpsRangeLegacyQuirk,
     * so anything reading a kind 26 delegate must accept null.
     */
    constructor(quirks: QuirkSet) : this(null, 26) {
        val quirk = quirks.get(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
        if (quirk == null) {
            delegate = null
        } else {
            delegate = quirk.targetAeFpsRange
        }
    }

    /**
     * The platform session is converted to its compat wrapper before being stored, so the delegate
     * for kind 23 is the wrapper rather than the raw CameraCaptureSession.
     */
    constructor(session: CameraCaptureSession) : this(androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat.toCameraCaptureSessionCompat(session), 23)

    /**
     * The cast runs at construction, so an argument that is not an InputContentInfo fails here
     * rather than at first use.
     */
    constructor(contentInfo: Any) : this(contentInfo as InputContentInfo, 17)

    /**
     * Kind 5 treats delegate as an object whose this$0 field holds the encoder and forwards the
     * error to its handleEncodeError. Every other kind treats delegate as a capture session whose
     * configuration failed.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            5 -> {
                val reporter = LibraryMembers.field(delegate!!, "this\$0") as ErrorReporter
                if (e is MediaCodec.CodecException) {
                    // A MediaCodec.CodecException is reported with code 1 and any other throwable
                    // with 0; REPORT_TYPES supplies the (int, String, Throwable) signature that
                    // the member lookup needs.
                    LibraryMembers.callMember(reporter, "handleEncodeError", REPORT_TYPES, 1, e.message, e)
                } else {
                    LibraryMembers.callMember(reporter, "handleEncodeError", REPORT_TYPES, 0, e.message, e)
                }
            }

            else -> {
                val session = delegate as CaptureSession
                // The session releases its held surfaces (finishClose); its repository (CameraX's
                // own package-private CaptureSessionRepository, reached by reflection) closes the
                // sessions created before this one the same way and drops this one from the
                // sessions being created.
                session.finishClose()
                val registry = LibraryMembers.field(session, "mCaptureSessionRepository")
                LibraryMembers.callMember(registry, "onCaptureSessionConfigureFail", arrayOf(CaptureSession::class.java), session)
            }
        }
    }

    /**
     * On a network failure of a log upload, the same upload is sent again. Its own params and the
     * common params for its context are merged into a sorted TreeMap, and because the common
     * params go in second they override any request param with the same key.
     */
    override fun onFailure(call: Call, e: IOException) {
        val map = TreeMap<Any?, Any?>()
        val upload = delegate as UploadRequest
        map.putAll(upload.params as Map<Any?, Any?>)
        val ref = upload.contextRef as WeakReference<*>
        map.putAll(LogUploader.commonParams(ref))
        LogUploader.send(ref, map, null, null, -1)
    }

    /**
     * Names are passed to UrlEncoding.encode with false and each value with true, so the builder
     * receives already encoded strings, with the values kept in iteration order.
     */
    override fun appendAll(name: String, values: Iterable<String>) {
        val builder: ValuesBuilder = delegate as EncodedParametersBuilder
        val encodedName = UrlEncoding.encode(name, false)
        val encodedValues = values.map { UrlEncoding.encode(it, true) }
        builder.appendAll(encodedName, encodedValues)
    }

    /**
     * Returns a copy made with toMap, so callers cannot change the stored context through the
     * result; an unknown feature yields an empty map rather than null.
     */
    override fun getFeatureContext(feature: String): Map<*, *> {
        val map = (delegate as CoreState).featuresContext.get(feature) as Map<*, *>?
        return map?.toMap() ?: emptyMap<Any?, Any?>()
    }

    /**
     * Forwards to exactly the first two listeners: the array must hold at least two, or indexing
     * throws, and any listener past index 1 is never called.
     */
    override fun onSessionStarted(sessionId: String, state: Boolean) {
        val listeners = delegate as Array<SessionListener>
        for (i in 0 until 2) {
            listeners[i].onSessionStarted(sessionId, state)
        }
    }

    /**
     * Puts the map under the feature key, replacing any earlier context for that feature;
     * getFeatureContext and getContext both copy it on read.
     */
    override fun setFeatureContext(feature: String, context: LinkedHashMap<*, *>) {
        (delegate as CoreState).featuresContext.put(feature, context)
    }

    /**
     * A missing key reads as 0, so a stored 0 and an absent key cannot be told apart.
     */
    fun getLong2(key: String): Long {
        return (delegate as SharedPreferences).getLong(key, 0L)
    }

    /**
     * A values map is built from the builder on every call, so the entries reflect every append
     * made up to that moment.
     */
    override fun entries(): Set<*> {
        return (ValueBuilders.build(delegate as EncodedParametersBuilder) as ValuesMap).entries()
    }

    /**
     * This will return max 100 frames
     */
    fun buildStackTrace(
        elements: Array<StackTraceElement?>?,
        fullStackTrace: Boolean
    ): ArrayList<x_2>? {
        // Null or empty input returns null, not an empty list. Elements are kept in the order
        // given, and skipped io.sentry frames do not count toward the 100-frame cap. The list is
        // reversed at the end, so with 150 kept elements the result holds elements 99 down to 0.
        if (elements != null && elements.size > 0) {
            val outputFrames = ArrayList<x_2>()
            for (element in elements) {
                if (element != null) {
                    val className = element.className
                    // if fullStackTrace is true, add the whole stack trace. If false, avoid io.sentry
                    if (fullStackTrace || !className.startsWith("io.sentry.") || className.startsWith("io.sentry.samples.") || className.startsWith(
                            "io.sentry.mobile."
                        )
                    ) {
                        val frame = x_2()
                        // isInApp reads delegate as SentryOptions, so this method needs an options
                        // delegate; a null answer leaves in-app unset on the frame.
                        frame.setInApp(isInApp(className))
                        frame.setModule(className)
                        frame.setFunction(element.methodName)
                        frame.setFilename(element.fileName)
                        // StackTraceElement reports a negative line number when the line is
                        // unknown, and such frames keep lineno unset.
                        if (element.lineNumber >= 0) {
                            frame.setLineno(element.lineNumber)
                        }
                        frame.setNative(element.isNativeMethod)
                        outputFrames.add(frame)
                        // max 100 frames
                        if (outputFrames.size >= 100) {
                            break
                        }
                    }
                }
            }
            Collections.reverse(outputFrames)
            return outputFrames
        }
        return null
    }

    /**
     * buildStackTrace passes a class name here. Includes are checked before excludes, so a name
     * matching both counts as in-app. A name matching neither gives null, and a null or empty name
     * gives true. Example: with include com.app and exclude com, com.app.Main gives true,
     * com.other.X gives false and org.Y gives null.
     */
    fun isInApp(fileName: String?): Boolean? {
        val options: SentryOptions = delegate as SentryOptions
        if (fileName != null && !fileName.isEmpty()) {
            for (include in options.inAppIncludes) {
                if (fileName.startsWith(include)) {
                    return true
                }
            }
            for (exclude in options.inAppExcludes) {
                if (fileName.startsWith(exclude)) {
                    return false
                }
            }
            return null
        }
        return true
    }

    /**
     * Builds a snapshot from CoreState's current values, querying each provider once per call, so
     * two calls can differ. The time offset is server minus device time in milliseconds: device
     * 1000 and server 1250 give an offset of 250, stored as 250000000 ns and also as the raw 250.
     */
    override fun getContext(): SdkContext {
        val state = delegate as CoreState
        val site: SiteRegion = state.site
        val clientToken = state.clientToken
        val serviceName = state.serviceName
        val env = state.env
        val version = state.packageVersionProvider.version
        val variant = state.variant
        val sdkVersion = state.sdkVersion
        val source = state.source
        val timeSource: TimeSource = state.timeSource
        val deviceTime = timeSource.deviceTimeMs()
        val serverTime = timeSource.serverTimeMs()
        val offset = serverTime - deviceTime
        val unit = TimeUnit.MILLISECONDS
        val time = ClockInfo(unit.toNanos(deviceTime), unit.toNanos(serverTime), unit.toNanos(offset), offset)
        val process = ProcessState(state.isMainProcess)
        val network: ConnectivityInfo = state.networkInfoProvider.latestNetworkInfo()
        val info: AndroidInfoSource = state.androidInfoProvider
        val deviceName = info.deviceName()
        val deviceBrand = info.deviceBrand()
        val deviceType: DeviceKind = info.deviceType()
        val deviceModel = info.deviceModel()
        val deviceBuildId = info.deviceBuildId()
        val osName = info.osName()
        val osMajorVersion = info.osMajorVersion()
        val osVersion = info.osVersion()
        val architecture = info.architecture()
        // DeviceDetails takes the model before the type, and osVersion before osMajorVersion,
        // which differs from the order the values are read above.
        val device = DeviceDetails(
            deviceName,
            deviceBrand,
            deviceModel,
            deviceType,
            deviceBuildId,
            osName,
            osVersion,
            osMajorVersion,
            architecture
        )
        val user: UserDetails = state.userInfoProvider.userInfo()
        val consent: ConsentState = state.consentProvider.consent()
        val appBuildId = state.appBuildId
        // Each feature's map is copied with toMap into a new LinkedHashMap in featuresContext
        // iteration order. The returned context is therefore detached from later setFeatureContext
        // calls, and a key that is not a String or a value that is not a Map fails its cast.
        val features = LinkedHashMap<String, Any?>()
        for (entry in state.featuresContext.entries) {
            features.put(entry.key as String, (entry.value as Map<*, *>).toMap())
        }
        return SdkContext(
            site,
            clientToken,
            serviceName,
            env,
            version,
            variant,
            source,
            sdkVersion,
            time,
            process,
            network,
            device,
            user,
            consent,
            appBuildId,
            features
        )
    }

    /**
     * The null checks on hub and options run before delegate is read. An envelope sender is built
     * from the options' serializer, logger, flush timeout and queue size only when the dir path is
     * set and hasValidPath accepts it, and processDir then produces the result. Otherwise an error
     * is logged and null is returned.
     */
    override fun create(hub: I_2, options: SentryOptions): SendFireAndForget? {
        Require.requireNonNull(hub, "Hub is required")
        Require.requireNonNull(options, "SentryOptions is required")
        options!!
        val cacheDirPath = (delegate as SendFireAndForgetDirPath).dirPath
        if (cacheDirPath != null && hasValidPath(cacheDirPath, options.logger)) {
            val sender = u_2(
                hub,
                options.serializer,
                options.logger,
                options.flushTimeoutMillis,
                options.maxQueueSize
            )
            val logger: ILogger = options.logger
            val file = File(cacheDirPath)
            return processDir(sender, cacheDirPath, logger)
        }
        options.logger.log(q1_2.ERROR, "No cache dir path is defined in options.")
        return null
    }

    override fun onRequestSucceeded(code: Int, body: String?) {
        // A null body becomes "". That does not parse as JSON, so the request fails.
        val text = body ?: ""
        DebugLog.d("Update user response", text)
        // With a null delegate the response is only logged.
        val pending = delegate as PendingResult?
        if (pending != null) {
            try {
                // The parsed object is discarded: parsing only decides between completing the
                // continuation with Unit and failing the pending result.
                JSONObject(text)
                (pending.continuation as ResumableTask).complete(Unit)
            } catch (e: JSONException) {
                // a body that is not JSON fails the request
                pending.fail()
            }
        }
    }

    /**
     * A failed request fails the pending result whether or not the body is JSON, and with a null
     * delegate the response is only logged.
     */
    override fun onRequestFailed(code: Int, body: String?, error: Throwable?) {
        val pending = delegate as PendingResult?
        val text = body ?: ""
        DebugLog.d("Update user response", "Failed to update user" + text)
        if (pending != null) {
            try {
                JSONObject(text)
                pending.fail()
                return
            } catch (e: JSONException) {
                JSONObject()
                pending.fail()
                return
            }
        }
    }

    /**
     * Besides visitArray, the annotation visitor callbacks accept their input and do nothing with
     * it.
     */
    override fun visitEnd() {}

    /**
     * Only an array argument named b is handled. A KotlinSerializedIrArgumentVisitor is built
     * around delegate, which must be a ReadKotlinClassHeaderAnnotationVisitor, and its
     * serializedIrArrayVisitor result is returned. Any other name, including a null one, returns
     * null.
     */
    override fun visitArray(name: Identifier?): ArrayArgumentVisitor? {
        if ("b" == name?.asString()) {
            return LibraryMembers.callMember(LibraryMembers.construct(SERIALIZED_IR_VISITOR, arrayOf(ReadKotlinClassHeaderAnnotationVisitor::class.java), delegate), "serializedIrArrayVisitor", arrayOf()) as ArrayArgumentVisitor?
        }
        return null
    }

    override fun visit(name: Identifier?, value: Any?) {}

    /**
     * Success means the body's code field parses to 200. If ResponseParser.isFinished then reports
     * more to send, the same upload goes out again with merged params. Once it reports finished,
     * LogUploader.isSending is cleared. Any other code is routed through onFailure(call,
     * IOException()), which resends. A null body, non-JSON text, a missing or non-numeric code, or
     * any exception from these steps is only logged, and isSending stays unchanged.
     */
    override fun onResponse(call: Call, response: Response) {
        try {
            val body = response.body!!.string()
            if (Integer.parseInt(JSONObject(body).getString("code")) == 200) {
                val upload = delegate as UploadRequest
                if (!ResponseParser.isFinished(body)) {
                    // more logs are pending: send the next batch
                    val map = TreeMap<Any?, Any?>()
                    val params = upload.params as Map<Any?, Any?>
                    val ref = upload.contextRef as WeakReference<*>
                    map.putAll(params)
                    map.putAll(LogUploader.commonParams(ref))
                    LogUploader.send(ref, map, null, null, -1)
                    return
                }
                LogUploader.isSending = false
                return
            }
            onFailure(call, IOException())
            return
        } catch (e: Exception) {
            DebugLog.d("LogResponseHandler", "request failed :" + call.request().toString() + "\t" + e.toString())
            return
        }
    }

    /**
     * A successful future needs no action for any kind.
     */
    override fun onSuccess(o: Any?) {}

    override fun visitClassLiteral(name: Identifier?, literal: ClassLiteral) {}

    override fun perform(view: View, arguments: ViewCommandArguments?): Boolean {
        when (kind) {
            10 -> {
                val pager = view as ViewPager2
                val helper = delegate!!
                // The target is always the current item plus one: from page 2 the command asks for
                // page 3.
                val next = pager.currentItem + 1
                // The pager moves to the next page only when user input is enabled, but the command
                // reports itself as handled either way (ViewPager2's own accessibility provider,
                // reached by reflection).
                LibraryMembers.callMember(helper, "setCurrentItemFromAccessibilityCommand", arrayOf(Int::class.javaPrimitiveType!!), next)
                return true
            }

            else -> {
                // Other kinds treat delegate as a DrawerLayout. The view is closed with animation
                // only when the layout recognises it as a drawer and its lock mode is not 2;
                // otherwise the command reports itself as not handled.
                val layout = delegate as SlideLayout
                val handled: Boolean
                if (LibraryMembers.callMember(layout, "isDrawerView", arrayOf(View::class.java), view) as Boolean && layout.getDrawerLockMode(view) != 2) {
                    handled = true
                    layout.closeDrawer(view, true)
                } else {
                    handled = false
                }
                return handled
            }
        }
    }

    /**
     * Nested annotation arguments are never visited, since this always returns null.
     */
    override fun visitAnnotation(name: Identifier?, classId: TypeIdentifier): ArgumentVisitor? {
        return null
    }

    override fun visitEnum(name: Identifier?, enumClassId: TypeIdentifier, entryName: Identifier) {}

    /**
     * Only kind 0 appends its delegate, cast to a Fragment; every other kind prints the inherited
     * string form.
     */
    override fun toString(): String {
        when (kind) {
            0 -> return super.toString() + "{fragment=" + (delegate as FragmentEntry) + "}"
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Holds the parameter types for the handleEncodeError lookup, built once for all
         * instances.
         */
        private val REPORT_TYPES = arrayOf(Int::class.javaPrimitiveType!!, String::class.java, Throwable::class.java)
        /**
         * The nested visitor class is named only by string, so it is looked up by its binary name
         * on first use and then reused.
         */
        private val SERIALIZED_IR_VISITOR by lazy {
            LibraryMembers.type(
                "kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor\$KotlinSerializedIrArgumentVisitor"
            )
        }

        /**
         * On API 33 and above, and only when the characteristics report dynamic range profiles,
         * those profiles are wrapped as a kind 25 instance. On older API levels, or when the key
         * is absent, the shared DefaultRanges.fallback is returned, so the result is never null.
         */
        @JvmStatic
        fun fromCharacteristics(
            characteristics: CharacteristicsCompat
        ): DynamicRangeSpec {
            val sdk = Build.VERSION.SDK_INT
            var spec: DynamicRangeSpec? = null
            if (sdk >= 33) {
                val dynamicRangeProfiles =
                    characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (dynamicRangeProfiles != null) {
                    Checks.checkState(
                        sdk >= 33,
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher."
                    )
                    spec = DynamicRangeSpec(ProfilesWrapper(dynamicRangeProfiles), 25)
                }
            }
            if (spec == null) {
                return DefaultRanges.fallback
            }
            return spec
        }
    }
}
