/*
 * Bundles many unrelated adapters into one class: the constructor that is called fixes an integer
 * kind, and that kind selects which role the instance plays and what its target field holds. Each
 * member casts target to the type its role needs, so calling a member that belongs to another role
 * fails at runtime with a cast exception. Roles include image-analysis option defaults, image
 * decode options, memory-cache forwarding, animation download parsing with a temporary cache file,
 * class lookup, property-reference creation, DataOutputStream writes and thread-dispatcher setup.
 * A few members branch on kind themselves, while the rest assume the caller picked the matching
 * instance.
 */
package app.imageloading

import adapters.KotlinClassMatch
import adapters.PendingResult
import adapters.RemoteCall
import adapters.ResponseCallAdapter
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentContainerView
import animation.AnimationParser
import animation.AnimationResult
import app.functional.ObjectBiConsumer
import app.functional.ObjectFunction
import androidx.viewbinding.ViewBinding as ViewBindingRoot
import camera.ImageAnalysisUseCase
import cameraconfig.AnalysisSettings
import cameraconfig.CaptureType
import cameraconfig.MutableOptions
import cameraconfig.Options
import cameraconfig.OptionsOwner
import cameraconfig.OptionsSnapshot
import cameraconfig.UseCaseSettings
import cameraconfig.UseCaseSettingsBuilder
import cameraconfig.WritableOptions
import classloading.ClassLoaders
import coil.compose.AsyncImagePainter
import com.cylanix.android.awsdkutils.eventbus.ThreadType
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.collect.Maps
import com.google.common.util.concurrent.ListenableFuture
import common.Repository
import common.ResultFunction
import concurrency.TaskExecutorService
import datastore.DataStoreFileReader
import datastore.DatastoreFileWriter
import debuglog.DebugLog
import descriptorannotations.AnnotationSet
import descriptorimpl.ConstructorDescriptor
import descriptorimpl.GetterDescriptor
import descriptorimpl.PropertyDescriptor
import descriptorimpl.ReceiverParameter
import descriptorimpl.SetterDescriptor
import descriptors.DeclarationOwner
import descriptors.DescriptorCopyBuilder
import descriptors.DescriptorVisitor
import descriptors.FunctionDescriptor
import descriptors.MemberKind
import descriptors.ModalityKind
import descriptors.VisibilityKind
import dispatch.ExecutorDispatcher
import dispatch.ImmediateDispatcher
import errortypes.ErrorFunctionDescriptor
import factories.InstanceFactory
import fetchers.ContentUriFetcher
import fetchers.StreamFetcher
import futures.AsyncTransform
import futures.FutureHelpers
import futures.ResultListener
import graphics.BitmapUtils
import imageloader.LoaderInstance
import imagerequest.DecodeOptions
import imagerequest.ErrorResult
import imagerequest.ImageRequest
import imagerequest.NullRequestDataException
import imagesize.OriginalDimension
import imagesize.TargetSize
import imagetarget.ImageTarget
import imageutil.BitmapConfigs
import imageutil.LoaderOptions
import imageutil.RequestUtils
import initializers.LazyInitializer
import kotlin.LazyThreadSafetyMode as ThreadSafetyMode
import logging.InternalLogger
import mapping.ValueMapper
import memorycache.CacheKey
import memorycache.CachedValue
import memorycache.StrongMemoryCache
import memorycache.WeakMemoryCache
import metadata.MetadataVersion
import modelloading.CachedModelLoader
import modelloading.LoaderCache
import modelloading.LoaderFactory
import modelloading.LoaderRegistry
import modelloading.ModelLoader
import modelloading.PassThroughLoader
import modelloading.ResourceLoaderFactory
import modelloading.ResourceModelLoader
import names.ClassIdentifier
import names.SimpleName
import network.CacheProvider
import phonemetadata.NumberPattern
import progress.ProgressCallback
import providers.ComponentHolder
import providers.ComponentInstance
import reflection.DeclarationContainer
import reflection.FunctionReference
import reflection.MutablePropertyReference0
import reflection.MutablePropertyReference1
import reflection.MutablePropertyReference2
import reflection.PropertyReference0
import reflection.PropertyReference1
import reflection.PropertyReference2
import reflection.ReflectionError
import regexcache.RegexCache
import settings.ConfigSource
import targeting.TargetOptions
import tasks.CompletionTask
import timing.TimeSource
import types.TypeReference
import uriloading.UriFetcherFactory
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * Shared implementation whose members behave according to [kind], the role chosen at
 * construction; [target] holds the object wrapped for that role.
 */
open class ImageRequestWrapper(
    @JvmField var target: Any?,
    @JvmField var kind: Int
) : OptionsOwner, UseCaseSettingsBuilder, ImageTarget, ResultListener, DescriptorCopyBuilder,
    UriFetcherFactory, DescriptorVisitor<Any, Unit>, AsyncTransform, ProgressCallback, InstanceFactory,
    OnSuccessListener<Any?>, ObjectBiConsumer, LoaderFactory, ResourceLoaderFactory, StrongMemoryCache,
    ViewBindingRoot, ResponseCallAdapter {

    /**
     * Kind 17 is not 5, so onSuccess passes every result to this function instead of running a
     * completion task.
     */
    constructor(function: ResultFunction) : this(function, 17)

    constructor(repository: Repository) : this(repository, 23)

    /**
     * Kind 7 backs the write helpers further down, each of which casts target to DataOutputStream.
     */
    constructor(output: DataOutputStream) : this(output, 7)

    /**
     * Only the executor service is stored, under kind 2; the logger, reader and writer arguments
     * are not kept anywhere.
     */
    constructor(
        executorService: TaskExecutorService,
        internalLogger: InternalLogger,
        dataStoreFileReader: DataStoreFileReader,
        datastoreFileWriter: DatastoreFileWriter
    ) : this(executorService, 2)

    /**
     * Target becomes an enum map from ThreadType to a dispatcher, filled in the body below; the
     * executor may be null and is passed on as given.
     */
    constructor(executor: ScheduledThreadPoolExecutor?) : this(
        Maps.newEnumMap<ThreadType, Any>(ThreadType::class.java),
        13
    ) {
        @Suppress("UNCHECKED_CAST")
        val dispatchers = target as MutableMap<ThreadType, Any>
        // Current work runs immediately, Main work goes through a handler on the main looper, and
        // Background work goes to the supplied executor.
        dispatchers[ThreadType.Current] = ImmediateDispatcher()
        dispatchers[ThreadType.Main] = ExecutorDispatcher(Handler(Looper.getMainLooper()), 1)
        dispatchers[ThreadType.Background] = ExecutorDispatcher(executor, 0)
    }

    constructor(container: DeclarationContainer) : this(container, 8)

    /**
     * The loader argument is dropped; buildOptions later reads target as the stored LoaderOptions.
     */
    constructor(loader: LoaderInstance?, options: LoaderOptions?) : this(options, 27)

    constructor(classLoader: ClassLoader) : this(classLoader, 24)

    /**
     * The cache is stored under kind 0 for parseNetworkResponse, which casts target to
     * NetworkCache; the provider is not kept.
     */
    constructor(cache: NetworkCache?, provider: CacheProvider?) : this(cache, 0)

    // Kinds without a dedicated target fall back to the image analysis options (kind 3).
    constructor(kind: Int) : this(initialTarget(kind), resolvedKind(kind)) {
        // Kinds 10, 15, 19, 20 and 26 keep their own kind and target, and every other value is
        // turned into kind 3 with fresh options. For example, passing 5 here yields kind 3, so the
        // analysis defaults are applied.
        if (this.kind == 3) {
            applyAnalysisDefaults()
        }
    }

    constructor(options: MutableOptions) : this(options, 3) {
        applyAnalysisDefaults()
    }

    /**
     * Makes the options describe an image-analysis use case. It throws if a different target class
     * was already configured, and it keeps any name the caller had already set.
     */
    private fun applyAnalysisDefaults() {
        val options = target as MutableOptions
        val targetClassOption = TargetOptions.TARGET_CLASS
        var targetName: Any? = null
        var targetClassValue: Any? = null
        try {
            // retrieveOption throws IllegalArgumentException for an unset option, so the catch
            // turns absence into null.
            targetClassValue = options.retrieveOption(targetClassOption)
        } catch (e: IllegalArgumentException) {
            // option not set yet
        }
        val targetClass = targetClassValue as Class<*>?
        if (targetClass != null && targetClass != ImageAnalysisUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
        }
        // Capture type and target class are always written, even when they are already present;
        // only the name further down is conditional.
        options.insertOption(UseCaseSettings.CAPTURE_TYPE, CaptureType.IMAGE_ANALYSIS)
        options.insertOption(TargetOptions.TARGET_CLASS, ImageAnalysisUseCase::class.java)
        val targetNameOption = TargetOptions.TARGET_NAME
        try {
            targetName = options.retrieveOption(targetNameOption)
        } catch (e: IllegalArgumentException) {
            // option not set yet
        }
        if (targetName == null) {
            // The name takes the form of the class's canonical name, a dash and a random UUID, so
            // two instances built without names still get distinct names.
            val name = ImageAnalysisUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            options.insertOption(TargetOptions.TARGET_NAME, name)
        }
    }

    override fun applyDrawable(drawable: Drawable?) {
        val painter = target as AsyncImagePainter
        painter.b(AsyncImagePainter.State.Loading(if (drawable != null) painter.a(drawable) else null))
    }

    override fun createUriFetcher(uri: Uri?): StreamFetcher =
        ContentUriFetcher(target as ContentResolver, uri, 0)

    /**
     * Every with-method of the copy builder ignores its argument and returns this, so chained
     * calls change nothing, and build returns target as the error descriptor.
     */
    override fun withAdditionalAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopyBuilder = this

    override fun withOwner(owner: DeclarationOwner): DescriptorCopyBuilder = this

    override fun withSignatureChange(): DescriptorCopyBuilder = this

    /**
     * Getter, setter and constructor descriptors are routed here as well, so each of them becomes
     * a FunctionReference bound to the stored declaration container.
     */
    override fun createPropertyBinding(descriptor: FunctionDescriptor, data: Unit): Any =
        FunctionReference(target as DeclarationContainer, descriptor)

    override fun createBindingFor(descriptor: SetterDescriptor, data: Unit): Any =
        createPropertyBinding(descriptor, data)

    override fun withPreservedSourceElement(): DescriptorCopyBuilder = this

    override fun getUseCaseSettings(): UseCaseSettings =
        AnalysisSettings(OptionsSnapshot.from(target as MutableOptions))

    override fun withUserDataKey(): DescriptorCopyBuilder = this

    override fun withType(type: TypeReference): DescriptorCopyBuilder = this

    override fun withReceiver(receiver: ReceiverParameter?): DescriptorCopyBuilder = this

    override fun withModality(modality: ModalityKind): DescriptorCopyBuilder = this

    override fun withDroppedOriginal(): DescriptorCopyBuilder = this

    /**
     * Writes the same single byte, 1 or 0, that DataOutputStream.writeBoolean would write.
     */
    fun writeBoolean(value: Boolean) {
        (target as DataOutputStream).writeByte(if (value) 1 else 0)
    }

    fun writeDouble2(value: Double) {
        (target as DataOutputStream).writeDouble(value)
    }

    fun writeInt2(value: Int) {
        (target as DataOutputStream).writeInt(value)
    }

    fun writeLong2(value: Long) {
        (target as DataOutputStream).writeLong(value)
    }

    /**
     * writeUTF writes a two-byte length followed by modified UTF-8, and it throws
     * UTFDataFormatException if the encoded string is longer than 65535 bytes.
     */
    fun writeUtf(value: String) {
        (target as DataOutputStream).writeUTF(value)
    }

    fun loadClassData(classId: ClassIdentifier, jvmMetadataVersion: MetadataVersion): KotlinClassMatch? {
        // Nested classes use dollar signs in JVM binary names. For example, the relative name
        // Outer.Inner in package a.b is looked up as a.b.Outer$Inner, and in the root package as
        // Outer$Inner.
        val binaryName = classId.relativeName.unsafeName.text.replace('.', '$')
        val packageName = classId.packageName
        val clazz = ClassLoaders.tryLoadClass(
            if (!packageName.unsafeName.isRoot()) "$packageName.$binaryName" else binaryName,
            target as ClassLoader
        )
        // A class that cannot be loaded, or a null from the helper call below, both result in null
        // instead of an exception.
        if (clazz != null) {
            val binaryClass = io.sentry.config.a_2.r(clazz)
            if (binaryClass != null) {
                return KotlinClassMatch(binaryClass)
            }
        }
        return null
    }

    override fun accept(first: Any?, second: Any?) {
        @Suppress("UNCHECKED_CAST")
        val destinationMap = first as MutableMap<Any?, Any?>
        // Files second under the key that the stored function computes from it. A later value that
        // maps to the same key replaces the earlier one.
        destinationMap[(target as ObjectFunction).apply(second)] = second
    }

    /**
     * The PendingResult is returned at once, while the enqueued call completes it later through
     * the callback that wraps it.
     */
    override fun adapt(call: RemoteCall): Any {
        val result = PendingResult(call)
        call.enqueue(NetworkCache(result, 29))
        return result
    }

    override fun apply(input: Any?): ListenableFuture<*> =
        FutureHelpers.immediateFuture((target as ValueMapper).apply(input))

    @Throws(IOException::class)
    fun parseNetworkResponse(
        context: Context?,
        url: String?,
        stream: InputStream?,
        contentType: String?,
        cacheKey: String?
    ): AnimationResult {
        val cache = target as NetworkCache
        // A missing content type falls back to JSON handling, unless the URL path itself ends in
        // .lottie or .tgs.
        val mimeType = contentType ?: "application/json"
        val fileType: CacheFileType
        val result: AnimationResult
        // The zip checks run first, then the gzip checks, then the JSON fallback. The URL is cut
        // at its first question mark before the suffix test, so anim.lottie?v=2 is treated as a
        // zip. A null url makes Pattern.split throw.
        if (!mimeType.contains("application/zip") && !mimeType.contains("application/x-zip")
            && !mimeType.contains("application/x-zip-compressed")
            && !Pattern.compile("\\?").split(url)[0].endsWith(".lottie")
        ) {
            if (!mimeType.contains("application/gzip") && !mimeType.contains("application/x-gzip")
                && !Pattern.compile("\\?").split(url)[0].endsWith(".tgs")
            ) {
                DebugLog.debug()
                fileType = CacheFileType.JSON
                if (cacheKey != null) {
                    // When a cache key is given, the stream is first saved to a temporary cache
                    // file and parsing reads that file with the url as its key; without a cache
                    // key, the stream is parsed directly with a null key.
                    val file = cache.writeTempCacheFile(url, stream, fileType)
                    result = AnimationParser.fromJsonStream(FileInputStream(file.absolutePath), url)
                } else {
                    result = AnimationParser.fromJsonStream(stream, null)
                }
            } else {
                DebugLog.debug()
                fileType = CacheFileType.GZIP
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, fileType)
                    result = AnimationParser.fromJsonStream(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    result = AnimationParser.fromJsonStream(GZIPInputStream(stream), null)
                }
            }
        } else {
            DebugLog.debug()
            fileType = CacheFileType.ZIP
            if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, fileType)
                result = AnimationParser.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = AnimationParser.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // Move the temporary cache file to its final name once parsing succeeded.
        if (cacheKey != null && result.value != null) {
            // The temporary file gets its final name only after parsing produced a value, so a
            // failed parse never leaves a file under the final name.
            val tempName = NetworkCache.filenameForUrl(url, fileType, true)
            val tempFile = File(cache.parentDir(), tempName)
            // replace removes every .temp in the absolute path. For example, a path ending in
            // anim.json.temp becomes one ending in anim.json.
            val finalPath = tempFile.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = tempFile.renameTo(finalFile)
            finalFile.toString()
            DebugLog.debug()
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                DebugLog.warning(
                    "Unable to rename cache file " + tempFile.absolutePath + " to " + finalFile.absolutePath + "."
                )
            }
        }
        return result
    }

    override fun build(): FunctionDescriptor = target as ErrorFunctionDescriptor

    /**
     * lookingAt first checks that the number starts with the pattern, and matches then requires
     * the whole input to match. An empty pattern, or a prefix-only match such as 12345 against the
     * pattern 123, returns false.
     */
    fun matchesPattern(input: CharSequence?, description: NumberPattern): Boolean {
        val pattern = description.nationalNumberPattern
        if (pattern.length != 0) {
            val matcher = (target as RegexCache).patternFor(pattern).matcher(input)
            if (matcher.lookingAt()) {
                if (matcher.matches()) {
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Both parts of the holder are cast to the types that ComponentInstance expects, so a holder
     * with other contents fails here.
     */
    override fun create(): Any {
        val holder = target as ComponentHolder
        return ComponentInstance(holder.primary as TimeSource, holder.secondary as ConfigSource)
    }

    /**
     * Builds decode options from an image request and its resolved size, forcing ARGB_8888
     * whenever transformations need it.
     */
    fun buildOptions(request: ImageRequest, size: TargetSize): DecodeOptions {
        var config: Bitmap.Config?
        if (request.transformations.isEmpty() || request.bitmapConfig in BitmapConfigs.VALID_FOR_TRANSFORMATIONS) {
            config = request.bitmapConfig
            // With no transformations, a HARDWARE config on a request that disallows hardware
            // becomes ARGB_8888. With transformations present and a config outside the valid set,
            // ARGB_8888 is used regardless.
            if (config == Bitmap.Config.HARDWARE && !request.allowHardware) {
                config = Bitmap.Config.ARGB_8888
            }
        } else {
            config = Bitmap.Config.ARGB_8888
        }
        // The request's own network cache policy is passed on only when the loader options enable
        // the network observer; otherwise the fixed value 4 is used.
        val networkCachePolicy = if ((target as LoaderOptions).networkObserverEnabled) request.networkCachePolicy else 4
        // RGB_565 is allowed only if the request allows it, there are no transformations and the
        // chosen config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val width = size.width
        val original = OriginalDimension.INSTANCE
        // The request's scale applies only when neither width nor height is the original-dimension
        // marker; if either one is, the fixed value 2 is used.
        val scale = if (!width.equals(original) && !size.height.equals(original)) request.scale else 2
        return DecodeOptions(
            request.context,
            config,
            null,
            size,
            scale,
            RequestUtils.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            null,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            networkCachePolicy
        )
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Kind 1 exposes target as Options, and every other kind casts it to OptionsSnapshot.
     */
    override fun getConfig(): Options = when (kind) {
        1 -> target as Options
        else -> target as OptionsSnapshot
    }

    override fun getRoot(): View = target as FragmentContainerView

    override fun createConstructorBinding(descriptor: ConstructorDescriptor, data: Unit): Any =
        createPropertyBinding(descriptor, data)

    /**
     * Kind 19 wraps the loader cache and kind 21 needs a non-null registry, because it delegates
     * to the registry's Uri-to-InputStream loader; any other kind returns a pass-through loader
     * built around this instance.
     */
    override fun createLoader(registry: LoaderRegistry?): ModelLoader = when (kind) {
        19 -> CachedModelLoader(target as LoaderCache, 1)
        21 -> ResourceModelLoader(target as Resources, registry!!.build(Uri::class.java, InputStream::class.java))
        else -> PassThroughLoader(this)
    }

    override fun withName(name: SimpleName): DescriptorCopyBuilder = this

    override fun withTypeParameters(parameters: kotlin.collections.L_2): DescriptorCopyBuilder = this

    override fun withValueParameters(parameters: List<Any?>): DescriptorCopyBuilder = this

    /**
     * get always returns null and trimMemory does nothing, so this strong cache never serves a
     * hit; set only forwards to the weak cache.
     */
    override fun get(key: CacheKey?): CachedValue? = null

    override fun onFailure(error: Throwable?) {
    }

    /**
     * Kind 5 runs the stored task and ignores the result, while every other kind hands the result
     * to the stored function.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> (target as CompletionTask).run()
            else -> (target as ResultFunction).invoke(result)
        }
    }

    override fun withVisibility(visibility: VisibilityKind): DescriptorCopyBuilder = this

    /**
     * The bitmap's allocation byte count is computed here and passed along with the key and extras
     * as the entry's size.
     */
    override fun set(key: CacheKey?, bitmap: Bitmap?, extras: Map<Any?, Any?>?) {
        (target as WeakMemoryCache).set(key, bitmap, extras, BitmapUtils.allocationByteCount(bitmap))
    }

    override fun responseType(): Type = target as Type

    override fun createAccessorBinding(descriptor: GetterDescriptor, data: Unit): Any =
        createPropertyBinding(descriptor, data)

    override fun getMutableOptions(): WritableOptions = target as MutableOptions

    override fun withHiddenForClash(): DescriptorCopyBuilder = this

    override fun withKind(memberKind: MemberKind?): DescriptorCopyBuilder = this

    /**
     * Picks the reference class by counting receivers and by mutability. For example, a mutable
     * extension property declared inside a class has both a dispatch and an extension receiver, so
     * the count is 2 and it becomes MutablePropertyReference2.
     */
    override fun createPropertyReference(descriptor: PropertyDescriptor, data: Unit): Any {
        val container = target as DeclarationContainer
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
            (if (descriptor.extensionReceiver != null) 1 else 0)
        if (descriptor.mutable) {
            if (receiverCount == 0) {
                return MutablePropertyReference0(container, descriptor)
            }
            if (receiverCount == 1) {
                return MutablePropertyReference1(container, descriptor)
            }
            if (receiverCount == 2) {
                return MutablePropertyReference2(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return PropertyReference0(container, descriptor)
            }
            if (receiverCount == 1) {
                return PropertyReference1(container, descriptor)
            }
            if (receiverCount == 2) {
                return PropertyReference2(container, descriptor)
            }
        }
        throw ReflectionError("Unsupported property: $descriptor")
    }

    override fun withHiddenForResolution(): DescriptorCopyBuilder = this

    companion object {
        @JvmStatic
        fun errorResult(request: ImageRequest, throwable: Throwable?): ErrorResult {
            val drawable: Drawable?
            if (throwable is NullRequestDataException) {
                drawable = RequestUtils.drawableFor(request, request.fallbackRes)
                    ?: RequestUtils.drawableFor(request, request.errorRes)
            } else {
                drawable = RequestUtils.drawableFor(request, request.errorRes)
            }
            return ErrorResult(drawable, request, throwable)
        }

        /**
         * Kinds 10, 15, 19 and 20 get fresh targets of their own, and 26 gets null. Any other
         * value gets new MutableOptions, which resolvedKind pairs with kind 3.
         */
        private fun initialTarget(kind: Int): Any? = when (kind) {
            10 -> RegexCache(100)
            15 -> lazy(ThreadSafetyMode.PUBLICATION, LazyInitializer(0, 5))
            19 -> LoaderCache(7)
            20 -> HashMap<Any?, Any?>()
            26 -> null
            else -> MutableOptions.create()
        }

        private fun resolvedKind(kind: Int): Int = when (kind) {
            10, 15, 19, 20, 26 -> kind
            else -> 3
        }
    }
}
