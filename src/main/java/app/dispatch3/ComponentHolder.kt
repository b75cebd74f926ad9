/*
 * Bundles many unrelated roles into one class: the `kind` field records which constructor built
 * the instance, and the four untyped slots `first` to `fourth` hold whatever that constructor
 * stored. Each method casts the slots to the types its own role expects, so a method may only be
 * called on a holder built by the matching constructor; otherwise the casts fail at run time. The
 * HTTP role runs `sendRequest` into `performRequest`, which consults `shouldRetry` and hands a
 * null result back so `sendRequest` can schedule a delayed retry. The camera zoom role keeps a
 * crop rectangle and one pending future: `setZoomRatio` sets them, `addRequestOption` applies the
 * crop, and `onCaptureResult` completes the future once a capture shows that crop. Other roles
 * cover Kotlin reflection annotation and class-data visitors, an active-resource map, a
 * WorkManager progress delete and web-view URL tracking.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dispatch3

import kotlinx.coroutines.channels.Channel
import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.security.identity.IdentityCredential
import android.webkit.WebView
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.impl.Config
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.WorkDatabase_Impl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import java.util.concurrent.atomic.AtomicInteger as AtomicCounter
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.BinaryClassAnnotationAndConstantLoaderImpl as BinaryAnnotationLoader
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature.Companion as MemberSignatureFactory
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.MethodAnnotationVisitor
import builders.EnumEntryFactory
import app.telemetry.io.DeferredActionRunner as CompletionCallback
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat as CharacteristicsCompat
import com.evreren.mobile_sdk.internal.ChallengeEvent
import androidx.work.impl.model.WorkProgressDao_Impl
import com.amplitude.id.IdentityStorage as TrackingProvider
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue.ErrorValueWithMessage
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue
import androidx.camera.core.CameraControl.OperationCanceledException
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver as TypeResolver
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor as DeserializedClass
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import durations.Durations
import engine.EngineResource
import com.bumptech.glide.load.engine.Resource
import engine.ResourceListener
import engine.ResourceWeakReference
import functions.EnumNamesProvider
import com.evreren.mobile_sdk.internal.RequestHandler
import http.CallbackTask
import http.ClientErrorException
import http.FailureTask
import http.HttpClient
import http.HttpHeaders
import http.HttpLoggingInterceptor
import http.HttpNetwork
import http.HttpNetworkResponse
import http.HttpRequest
import http.HttpResponse
import http.NetworkUnavailableException
import http.RetryPolicy
import http.RetryTask
import http.ServerErrorException
import dagger.internal.DoubleCheck as CachedProviders
import dagger.internal.Provider
import app.di8.UserUseCaseFactory
import ioc.CoreIoC
import prirovo.PriroVoCoreHolder
import com.evreren.mobile_sdk.internal.ChallengeEventType
import com.evreren.mobile_sdk.internal.ChallengeListener
import com.evreren.mobile_sdk.internal.WebViewBox
import app.dispatch3.ComponentModule as i_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import com.bumptech.glide.load.Key
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.evreren.mobile_sdk.internal.CoroutineLauncher
import com.evreren.mobile_sdk.internal.DispatcherPool
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils as DescriptorUtils
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import com.evreren.mobile_sdk.internal.MetricsState
import deviceinfo.CaptureOptions as ParseOptions
import app.di8.UserUseCaseModule as AppModule
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt as NameResolvers
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as ValueDescriptor
import device.DeviceInfoBuilder as ConfigParser
import com.evreren.mobile_sdk.internal.ChallengeTask
import app.session2.SessionManager as SdkManager
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class as ClassProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment as PackageFragmentProto
import providers.DependentProvider
import providers.ModuleProvider
import providers.PairProvider
import queues.CallbackExecutor
import queues.DelayedQueue
import queues.SerialExecutor
import kotlin.random.Random as RandomSource
import network.NetworkKind as RequestSource
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import com.evreren.mobile_sdk.internal.SessionTracker
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as BinarySource
import com.amplitude.id.Identity as TrackingState
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver as ProtoNameResolver
import com.evreren.mobile_sdk.internal.SessionRunnable
import threads.NamedThreadFactory
import app.task.ActionRunnable as TaskRunnable
import app.CallbackRunnable as ResultRunnable
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt as CollectionUtils
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor as AnnotationCollector
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.MemberVisitor as MemberAnnotationCollector
import app.reflect.LibraryMembers
import zoom.ZoomImpl
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.ReferenceQueue
import java.net.HttpURLConnection
import java.net.URL
import java.security.Signature
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.Mac

class ComponentHolder : HttpClient, ChallengeListener, AnnotationArrayArgumentVisitor, MethodAnnotationVisitor, ZoomImpl, ClassDataFinder {

    // Selects the role this holder plays; the four slots below change meaning with it.
    @JvmField
    var kind: Int = 0

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Untyped slot like `second`, `third` and `fourth`; the constructor used decides what it
     * holds, and every reader casts it to that type.
     */
    @JvmField
    var first: Any? = null

    // Cleared together by ActionRunnable kind 3.
    @JvmField
    var primary: Any? = null

    @JvmField
    var tag: Any? = null

    // Kind 9, the account hub's component: the four providers CoreController reads. The second
    // (the CoreIoC) is built first, and the third and fourth are made from it.
    val coroutineScopeProvider: Provider<CoroutineScope>
        get() = first as Provider<CoroutineScope>

    val coreIoCProvider: Provider<CoreIoC>
        get() = second as Provider<CoreIoC>

    val priroVoCoreHolderProvider: Provider<PriroVoCoreHolder>
        get() = third as Provider<PriroVoCoreHolder>

    val userUseCaseFactoryProvider: Provider<UserUseCaseFactory>
        get() = fourth as Provider<UserUseCaseFactory>

    /**
     * Kind 4 builds a key-to-weak-reference map (`second`) with its reference queue (`third`),
     * used by `activate` and `cleanupActiveReference`; every other kind passed here gets the
     * web-view box list (`third`) and its lock (`fourth`) used by `replayUrls` and `onUrlChanged`.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                val executor: Executor = Executors.newSingleThreadExecutor(NamedThreadFactory(1))
                second = HashMap<Any?, Any?>()
                third = ReferenceQueue<Any?>()
                // All three slots are filled before `execute`, so the task started on the
                // executor's thread finds them already set.
                first = executor
                executor.execute(TaskRunnable(this, 5))
            }
            else -> {
                third = ArrayList<Any?>()
                fourth = ReentrantLock()
            }
        }
    }

    /**
     * Kind 10 only stores its four arguments as given; none of the methods shown here read them.
     */
    constructor(first: String?, second: String?, third: ArrayList<*>?, fourth: HashMap<*, *>?) {
        kind = 10
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 2 keeps the tracking provider with a plain object, an empty insertion-ordered set and a
     * tracking state with both values null.
     */
    constructor(trackingProvider: TrackingProvider) {
        kind = 2
        first = trackingProvider
        second = Any()
        third = LinkedHashSet<Any?>()
        fourth = TrackingState(null, null)
    }

    /**
     * Delegates with flag false and no extra value, so `third` is always false here; for example
     * (true, 1.5) gives kind 8, `first` true, `second` 1.5, `third` false. A null `enabled` still
     * throws, because `enabled!!` is evaluated.
     */
    constructor(enabled: Boolean?, value: Double?) : this(enabled, value, false, null)

    constructor(
        proto: PackageFragmentProto,
        nameResolver: ProtoNameResolver,
        metadataVersion: MetadataVersion,
        classSource: (ClassId) -> SourceElement
    ) {
        // Kind 14 is the class-data finder: `fourth` maps each class id in the fragment to its
        // proto, built once here and then only read by `findClassData`.
        kind = 14
        first = nameResolver
        second = metadataVersion
        third = classSource
        // `associateBy` yields a LinkedHashMap, which `findClassData` casts to; if two protos
        // resolve to the same class id, the later one wins.
        fourth = proto.class_List.associateBy { classProto: ClassProto ->
            NameResolvers.getClassId(first as ProtoNameResolver, classProto.fqName)
        }
    }

    constructor(enabled: Boolean?, value: Double?, flag: Boolean?, extra: Double?) {
        kind = 8
        first = enabled
        second = value
        // Requires a non-null `enabled`, but `flag` is only unwrapped when `enabled` is true, so
        // (false, x, null, y) is accepted and gives false.
        third = enabled!! && flag!!
        fourth = extra
    }

    constructor(scope: CoroutineScope, onComplete: (Throwable?) -> Unit, consumeMessage: suspend (Any?) -> Unit) {
        // Kind 12 pairs an unbounded channel (`third`) with a counter starting at zero (`fourth`);
        // the completion callback is registered only when the scope's context carries a Job, so a
        // scope without a Job never triggers it.
        kind = 12
        first = scope
        second = consumeMessage
        third = Channel<Any?>(Channel.UNLIMITED)
        fourth = AtomicCounter(0)
        val job = scope.coroutineContext[Job]
        job?.invokeOnCompletion(CompletionCallback(11, onComplete, this)::invoke)
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 0
        // Kind 0: `delete` needs `first` to be the database and `third` the prepared delete
        // statement read below.
        first = database
        // The adapter and the two statements are WorkManager's own, taken from its progress DAO.
        val dao = WorkProgressDao_Impl(database)
        second = LibraryMembers.field(dao, "__insertionAdapterOfWorkProgress")
        third = LibraryMembers.field(dao, "__preparedStmtOfDelete")
        fourth = LibraryMembers.field(dao, "__preparedStmtOfDeleteAll")
    }

    constructor(
        network: HttpNetwork,
        networkQueue: DelayedQueue,
        callbackExecutor: CallbackExecutor,
        @Suppress("UNUSED_PARAMETER") retryPolicy: RetryPolicy,
        loggingInterceptor: HttpLoggingInterceptor?
    ) {
        // Kind 1 is the HTTP client: `sendRequest` casts `second` to the retry queue and `third`
        // to a SerialExecutor, and `performRequest` reads `first` for the context and `fourth` for
        // the optional interceptor.
        kind = 1
        first = network
        second = networkQueue
        third = callbackExecutor
        fourth = loggingInterceptor
    }

    constructor(characteristics: CharacteristicsCompat?) {
        // Kind 13 is the zoom controller: `second` is the active crop (null means the full
        // sensor), `third` the pending zoom future and `fourth` the crop that future waits to see
        // in a capture result.
        kind = 13
        second = null
        fourth = null
        first = characteristics
    }

    constructor(module: i_2?, appModule: AppModule?) {
        // Kind 9 wraps every provider in DoubleCheck, so each value is built once on first use and
        // then reused; the third and fourth providers are fed the same cached client provider, so
        // they share one instance of it.
        kind = 9
        first = CachedProviders.provider(ModuleProvider(appModule, 13))
        val clientProvider = CachedProviders.provider(ModuleProvider(module, 14))
        second = clientProvider
        third = CachedProviders.provider(PairProvider(module, clientProvider, 10))
        val cachedProvider = second as Provider<*>
        fourth = CachedProviders.provider(DependentProvider(module, cachedProvider, 10))
    }

    constructor(collector: MemberAnnotationCollector?, signature: MemberSignature) {
        // Kind 6 collects one member's annotations: `first` is the member signature, `second` the
        // annotations gathered so far, and both `third` and `fourth` hold the outer collector
        // whose map receives them.
        kind = 6
        fourth = collector
        third = collector
        first = signature
        second = ArrayList<Any?>()
    }

    constructor(
        components: JavaResolverComponents,
        typeParameterResolver: TypeParameterResolver,
        delegateForDefaultTypeQualifiers: Lazy<JavaTypeQualifiersByElementType?>
    ) {
        // Kind 5 builds a type resolver whose resolver context is made from the same three
        // arguments that are also kept in `first` to `third`.
        kind = 5
        first = components
        second = typeParameterResolver
        third = delegateForDefaultTypeQualifiers
        fourth = TypeResolver(LazyJavaResolverContext(components, typeParameterResolver, delegateForDefaultTypeQualifiers), typeParameterResolver)
    }

    constructor(loader: BinaryAnnotationLoader?, name: Name?, collector: AnnotationCollector?) {
        // Kind 7 visits one array-valued annotation argument: `first` gathers the element values
        // in visit order, `second` is the loader, `third` the argument name and `fourth` the
        // argument visitor that receives the finished array in `visitEnd`.
        kind = 7
        second = loader
        third = name
        fourth = collector
        first = ArrayList<Any?>()
    }

    constructor(signature: Signature?) {
        // The four kind 11 constructors each fill exactly one slot (signature, cipher, MAC or
        // identity credential), so which slot is non-null shows what was wrapped; a null argument
        // leaves all four slots null.
        kind = 11
        first = signature
        second = null
        third = null
        fourth = null
    }

    constructor(cipher: Cipher?) {
        kind = 11
        first = null
        second = cipher
        third = null
        fourth = null
    }

    constructor(mac: Mac?) {
        kind = 11
        first = null
        second = null
        third = mac
        fourth = null
    }

    constructor(identityCredential: IdentityCredential?) {
        kind = 11
        first = null
        second = null
        third = null
        fourth = identityCredential
    }

    constructor(descriptor: DeserializedClass) {
        // Kind 15 indexes a deserialized class's enum entries by resolved name in `first`;
        // `fourth` is set before the memoized entry function (`second`) and the lazy name set
        // (`third`) are created, because both are given this holder or its owner class.
        kind = 15
        fourth = descriptor
        first = descriptor.classProto.enumEntryList.associateBy { entry ->
            NameResolvers.getName(descriptor.c.nameResolver, entry.name)
        }
        val owner = fourth as DeserializedClass
        second = owner.c.components.storageManager.createMemoizedFunction(EnumEntryFactory(9, this, owner))
        val storageManager = (fourth as DeserializedClass).c.components.storageManager
        val namesProvider = EnumNamesProvider(this, 25)
        third = storageManager.createLazyValue(namesProvider)
    }

    companion object {
        @JvmStatic
        fun sendRequest(request: HttpRequest, client: ComponentHolder, callback: (Any?) -> Unit) {
            // Runs the request on the calling thread; a response, or a failure from any exception,
            // is posted to the callback executor, while a null result from `performRequest` means
            // "retry later".
            val callbackExecutor = client.third as CallbackExecutor
            try {
                val response = client.performRequest(request)
                if (response != null) {
                    val task = CallbackTask(0, callback, response)
                    (callbackExecutor as SerialExecutor).post(task)
                    return
                }
                // Exponential backoff capped at ten minutes, with random jitter.
                val baseDelay = Math.min(600.0, Math.pow(2.0, request.retryAttempts.toDouble()) * 10.0) / 2
                // Jitter multiplies the half-delay by a factor in [1, 2): 0 attempts gives
                // min(600, 10) / 2 = 5, so 5 to 10 s; 3 attempts gives 80 / 2 = 40, so 40 to 80 s;
                // from 6 attempts on, 640 is capped at 600, so 300 to 600 s.
                val retryDelay = (RandomSource.Default.nextDouble() + 1.0) * baseDelay
                (client.fourth as HttpLoggingInterceptor?)?.retry(request, retryDelay)
                (client.second as DelayedQueue).schedule(retryDelay, RetryTask(request, client, callback))
            } catch (e: Exception) {
                // Client, server, network-unavailable and I/O errors all end here, as one failure
                // task on the same executor that successes use.
                val task = FailureTask(callback, 0, request, e)
                (callbackExecutor as SerialExecutor).post(task)
            }
        }
    }

    override fun visitAnnotation(classId: ClassId): AnnotationArgumentVisitor {
        // Handles an annotation nested inside the array (kind 7): the loader's private
        // `loadAnnotation` is called reflectively and fills `list` with the nested annotation's
        // results; the returned wrapper holds that visitor, this array visitor and the same list.
        val list = ArrayList<Any?>()
        val loader = second as BinaryAnnotationLoader
        val noSource = SourceElement.NO_SOURCE
        val visitor: AnnotationCollector = LibraryMembers.callMember(loader, "loadAnnotation", arrayOf(ClassId::class.java, SourceElement::class.java, List::class.java), classId, noSource, list) as AnnotationCollector
        val result = DelegatingAnnotationVisitor()
        result.annotationVisitor = visitor
        result.arrayVisitor = this
        result.elements = list
        result.delegate = visitor
        return result
    }

    /**
     * Appends in visit order, like `visit` and `visitEnum`, so the array keeps its source element
     * order.
     */
    override fun visitClassLiteral(value: ClassLiteralValue) {
        (first as ArrayList<Any?>).add(KClassValue(value))
    }

    override fun onCaptureResult(result: TotalCaptureResult) {
        // Zoom futures complete only once the camera reports a capture made with the requested
        // crop; results still using an older crop are ignored.
        val pending = third as CallbackToFutureAdapter.Completer<Void?>?
        if (pending != null) {
            val request: CaptureRequest? = result.request
            val rect = request?.get(CaptureRequest.SCALER_CROP_REGION)
            val pendingRegion = fourth as Rect?
            if (pendingRegion != null && pendingRegion == rect) {
                (third as CallbackToFutureAdapter.Completer<Void?>).set(null)
                third = null
                fourth = null
            }
        }
    }

    override fun findClassData(classId: ClassId): ClassData? {
        // A class id not found in this package fragment gives null rather than an exception.
        val classProto = (fourth as LinkedHashMap<*, *>)[classId] as ClassProto? ?: return null
        return ClassData(
            first as ProtoNameResolver,
            classProto,
            second as MetadataVersion,
            (third as (ClassId) -> SourceElement).invoke(classId)
        )
    }

    override fun addRequestOption(builder: Camera2ImplConfig.Builder) {
        // With no crop set (initially, or after `resetZoom`), no crop option is added and the
        // camera keeps its default region; REQUIRED priority lets this crop override a conflicting
        // crop option.
        val cropRegion = second as Rect?
        if (cropRegion != null) {
            builder.setCaptureRequestOptionWithPriority(
                CaptureRequest.SCALER_CROP_REGION,
                cropRegion,
                Config.OptionPriority.REQUIRED
            )
        }
    }

    override fun setZoomRatio(zoomRatio: Float, completer: CallbackToFutureAdapter.Completer<Void?>) {
        // The crop is centred on the active sensor array: a 4000x3000 array at ratio 2.0 gives a
        // 2000x1500 crop at left 1000, top 750, so Rect(1000, 750, 3000, 2250); ratio 1.0 gives
        // the whole array.
        val sensorRect = (first as CharacteristicsCompat).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
        val cropWidth = sensorRect.width() / zoomRatio
        val cropHeight = sensorRect.height() / zoomRatio
        val left = (sensorRect.width() - cropWidth) / 2.0f
        val top = (sensorRect.height() - cropHeight) / 2.0f
        second = Rect(left.toInt(), top.toInt(), (left + cropWidth).toInt(), (top + cropHeight).toInt())
        // A zoom still waiting for confirmation is failed before its completer is replaced, so
        // each caller's future completes exactly once.
        val pending = third as CallbackToFutureAdapter.Completer<Void?>?
        pending?.setException(OperationCanceledException("There is a new zoomRatio being set"))
        fourth = second as Rect
        third = completer
    }

    override fun getMinZoom(): Float {
        // Minimum zoom is fixed at 1.0, meaning no crop; `getMaxZoom` uses the same floor.
        return 1.0f
    }

    override fun onChallengeEvent(challengeEvent: ChallengeEvent) {
        val type = challengeEvent.type as ChallengeEventType
        // Nothing happens unless a session manager is held in `first`; with one, the background
        // task below is launched for every event type, not only START and END.
        if (first as SdkManager? != null) {
            if (type == ChallengeEventType.START) {
                val tracker = SessionTracker.instance
                if (tracker != null && tracker.isActive()) {
                    val flags = (tracker.state as MetricsState).flags
                    if (flags != null) {
                        flags.challengeStarted = true
                    }
                }
            }
            if (type == ChallengeEventType.END) {
                val tracker = SessionTracker.instance
                if (tracker != null && tracker.isActive()) {
                    val flags = (tracker.state as MetricsState).flags
                    if (flags != null) {
                        flags.challengeEnded = true
                    }
                    // After END marks the challenge as ended, the tracker's follow-up work is
                    // posted to the main thread rather than run on the caller's thread.
                    Handler(Looper.getMainLooper()).post(SessionRunnable(tracker, 4))
                }
            }
            CoroutineLauncher.launch(CoroutineLauncher.scopeOf(DispatcherPool.background), null, ChallengeTask(2, null, 0), 3)
        }
    }

    override fun resetZoom() {
        // Dropping the crop makes `addRequestOption` stop setting a crop region, and a waiting
        // zoom future is failed, because a matching capture result will no longer arrive.
        fourth = null
        second = null
        val pending = third as CallbackToFutureAdapter.Completer<Void?>?
        if (pending != null) {
            pending.setException(OperationCanceledException("Camera is not active."))
            third = null
        }
    }

    override fun getMaxZoom(): Float {
        // A missing value or one below 1.0 is reported as 1.0, so the range from `getMinZoom` to
        // `getMaxZoom` is never inverted.
        val maxZoom = (first as CharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
            ?: return 1.0f
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    override fun getCropSensorRegion(): Rect {
        // Reports the crop currently requested, falling back to the full active array when no zoom
        // has been set.
        val cropRegion = second as Rect?
        if (cropRegion != null) {
            return cropRegion
        }
        return (first as CharacteristicsCompat).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
    }

    // Replays the last known url of every tracked web view.
    fun replayUrls() {
        // The list is copied under the lock and the lock is released before replaying, because
        // `onUrlChanged` takes the same lock and changes boxes while the loop runs.
        val lock = fourth as ReentrantLock
        lock.lock()
        val boxes = (third as ArrayList<WebViewBox>).clone() as ArrayList<WebViewBox>
        lock.unlock()
        for (box in boxes) {
            val url = box.url
            if (url != null) {
                onUrlChanged(box.webView, url)
            }
        }
    }

    /**
     * Guarded by this holder's monitor, the same one `cleanupActiveReference` uses when it removes
     * entries.
     */
    @Synchronized
    fun activate(key: Key, resource: EngineResource) {
        val reference = ResourceWeakReference(key, resource, third as ReferenceQueue<EngineResource>)
        val removed = (second as HashMap<Key, ResourceWeakReference>).put(key, reference)
        // When a key is activated again, the replaced reference loses its resource and referent,
        // so a later `cleanupActiveReference` on it returns early and releases nothing.
        if (removed != null) {
            removed.resource = null
            removed.clear()
        }
    }

    override fun visitEnd() {
        when (kind) {
            // Kind 6: the member's annotation list is stored under its signature only when at
            // least one annotation was collected, so members with no annotations add no map entry.
            6 -> {
                val annotations = second as ArrayList<Any?>
                if (!annotations.isEmpty()) {
                    (LibraryMembers.field(third as MemberAnnotationCollector, "\$memberAnnotations") as HashMap<Any?, Any?>)[first as MemberSignature] = annotations
                }
            }
            else -> {
                val collector = fourth as AnnotationCollector
                val name = third as Name?
                val elements = first as ArrayList<Any?>
                // Kind 7: an unnamed array argument is dropped; a named one is stored only when
                // the annotation class declares a parameter of that name, typed by that
                // parameter's declared type.
                if (name != null) {
                    val parameter = DescriptorUtils.getAnnotationParameterByName(name, LibraryMembers.field(collector, "\$annotationClass") as ClassDescriptor)
                    if (parameter != null) {
                        val arguments = LibraryMembers.field(collector, "arguments") as HashMap<Any?, Any?>
                        val values = CollectionUtils.compact(elements)
                        val type = (parameter as ValueDescriptor).getType()
                        arguments[name] = TypedArrayValue(values as List<ConstantValue<*>>, type)
                    } else if (LibraryMembers.callMember(LibraryMembers.field(collector, "this\$0") as BinaryAnnotationLoader, "isImplicitRepeatableContainer", arrayOf(ClassId::class.java), LibraryMembers.field(collector, "\$annotationClassId") as ClassId) as Boolean &&
                        name.asString() == "value"
                    ) {
                        // For an implicit repeatable container's `value` array, each nested
                        // annotation goes straight into the collector's result list as its own
                        // annotation; elements that are not annotation values are skipped.
                        val annotationValues = ArrayList<AnnotationValue>()
                        for (element in elements) {
                            if (element is AnnotationValue) {
                                annotationValues.add(element)
                            }
                        }
                        val result = LibraryMembers.field(collector, "\$result") as MutableList<Any?>
                        for (annotationValue in annotationValues) {
                            result.add(annotationValue.value as AnnotationDescriptor)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 6: loads the member's annotation into `second`; a null return means the loader declined
     * this annotation, and no visitor is given for its arguments.
     */
    override fun visitAnnotation(classId: ClassId, source: BinarySource): AnnotationArgumentVisitor? {
        return LibraryMembers.callMember(LibraryMembers.field(third as MemberAnnotationCollector, "this\$0") as BinaryAnnotationLoader, "loadAnnotationIfNotSpecial", arrayOf(ClassId::class.java, SourceElement::class.java, List::class.java),
            classId, source, second as ArrayList<Any?>) as AnnotationArgumentVisitor?
    }

    /**
     * Records that a URL loaded, stores the URL on the first box tracking this view (later
     * duplicates for the same view keep their old URL), then builds actions for it when a session
     * manager is held in `second`.
     */
    fun onUrlChanged(view: WebView, url: String) {
        val lock = fourth as ReentrantLock
        val tracker = SessionTracker.instance
        if (tracker != null && tracker.isActive()) {
            val flags = (tracker.state as MetricsState).flags
            if (flags != null) {
                flags.urlLoaded = true
            }
        }
        lock.lock()
        for (box in third as ArrayList<WebViewBox>) {
            if (box.webView == view) {
                box.url = url
                break
            }
        }
        lock.unlock()
        val manager = second as SdkManager?
        var actions: ArrayList<Any?>? = null
        if (manager != null) {
            try {
                actions = ArrayList()
                // An unparsable URL or any failure while matching or building actions is caught
                // and replaced by an empty list, so the main-thread runnable is still posted.
                val match = SdkManager.find(URL(url), RequestSource.WEB)
                if (match != null) {
                    val config = ConfigParser(null, ParseOptions()).build(match.deviceData)
                    actions.addAll(RequestHandler.buildActions(url, match.session, config))
                }
            } catch (e: Exception) {
                actions = ArrayList()
            }
        }
        // Actions are null only when no manager is held; with a manager, a list is always posted,
        // empty when nothing matched.
        if (actions != null) {
            Handler(Looper.getMainLooper()).post(ResultRunnable(actions, 11))
        }
    }

    override fun visit(value: Any?) {
        val elements = first as ArrayList<Any?>
        val loader = second as BinaryAnnotationLoader
        val name = third as Name?
        var constant: ConstantValue<*>? = ConstantValueFactory.INSTANCE.createConstantValue(value, LibraryMembers.field(loader, "module") as ModuleDescriptor)
        if (constant == null) {
            val message = "Unsupported annotation argument: $name"
            constant = ErrorValueWithMessage(message)
        }
        elements.add(constant)
    }

    fun cleanupActiveReference(reference: ResourceWeakReference) {
        // Only the map removal and the checks run under the monitor; the listener is called after
        // it is released.
        val resource: Resource<*> = synchronized(this) {
            (second as HashMap<*, *>).remove(reference.key)
            if (!reference.isCacheable) {
                return
            }
            // A reference that is not cacheable, or whose resource was already cleared by
            // `activate`, is removed without notifying the listener.
            reference.resource ?: return
        }
        // The released resource is wrapped again as cacheable and not recyclable before it is
        // handed to the listener.
        val engineResource = EngineResource(resource, true, false, reference.key, fourth as ResourceListener)
        (fourth as ResourceListener).onResourceReleased(reference.key, engineResource)
    }

    fun delete(workSpecId: String?) {
        val database: RoomDatabase = first as WorkDatabase_Impl
        // Room throws here when the call is made inside a suspending transaction, before any
        // statement is acquired.
        database.assertNotSuspendingTransaction()
        val deleteStatement: SharedSQLiteStatement = third as SharedSQLiteStatement
        // Shared statements are borrowed and must be returned; the `finally` below releases it
        // even when the update throws.
        val statement: SupportSQLiteStatement = deleteStatement.acquire()
        if (workSpecId == null) {
            // Binding index 1 is the statement's only argument; a null id is bound as SQL NULL
            // instead of being rejected.
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteStatement.release(statement)
        }
    }

    @Throws(ClientErrorException::class, ServerErrorException::class, IOException::class)
    fun performRequest(request: HttpRequest): HttpResponse? {
        // One 60-second limit is used for both connecting and reading.
        val timeout = Durations.secondsToMillis(60.0)
        val interceptor = fourth as HttpLoggingInterceptor?
        val context: Context = (first as HttpNetwork).context
        val systemService = context.getSystemService("connectivity")
        val manager = systemService as ConnectivityManager
        val activeNetwork: Network? = manager.activeNetwork
        val networkCapabilities: NetworkCapabilities? =
            if (activeNetwork != null) manager.getNetworkCapabilities(activeNetwork) else null
        // Without a validated active network, no connection is attempted: the call returns null
        // when a retry is still allowed and otherwise throws NetworkUnavailableException.
        val hasCapability = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        if (!hasCapability) {
            if (!shouldRetry(request, null)) {
                throw NetworkUnavailableException()
            }
        } else {
            interceptor?.intercept(request)
            val startTime = System.currentTimeMillis()
            val connection = request.url.openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
            connection.connectTimeout = timeout.toInt()
            connection.readTimeout = timeout.toInt()
            connection.useCaches = false
            connection.doInput = true
            val responseCode: Int
            val headers: HttpHeaders
            val duration: Double
            val responseMessage: String
            val body: ByteArray
            val networkResponse: HttpNetworkResponse
            try {
                for (header in request.headers) {
                    connection.setRequestProperty(header.name, header.value)
                }
                connection.requestMethod = request.method.toString()
                val requestBody = request.body
                if (requestBody != null) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", requestBody.getContentType())
                    val outputStream: OutputStream = connection.outputStream
                    requestBody.write(outputStream)
                }
                responseCode = connection.responseCode
                if (responseCode == -1) {
                    throw IOException("Could not retrieve response code from the connection.")
                }
                responseMessage = connection.responseMessage
                headers = HttpNetwork.readHeaders(connection)
                var inputStream: InputStream = try {
                    connection.inputStream
                } catch (e: IOException) {
                    // Error responses make `inputStream` throw, so their body comes from the error
                    // stream, or from an empty stream when there is none.
                    connection.errorStream ?: ByteArrayInputStream(ByteArray(0))
                }
                val encodings = connection.headerFields["Content-Encoding"]
                if (encodings != null && encodings.contains("gzip")) {
                    inputStream = GZIPInputStream(inputStream)
                }
                // Duration is measured in seconds before the body is read, so it covers the
                // request and headers but not the body download.
                duration = 0.001 * (System.currentTimeMillis() - startTime)
                body = inputStream.readBytes()
                networkResponse = HttpNetworkResponse(responseCode, responseMessage, body, headers, duration)
                inputStream.close()
            } finally {
                connection.disconnect()
            }
            interceptor?.intercept(networkResponse)
            // Any 2xx and also 304 count as success; other codes either return null for a retry or
            // throw. For example, 404 throws ClientErrorException, 503 on attempt 2 returns null,
            // and 429 after five attempts throws ServerErrorException.
            if (responseCode in 200..299 || responseCode == 304) {
                val content = request.responseReader.read(networkResponse)
                return HttpResponse(responseCode, responseMessage, content, headers, duration)
            }
            if (!shouldRetry(request, responseCode)) {
                val errorBody = String(body, Charsets.UTF_8)
                if (responseCode in 400..499 && responseCode != 429) {
                    throw ClientErrorException(responseCode, responseMessage, errorBody)
                }
                throw ServerErrorException(responseCode, responseMessage, errorBody)
            }
        }
        return null
    }

    // Client errors other than 429 are final; anything else is retried up to five times.
    fun shouldRetry(request: HttpRequest, responseCode: Int?): Boolean {
        // A missing code (no network) becomes -1 and is treated like a server error; for example,
        // 500 retries while fewer than five attempts are recorded, 404 never does, and 301 is
        // retried like 5xx.
        val code = responseCode ?: -1
        val attempts = request.retryAttempts
        return (400 > code || code >= 500 || code == 429) && attempts < 5
    }

    override fun visitParameterAnnotation(index: Int, classId: ClassId, source: BinarySource): AnnotationCollector? {
        val signature = first as MemberSignature
        // Parameter annotations are keyed by a signature built from the method signature plus the
        // parameter index, separate from the method's own annotations.
        val parameterSignature = MemberSignatureFactory.fromMethodSignatureAndParameterIndex(signature, index)
        val collector = fourth as MemberAnnotationCollector
        val memberAnnotations = LibraryMembers.field(collector, "\$memberAnnotations") as HashMap<Any?, Any?>
        // The list is fetched or created and stored up front, so several annotations on the same
        // parameter share one list.
        var annotations = memberAnnotations[parameterSignature] as MutableList<Any?>?
        if (annotations == null) {
            annotations = ArrayList()
            memberAnnotations[parameterSignature] = annotations
        }
        return LibraryMembers.callMember(LibraryMembers.field(collector, "this\$0") as BinaryAnnotationLoader, "loadAnnotationIfNotSpecial", arrayOf(ClassId::class.java, SourceElement::class.java, List::class.java), classId, source, annotations) as AnnotationCollector?
    }

    /**
     * Enum constants are recorded by class id and entry name only; the entry itself is not
     * resolved here.
     */
    override fun visitEnum(enumClassId: ClassId, enumEntryName: Name) {
        (first as ArrayList<Any?>).add(EnumValue(enumClassId, enumEntryName))
    }
}
