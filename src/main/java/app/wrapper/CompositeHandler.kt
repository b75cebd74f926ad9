/*
 * Adapts one stored object to many unrelated library interfaces. Each constructor fixes a kind
 * number and usually stores one backing object in wrapped. Each method then casts wrapped to the
 * type it needs and reads from or delegates to it, so calling a method meant for another kind
 * fails with a ClassCastException. Several callbacks rebuild an inner class of appcompat, CameraX
 * or kotlin-reflect by reflection around wrapped and forward to it. The larger methods build
 * Sentry exceptions and tracing decisions, turn push-notification taps into launch intents and
 * tracking requests, and replace a datastore state with compare-and-set.
 */
package app.wrapper

import androidx.camera.core.impl.Quirks as I0_2
import retrofit2.Converter
import android.content.ClipData
import android.content.Intent
import android.content.res.Resources
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.MenuItemHoverListener as H0_2
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.core.app.NotificationManagerCompat
import com.cylanix.formation.views.components.FDSplitTag
import com.cylanix.formation.views.components.FDTag
import ie.imobile.extremepush.api.model.Message
import ie.imobile.extremepush.ui.OnclickPushActivity
import io.sentry.SentryOptions
import io.sentry.TransactionContext as a2_2
import io.sentry.TracesSamplingDecision
import io.sentry.util.SentryRandom
import io.sentry.protocol.Mechanism
import io.sentry.protocol.SentryException
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.SentryStackTrace
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.viewbinding.ViewBinding
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JavaDescriptorResolver
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.storage.SimpleLock
import androidx.appcompat.view.menu.MenuBuilder
import androidx.camera.camera2.internal.compat.CameraDeviceCompat
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import io.sentry.util.Random
import java.net.URLDecoder
import java.util.Optional
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import okhttp3.ResponseBody
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared implementation whose behaviour is selected by [kind]; [wrapped] holds the state of that kind.
 */
class CompositeHandler : Converter<Any?, Any?>, FutureCallback<Any?>, H0_2, ViewBinding, KotlinJvmBinaryClass.AnnotationArgumentVisitor, SimpleLock,
    ClassDataFinder, SamConversionResolver {

    /**
     * Selects behaviour, but only toString (5), the kind-27 constructor branch, sessionCallback
     * and onSuccess (1) read it; every other method ignores it and simply relies on wrapped having
     * the right type.
     */
    @JvmField
    val kind: Int

    /**
     * Backing object for the kind, null when a constructor stores nothing. It is mutable because
     * handleNotificationIntent replaces it with the intent it returns; after that, any other
     * method's cast on this instance sees that intent.
     */
    @JvmField
    var wrapped: Any? = null

    /**
     * Sets only the kind; wrapped stays null until a caller assigns it or handleNotificationIntent
     * stores an intent.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 7 over a binary class.
     */
    constructor(kotlinJvmBinaryClass: KotlinJvmBinaryClass) {
        kind = 7
        wrapped = kotlinJvmBinaryClass
    }

    /**
     * Stores any backing object under any kind; nothing checks that the object matches the casts
     * that the kind's methods will later make.
     */
    constructor(wrapped: Any?, kind: Int) {
        this.kind = kind
        this.wrapped = wrapped
    }

    /**
     * Kind 23, holding the first presenter.
     */
    constructor(priroVoModalPresenter: account.hub.modal.AccountHubModalPresenter, openExternallyUseCase: account.hub.modal.AccountHubModalPresenter) {
        kind = 23
        wrapped = priroVoModalPresenter
    }

    /**
     * Kind 18; migrateStorages casts wrapped back to this instance.
     */
    constructor(amplitude: com.amplitude.android.Amplitude) {
        kind = 18
        wrapped = amplitude
    }

    /**
     * Kind 11 over the IoC container.
     */
    constructor(coreIoC: ioc.CoreIoC) {
        kind = 11
        wrapped = coreIoC
    }

    /**
     * Kind 14, the side whose options computeTraceSampler reads; a null options object is rejected
     * before anything is stored.
     */
    constructor(options: SentryOptions?) {
        kind = 14
        io.sentry.util.Objects.requireNonNull(options, "options are required")
        wrapped = options
    }

    /**
     * Kind 12, the sampling context passed to a kind-14 handler's computeTraceSampler; null is
     * rejected before anything is stored.
     */
    constructor(transactionContexts: a2_2?) {
        kind = 12
        io.sentry.util.Objects.requireNonNull(transactionContexts, "transactionContexts is required")
        wrapped = transactionContexts
    }

    /**
     * Kind 9 keeps the type list that getTypeAt indexes into. With 4 types and firstNullable 2,
     * entries 0 and 1 stay as they are, while 2 and 3 are copied with nullable set. Without
     * firstNullable the list is stored unchanged.
     */
    constructor(typeTable: ProtoBuf.TypeTable) {
        kind = 9
        var types: List<*> = typeTable.typeList
        if (typeTable.hasFirstNullable()) {
            val firstNullable = typeTable.firstNullable
            // Every type from firstNullable on is rebuilt as nullable
            types = types.mapIndexed { index, item ->
                var type = item as ProtoBuf.Type
                if (index >= firstNullable) {
                    val builder = ProtoBuf.Type.newBuilder(type)
                    builder.setNullable(true)
                    type = builder.buildPartial()
                    // buildPartial skips the required-field check, so it is done here; a type
                    // missing required fields throws UninitializedMessageException instead of
                    // entering the list.
                    if (!type.isInitialized()) {
                        throw UninitializedMessageException(type)
                    }
                }
                type
            }
        }
        wrapped = types
    }

    /**
     * Kind 20; keeps the resolver iterable as the backing object.
     */
    constructor(storageManager: StorageManager, samWithReceiverResolvers: Iterable<*>) {
        kind = 20
        wrapped = samWithReceiverResolvers
        storageManager.createCacheWithNullableValues<Any, Any>()
    }

    /**
     * Kind 25; findClassData searches this provider's fragments.
     */
    constructor(packageFragmentProvider: PackageFragmentProvider) {
        kind = 25
        wrapped = packageFragmentProvider
    }

    /**
     * Kind 27 stores the device's ExtraCroppingQuirk, which is null when the device has none.
     * Every other kind gets a state flow starting at UnInitialized, which getStateValue and
     * updateState require.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> {
                val quirk = DeviceQuirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                wrapped = quirk
            }
            else -> {
                wrapped = MutableStateFlow(androidx.datastore.core.UnInitialized)
            }
        }
    }

    /**
     * Kind 19; findOrCreateClass builds its resolver on this provider.
     */
    constructor(packageFragmentProvider: LazyJavaPackageFragmentProvider) {
        kind = 19
        val javaResolverCache = JavaResolverCache.EMPTY
        wrapped = packageFragmentProvider
    }

    /**
     * Kind 6; getRoot returns the split tag itself as the binding root.
     */
    constructor(rootView: FDSplitTag, firstTag: FDTag, secondTag: FDTag) {
        kind = 6
        wrapped = rootView
    }

    /**
     * Kind 28; stores the quirk, or null when the quirks set lacks it.
     */
    constructor(quirks: I0_2) {
        kind = 28
        wrapped = quirks.get(TorchFlashRequiredFor3aUpdateQuirk::class.java) as TorchFlashRequiredFor3aUpdateQuirk?
    }

    /**
     * Kind 26 over a fresh AtomicBoolean holding the given value.
     */
    constructor(initialValue: Boolean) {
        kind = 26
        wrapped = AtomicBoolean(initialValue)
    }

    /**
     * Kind 29; lock and unlock delegate to this lock.
     */
    constructor(lock: ReentrantLock) {
        kind = 29
        wrapped = lock
    }

    /**
     * Kind 24; stores the compat wrapper rather than the raw camera device.
     */
    constructor(cameraDevice: CameraDevice) {
        kind = 24
        val compat = CameraDeviceCompat.toCameraDeviceCompat(cameraDevice)
        wrapped = compat
    }

    /**
     * Kind 16; the splash-theme methods read this activity's theme and may replace it.
     */
    constructor(activity: ComponentActivity) {
        kind = 16
        wrapped = activity
    }

    /**
     * Kind 5; toString, d, a, getSource and getFlags read this content info.
     */
    constructor(info: ContentInfo) {
        kind = 5
        wrapped = info
    }

    companion object {
        /**
         * Builds a Sentry exception from a throwable: the type is the class name without its
         * package, the module is the package name and the value is the message. For
         * java.lang.IllegalStateException the type is IllegalStateException and the module is
         * java.lang. A class with no package keeps its full name and gets a null module. A stack
         * trace is attached only for a non-empty frame list, and snapshot is marked only on that
         * trace.
         */
        @JvmStatic
        fun createSentryException(
            throwable: Throwable,
            mechanism: Mechanism?,
            threadId: Long?,
            frames: List<*>?,
            snapshot: Boolean
        ): SentryException {
            val exceptionPackage = throwable.javaClass.getPackage()
            var className = throwable.javaClass.name
            val exception = SentryException()
            val message = throwable.message
            if (exceptionPackage != null) {
                // String.replace removes every occurrence of the package prefix in the name, not
                // only the leading one.
                className = className.replace(exceptionPackage.name + ".", "")
            }
            val packageName = exceptionPackage?.name
            if (frames != null && !frames.isEmpty()) {
                // The frame list is passed through as is, so every element must be a
                // SentryStackFrame.
                val stackTrace = SentryStackTrace(frames as List<SentryStackFrame>)
                if (snapshot) {
                    stackTrace.setSnapshot(true)
                }
                exception.setStacktrace(stackTrace)
            }
            exception.setThreadId(threadId)
            exception.setType(className)
            exception.setMechanism(mechanism)
            exception.setModule(packageName)
            exception.setValue(message)
            return exception
        }
    }

    /**
     * Kind 5 prints the wrapped info inside ContentInfoCompat{...}; every other kind falls back to
     * the default object text.
     */
    override fun toString(): String {
        return when (kind) {
            5 -> "ContentInfoCompat{" +
                    (wrapped as ContentInfo) +
                    "}"
            else -> {
                super.toString()
            }
        }
    }

    // Wrapped content info
    fun d(): ContentInfo {
        // Requires kind 5; any other backing object fails the cast.
        return wrapped as ContentInfo
    }

    // Clip of the wrapped content info
    fun a(): ClipData {
        val contentInfo = this.wrapped as ContentInfo
        return contentInfo.clip
    }

    /**
     * Requires kind 6; the root view is the split tag itself, not one of its children.
     */
    override fun getRoot(): View {
        val tag = wrapped as FDSplitTag
        return tag
    }

    /**
     * Source and flags come straight from the wrapped info and need kind 5.
     */
    fun getSource(): Int {
        val contentInfo = wrapped as ContentInfo
        return contentInfo.source
    }

    fun getFlags(): Int {
        val contentInfo = wrapped as ContentInfo
        return contentInfo.flags
    }

    // Looks up the class data in the package fragments of the class id's package
    override fun findClassData(classId: ClassId): ClassData? {
        // Only deserialized fragments carry a class data finder, so other fragment types in the
        // package are skipped. The first non-null result wins, and a package that yields no match
        // returns null.
        for (fragment in PackageFragmentProviderKt.packageFragments(wrapped as PackageFragmentProvider, classId.packageFqName) as List<PackageFragmentDescriptor>) {
            if (fragment is DeserializedPackageFragment) {
                val classData = fragment.classDataFinder.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }

        return null
    }

    // Schedules the hover handling for the menu that follows the hovered one
    // appcompat's CascadingMenuPopup runs this body and onItemHoverExit's (its package-private
    // hover listener, built on the popup held in wrapped).
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        menuHoverListener().onItemHoverEnter(menu, item)
    }

    /**
     * Builds a new listener on each call, so enter and exit never share a listener object. wrapped
     * must be the popup instance that the listener's constructor takes.
     */
    private fun menuHoverListener(): H0_2 =
        Class.forName("androidx.appcompat.view.menu.CascadingMenuPopup\$3")
            .getDeclaredConstructor(Class.forName("androidx.appcompat.view.menu.CascadingMenuPopup"))
            .apply { isAccessible = true }.newInstance(wrapped) as H0_2

    /**
     * Runs the converter held in wrapped on the response body and wraps the result, so a null
     * conversion becomes an empty Optional instead of null. A value that is not a ResponseBody
     * fails the cast.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        return Optional.ofNullable((wrapped as Converter<Any?, Any?>).convert(body))
    }

    // Features supported by the WebView provider
    fun e(): Array<String> {
        // Requires wrapped to be the WebView provider boundary object; the feature names are
        // returned as the provider gives them.
        val supportedFeatures = (wrapped as WebViewProviderFactoryBoundaryInterface).supportedFeatures
        return supportedFeatures
    }

    /**
     * Migrates legacy data into the current storage first and into the identify-intercept storage
     * second. Each migration resolves its own legacy source from the same context and API key,
     * read once from the configuration at the start.
     */
    suspend fun migrateStorages() {
        val amplitude = wrapped as com.amplitude.android.Amplitude
        val configuration = amplitude.configuration as com.amplitude.android.Configuration
        val logger = amplitude.logger
        val storage = amplitude.storage
        val apiKeyStorage = LegacyAmplitudeStorage.apiKeyStorage(configuration.context, configuration.apiKey, logger, storage)
        LegacyAmplitudeStorage.migrate(apiKeyStorage, storage, logger)
        val identifyInterceptStorage = (wrapped as com.amplitude.android.Amplitude).identifyInterceptStorage
        val apiKeyInterceptStorage = LegacyAmplitudeStorage.apiKeyStorage(configuration.context, configuration.apiKey, logger, identifyInterceptStorage)
        LegacyAmplitudeStorage.migrate(apiKeyInterceptStorage, identifyInterceptStorage, logger)
    }

    fun getTypeAt(index: Int): ProtoBuf.Type {
        return (wrapped as List<*>)[index] as ProtoBuf.Type
    }

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val webViewProviderFactoryBoundaryInterface = wrapped as WebViewProviderFactoryBoundaryInterface
        val classStr = webViewProviderFactoryBoundaryInterface.webkitToCompatConverter
        // The provider hands back a plain object, and castToSuppLibClass exposes it through the
        // converter boundary interface.
        return org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface::class.java, classStr) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Requires a flow made by the default branch of the kind constructor; the value is whatever
     * state updateState last stored, UnInitialized at first.
     */
    internal fun getStateValue(): androidx.datastore.core.State<*> {
        val stateFlow = wrapped as MutableStateFlow<Any?>
        return stateFlow.value as androidx.datastore.core.State<*>
    }

    /**
     * Turns a notification tap into an intent or side effects. Carousel arrows move the stored
     * carousel index and redraw the notification. A tap whose clicked id equals the message id
     * returns an intent for the resolved activity. An action-button tap cancels, opens URLs or
     * deep links, fires custom intents, may return an activity intent for foreground actions, and
     * queues a tracking request. Null is returned whenever no activity intent is built.
     */
    fun handleNotificationIntent(activity: OnclickPushActivity, intent: Intent): Intent? {
        val initialPosition = 0
        val flagSet = 1
        // The extras bundle is asserted non-null, so an intent without extras throws here.
        val message = intent.extras!!
            .getParcelable<Message>("ie.imobile.extremepush.GCMIntenService.extras_push_message")
        // Without a parcelled message there is nothing to act on, and null is returned.
        if (message != null) {
            if (intent.hasExtra("carouselButton")) {
                // Only leftButton, in any case, moves back; any other button value moves forward.
                // A message with no stored index starts at 0, so a first left press gives -1 and a
                // first right press gives 1.
                if (intent.getStringExtra("carouselButton")!!.equals("leftButton", ignoreCase = true)) {
                    val carouselPositions = app.push.PushNotifier.carouselIndexes
                    if (carouselPositions[message.id] == null) {
                        carouselPositions[message.id] = initialPosition
                    }
                    val id = message.id
                    carouselPositions[id] = (carouselPositions[id] as Int) - 1
                    app.push.PushNotifier.applyCarouselDeeplink(message)
                    app.push.PushNotifier.buildNotification(activity.applicationContext, message, true)
                    return null
                }
                val carouselPositions = app.push.PushNotifier.carouselIndexes
                if (carouselPositions[message.id] == null) {
                    carouselPositions[message.id] = initialPosition
                }
                val id = message.id
                carouselPositions[id] = (carouselPositions[id] as Int) + 1
                app.push.PushNotifier.applyCarouselDeeplink(message)
                app.push.PushNotifier.buildNotification(activity.applicationContext, message, true)
                return null
            }

            var clickedId: String?
            if (intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                clickedId = intent.getStringExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")
            } else {
                clickedId = message.id
            }
            // A clicked id equal to the message id, in any case, means the body was tapped rather
            // than an action; with no clicked extra this is always so.
            if (clickedId!!.equals(message.id, ignoreCase = true)) {
                val packageName = activity.applicationContext.packageName
                // The activity starts as main_activity and is replaced by
                // SHARED_NOTIFICATION_ACTIVITY when that is non-empty. The message's notifyintent
                // then replaces it when that names a loadable class.
                var defaultActivity: String? = io.sentry.config.a_2.Y(activity, "main_activity", null)
                if (!TextUtils.isEmpty(io.sentry.config.a_2.Y(activity, "SHARED_NOTIFICATION_ACTIVITY", null))) {
                    defaultActivity = io.sentry.config.a_2.Y(activity, "SHARED_NOTIFICATION_ACTIVITY", null)
                }
                var targetActivity: String?
                if (message.data.containsKey("notifyintent")) {
                    targetActivity = message.data["notifyintent"]
                    if (!TextUtils.isEmpty(targetActivity)) {
                        try {
                            // Loading the class checks that the named activity exists; on failure
                            // the configured default is used and the miss is logged.
                            Class.forName(targetActivity!!)
                        } catch (e: ClassNotFoundException) {
                            app.push.Logger2.error("E", "Activity class not found: " + targetActivity)
                            targetActivity = defaultActivity
                        }
                    } else {
                        targetActivity = defaultActivity
                    }
                } else {
                    targetActivity = defaultActivity
                }
                if (!TextUtils.isEmpty(targetActivity)) {
                    try {
                        // When the whitelist is present and non-empty and lacks the target, the
                        // configured fallback replaces the target, if one exists. With no
                        // whitelist any target is kept. Errors here are logged and leave the
                        // target unchanged.
                        val whitelist: Set<String>?
                        if (io.sentry.config.a_2.l(activity)) {
                            whitelist = io.sentry.config.a_2.S(activity)
                                .getStringSet("shared_notification_whitelist", null)
                        } else {
                            whitelist = null
                        }
                        val fallbackActivity =
                            io.sentry.config.a_2.Y(activity, "shared_notification_default_activity", null)
                        if (whitelist != null && whitelist.size > 0 && !whitelist.contains(targetActivity!!)
                            && !TextUtils.isEmpty(fallbackActivity)
                        ) {
                            targetActivity = fallbackActivity
                        }
                    } catch (e: Exception) {
                        app.push.Logger2.error(e, "E")
                    }
                    // The built intent is kept both in wrapped and in the shared static field
                    // before it is returned. Its action string embeds the message id, so intents
                    // for messages with different ids carry different actions.
                    val launchIntent = Intent()
                    wrapped = launchIntent
                    launchIntent.putExtra(
                        "ie.imobile.extremepush.GCMIntenService.extras_push_message",
                        message
                    )
                    (wrapped as Intent).putExtra("ie.imobile.extremepush.extras_from_notification", true)
                    (wrapped as Intent).setClassName(packageName, targetActivity!!)
                    (wrapped as Intent).flags = 536870912
                    (wrapped as Intent).action = "open activity" + message.id
                    val result = wrapped as Intent
                    io.sentry.config.a_2.f = result
                    return result
                }
            } else {
                // An action tap: each action whose id matches the clicked id, in any case, is
                // handled, and the loop does not stop at the first match.
                val actions = message.actions
                if (actions != null) {
                    var i = 0
                    while (i < actions.size) {
                        if (actions[i].id!!.equals(clickedId, ignoreCase = true)) {
                            // Cancelling uses the message id as the notification id, so that id
                            // must parse as an Int.
                            if (actions[i].dismiss.equals("1")) {
                                NotificationManagerCompat.from(activity).cancel(message.id.toInt())
                            }
                            // A URL action that is not foreground opens the twice-decoded URL in a
                            // viewer and counts as an action. Everything else counts as an open
                            // until a later branch changes it. The literal text null marks an
                            // absent URL or deep link.
                            var actionFlag: Int?
                            var openFlag: Int?
                            var viewIntent: Intent?
                            if (!actions[i].url.equals("null") && !actions[i].mode.equals("foreground")) {
                                app.push.Logger2.d("E", "type = url")
                                val uri = Uri.parse(URLDecoder.decode(URLDecoder.decode(actions[i].url)))
                                viewIntent = Intent("android.intent.action.VIEW", uri)
                                viewIntent.addFlags(268435456)
                                actionFlag = flagSet
                                openFlag = null
                            } else {
                                openFlag = flagSet
                                actionFlag = null
                                viewIntent = null
                            }
                            // A deep link turns the tap into an action; a custom intent is tried
                            // only when there is no deep link.
                            if (!actions[i].deeplink.equals("null")) {
                                app.push.Logger2.d("E", "type = deeplink")
                                val deeplink = actions[i].deeplink
                                val deeplinkConnector = push.PushInboxHandler.instance
                                // Opened like a URL action unless that has a URL; a foreground
                                // action hands it to the app's activity below instead.
                                if (viewIntent == null) {
                                    viewIntent = Intent("android.intent.action.VIEW", Uri.parse(deeplink))
                                    viewIntent.addFlags(268435456)
                                }
                                actionFlag = flagSet
                                openFlag = null
                            } else if (actions[i].intent != null) {
                                // The JSON gives the action, an optional data URI, long and string
                                // extras as arrays of objects whose keys become extra names, and
                                // an optional MIME type. For example, extraLong [{"a":1},{"b":2}]
                                // adds extras a=1 and b=2. A SEND action goes through a share
                                // chooser, and a malformed object is logged with nothing started.
                                try {
                                    val intentJson = actions[i].intent
                                    val customIntent = Intent(intentJson.getString("action"))
                                    if (intentJson.has("data")) {
                                        customIntent.data = Uri.parse(intentJson.getString("data"))
                                    }

                                    if (intentJson.has("extraLong")) {
                                        val longExtras = intentJson.getJSONArray("extraLong")
                                        for (j in 0 until longExtras.length()) {
                                            val keys = (longExtras[j] as JSONObject).keys()
                                            while (keys.hasNext()) {
                                                val key = keys.next()
                                                customIntent.putExtra(key, (longExtras[j] as JSONObject).getLong(key))
                                            }
                                        }
                                    }

                                    if (intentJson.has("extraString")) {
                                        val stringExtras = intentJson.getJSONArray("extraString")
                                        for (k in 0 until stringExtras.length()) {
                                            val keys = (stringExtras[k] as JSONObject).keys()
                                            while (keys.hasNext()) {
                                                val key = keys.next()
                                                customIntent.putExtra(key, (stringExtras[k] as JSONObject).getString(key))
                                            }
                                        }
                                    }

                                    if (intentJson.has("type")) {
                                        customIntent.type = intentJson.getString("type")
                                    }
                                    customIntent.addFlags(268435456)

                                    if (intentJson.getString("action") == "android.intent.action.SEND") {
                                        val chooser = Intent.createChooser(customIntent, "Share Url")
                                        chooser.addFlags(268435456)

                                        activity.startActivity(chooser)
                                    } else {
                                        activity.startActivity(customIntent)
                                    }
                                } catch (e: JSONException) {
                                    app.push.Logger2.error("E", e.message)
                                }
                            }

                            // Foreground actions open the app itself. The target starts as
                            // main_activity or SHARED_NOTIFICATION_ACTIVITY, and notifyintent
                            // replaces it only when its class loads; unlike a body tap, no
                            // whitelist is applied. The action's URL and deep link are copied onto
                            // the message before it is parcelled.
                            if (actions[i].mode.equals("foreground")) {
                                val packageName = activity.applicationContext.packageName
                                var targetActivity: String? = io.sentry.config.a_2.Y(activity, "main_activity", null)
                                if (!TextUtils.isEmpty(io.sentry.config.a_2.Y(activity, "SHARED_NOTIFICATION_ACTIVITY", null))) {
                                    targetActivity = io.sentry.config.a_2.Y(activity, "SHARED_NOTIFICATION_ACTIVITY", null)
                                }
                                if (URLDecoder.decode(URLDecoder.decode(actions[i].url)) != "null") {
                                    message.url = URLDecoder.decode(URLDecoder.decode(actions[i].url))
                                }
                                message.deeplink = actions[i].deeplink
                                if (message.data.containsKey("notifyintent")) {
                                    val notifyIntent = message.data["notifyintent"]
                                    if (!TextUtils.isEmpty(notifyIntent)) {
                                        try {
                                            Class.forName(notifyIntent!!)
                                            targetActivity = notifyIntent
                                        } catch (e: ClassNotFoundException) {
                                            app.push.Logger2.error("E", "Activity class not found: " + notifyIntent)
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(targetActivity)) {
                                    val launchIntent = Intent()
                                    // Same launch intent as a body tap, plus the clicked action
                                    // id. Returning here skips the tracking request and any view
                                    // intent below.
                                    wrapped = launchIntent
                                    launchIntent.putExtra(
                                        "ie.imobile.extremepush.GCMIntenService.extras_push_clicked",
                                        clickedId
                                    )
                                    (wrapped as Intent).putExtra(
                                        "ie.imobile.extremepush.GCMIntenService.extras_push_message",
                                        message
                                    )
                                    (wrapped as Intent).putExtra("ie.imobile.extremepush.extras_from_notification", true)
                                    (wrapped as Intent).setClassName(packageName, targetActivity!!)
                                    (wrapped as Intent).flags = 536870912
                                    (wrapped as Intent).action = "open activity" + message.id
                                    val result = wrapped as Intent
                                    io.sentry.config.a_2.f = result
                                    return result
                                }

                                // Reached only when no target activity was found; the tap then
                                // counts as an action.
                                actionFlag = flagSet
                                openFlag = null
                            }

                            // An open is reported without an action id, while an action keeps the
                            // clicked id.
                            if (openFlag != null && openFlag == 1) {
                                clickedId = null
                            }
                            // Queues the tracking request with the message id, the action id or
                            // null, exactly one of the two flags set to 1, and whether the message
                            // is an inbox message.
                            app.messaging.ConnectionManager.getInstance()
                                .enqueueRequest(activity, message.id, clickedId, actionFlag, openFlag,
                                    TextUtils.equals(message.type, "inbox"))
                            val connector = push.PushInboxHandler.instance
                            // The URL or deep-link viewer starts only after the request is queued.
                            if (viewIntent != null) {
                                activity.startActivity(viewIntent)
                            }
                        }
                        i++
                    }
                }
            }
        }
        // Null tells the caller there is no activity to launch; this also happens when no action
        // matched.
        return null
    }

    /**
     * One TypedValue is reused for every lookup. applyThemeStyle resolves postSplashScreenTheme
     * into it afresh, so earlier lookups do not affect which theme is applied.
     */
    fun applyThemeAttributes() {
        val typedValue = TypedValue()
        val componentActivity = wrapped as ComponentActivity
        val theme = componentActivity.theme
        theme.resolveAttribute(androidx.core.splashscreen.R.attr.windowSplashScreenBackground, typedValue, true)
        if (theme.resolveAttribute(androidx.core.splashscreen.R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(androidx.core.splashscreen.R.attr.splashScreenIconSize, typedValue, true)
        applyThemeStyle(theme, typedValue)
    }

    /**
     * Switches the activity to the post-splash theme only when the attribute resolves to a
     * non-zero resource id; otherwise the current theme stays.
     */
    fun applyThemeStyle(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(androidx.core.splashscreen.R.attr.postSplashScreenTheme, typedValue, true)) {
            val resourceId = typedValue.resourceId
            if (resourceId != 0) {
                (wrapped as ComponentActivity).setTheme(resourceId)
            }
        }
    }

    // kotlin-reflect's JavaDescriptorResolver.resolveClass runs this body (its package scope's
    // lookup is internal to kotlin-reflect).
    fun findOrCreateClass(javaClass: ReflectJavaClass): ClassDescriptor? {
        // A new resolver is built on every call over the kind-19 provider with the empty cache, so
        // no resolved descriptor is kept here between calls.
        return JavaDescriptorResolver(wrapped as LazyJavaPackageFragmentProvider, JavaResolverCache.EMPTY).resolveClass(javaClass)
    }

    /**
     * Requires kind 29. Each lock must be matched by an unlock from the same thread, since
     * ReentrantLock counts holds per owning thread.
     */
    override fun lock() {
        val lock = wrapped as ReentrantLock
        lock.lock()
    }

    // End of the annotation arguments
    override fun visitEnd() { }

    // Array argument of the metadata annotation
    // Single argument of the metadata annotation
    // kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor.KotlinMetadataArgumentVisitor (private)
    // runs these bodies on the header visitor held in wrapped.
    override fun visitArray(name: Name?): KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor? =
        metadataArgumentVisitor().visitArray(name)

    /**
     * Each call builds a fresh inner visitor bound to the header visitor in wrapped and forwards
     * the single argument to it.
     */
    override fun visit(name: Name?, value: Any?) {
        metadataArgumentVisitor().visit(name, value)
    }

    /**
     * wrapped must be the header annotation visitor, because the private inner class's constructor
     * takes it as the enclosing instance.
     */
    private fun metadataArgumentVisitor(): KotlinJvmBinaryClass.AnnotationArgumentVisitor =
        Class.forName("kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor\$KotlinMetadataArgumentVisitor")
            .getDeclaredConstructor(ReadKotlinClassHeaderAnnotationVisitor::class.java)
            .apply { isAccessible = true }.newInstance(wrapped) as KotlinJvmBinaryClass.AnnotationArgumentVisitor

    // CameraX's own callbacks run these bodies: VideoEncoderSession's encoder-configuration callback
    // (kind 1) and CaptureSession's open-session callback, built on the session held in wrapped.
    override fun onFailure(t: Throwable) {
        // Forwards the failure to a newly built session callback.
        sessionCallback().onFailure(t)
    }

    private fun sessionCallback(): FutureCallback<Any?> {
        // Kind 1 selects the video encoder session's callback; every other kind selects the
        // capture session's.
        val owner = if (kind == 1) "androidx.camera.video.VideoEncoderSession" else "androidx.camera.camera2.internal.CaptureSession"
        return Class.forName("$owner\$1").getDeclaredConstructor(Class.forName(owner))
            .apply { isAccessible = true }.newInstance(wrapped) as FutureCallback<Any?>
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> {
                val encoder = result as androidx.camera.video.internal.encoder.Encoder?
            }
            else -> {
                val ignored = result as Void?
            }
        }
    }

    // Class literal argument
    override fun visitClassLiteral(name: Name?, classLiteral: ClassLiteralValue) { }

    // Hover left the menu item
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        menuHoverListener().onItemHoverExit(menu, item)
    }

    // Nested annotation argument
    override fun visitAnnotation(name: Name?, classId: ClassId): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        // Nested annotation arguments get no visitor.
        return null
    }

    /**
     * Decides sampling for the transaction in the kind-12 handler passed in, using this kind-14
     * handler's options. Precedence runs: parent decision, then the transaction's own decision,
     * then tracesSampler, then tracesSampleRate. Profiling is decided once no parent decision
     * exists, and is attached only to decisions built here.
     */
    fun computeTraceSampler(samplingContext: CompositeHandler): TracesSamplingDecision {
        val sentryOptions = wrapped as SentryOptions
        val transactionContext = samplingContext.wrapped as a2_2
        val parentDecision = transactionContext.getParentSamplingDecision()
        if (parentDecision != null) {
            return parentDecision
        }
        // The profiles sampler's rate wins over the fixed rate. Profiling is on when a fresh
        // random draw does not exceed the rate, and off when there is no rate. This runs before
        // the transaction's own decision is checked, so the sampler is consulted even when that
        // decision is returned.
        val profilesSampleRate = sentryOptions.profilesSampler?.sample(io.sentry.SamplingContext(transactionContext, null))
            ?: sentryOptions.profilesSampleRate
        val profilesSampled = profilesSampleRate != null &&
                !(profilesSampleRate < SentryRandom.current().nextDouble())
        val decision = transactionContext.getSamplingDecision()
        if (decision != null) {
            return decision
        }
        // A rate from tracesSampler is used as is, without the backpressure downsampling applied
        // to the configured rate below.
        val samplerRate = sentryOptions.tracesSampler?.sample(io.sentry.SamplingContext(transactionContext, null))
        if (samplerRate != null) {
            return TracesSamplingDecision(
                !(samplerRate < SentryRandom.current().nextDouble()),
                samplerRate,
                profilesSampled,
                profilesSampleRate
            )
        }

        var tracesSampleRate = sentryOptions.tracesSampleRate
        val enableTracing = sentryOptions.enableTracing
        // With no configured rate, enableTracing set to true means a rate of 1.0; otherwise there
        // is no rate.
        val defaultRate: Double? = if (true == enableTracing) 1.0 else null
        if (tracesSampleRate == null) {
            tracesSampleRate = defaultRate
        }

        // Each downsample step halves the rate: 0.5 with factor 2 gives 0.5 / 4 = 0.125, and
        // factor 0 leaves it unchanged.
        val pow = Math.pow(2.0, sentryOptions.backpressureMonitor.getDownsampleFactor().toDouble())
        val adjustedRate = if (tracesSampleRate == null) {
            null
        } else {
            tracesSampleRate / pow
        }

        if (adjustedRate != null) {
            return TracesSamplingDecision(
                !(adjustedRate < SentryRandom.current().nextDouble()),
                adjustedRate,
                profilesSampled,
                profilesSampleRate
            )
        }
        // No rate from any source means the transaction and profiling are both unsampled.
        return TracesSamplingDecision(false, null, false, null)
    }

    // Enum argument
    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) { }

    /**
     * Releasing a lock the current thread does not hold throws IllegalMonitorStateException.
     */
    override fun unlock() {
        val lock = wrapped as ReentrantLock
        lock.unlock()
    }

    /**
     * Stores newState unless the current state should win, retrying when another writer changes
     * the flow in between. UnInitialized or a read error is replaced, and a Final state is kept.
     * Data is replaced only by a strictly newer version, so Data version 3 gives way to version 5
     * but not to another version 3.
     */
    internal fun updateState(newState: androidx.datastore.core.State<*>) {
        val stateFlow = wrapped as MutableStateFlow<Any?>
        var current: Any?
        var next: androidx.datastore.core.State<*>
        do {
            current = stateFlow.value
            next = current as androidx.datastore.core.State<*>
            if (if (next is androidx.datastore.core.ReadException<*>) false else next != androidx.datastore.core.UnInitialized) {
                if (next !is androidx.datastore.core.Data<*>) {
                    if (next !is androidx.datastore.core.Final<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    // continue in a do-while jumps to the condition, so compareAndSet writes the
                    // current value back. It succeeds and ends the loop when nothing changed, and
                    // retries otherwise.
                    continue
                }
                if (newState.version <= next.version) {
                    continue
                }
            }
            next = newState
        } while (!stateFlow.compareAndSet(current, next))
    }
}
