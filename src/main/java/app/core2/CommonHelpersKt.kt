/*
 * Gathers top-level helpers for several unrelated jobs: a Compose crossfade between loading and
 * loaded content, numeric field codes mapped to JSON keys, a JSON summary parser, Koin
 * registration of an Android context, pointer-release waiting, kotlin-reflect descriptor builders
 * and type-capture substitution, and a camera view-angle calculation. The descriptor builders
 * share the private empty-annotations and empty-type-attributes getters at the end of the file.
 * The default getter and setter builders delegate to the general getter and setter builders. The
 * camera path runs from getDefaultFocalLength through getSensorWidth into calculateViewAngle.
 * substituteArguments calls substituteProjection once for each argument.
 */
package app.core2

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor as P_2
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as U_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl as I_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertySetterDescriptorImpl as K_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl as L_2
import android.app.Application
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.util.SizeF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.cylanix.unifiedmodules.account.plugin.SessionDTO
import java.util.Collections
import java.util.UUID
import kotlin.coroutines.coroutineContext
import org.json.JSONObject
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import androidx.compose.ui.input.pointer.PointerInputScope as E_2
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as V_2
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import org.koin.dsl.binds
import org.koin.dsl.module
import camera.CameraException
import camera.CameraInfo2
import camera.CameraInfoCache
import androidx.camera.core.impl.utils.TransformUtils
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyGetterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.NameUtils
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ContextReceiver
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ExtensionReceiver
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefinerKt
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType as A_2
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType as C_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as J
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes as Q_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as c0_2
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution as f0_2
import kotlin.reflect.jvm.internal.impl.types.Variance as n0_2
import kotlin.reflect.jvm.internal.impl.types.FlexibleType as t_2
import androidx.core.util.Preconditions

/**
 * Composable switch for a loading state. If [isCurrentValLoaded] returns false for the current
 * value of the state, [loadingContent] is rendered, otherwise [loadedContent]. Switching between
 * the two crossfades.
 *
 * @param uiData the current value of ui data
 * @param isCurrentValLoaded this should return true if the data is considered loaded based on the
 *                           [uiData] passed.
 * @param loadingContent The UI shown when the ui data is not yet loaded.
 * @param loadedContent The UI shown when the ui data is loaded.
 */
@Composable
fun <T> CrossfadeLoadingContent(
    uiData: State<T?>,
    isCurrentValLoaded: (T?) -> Boolean,
    loadingContent: @Composable () -> Unit,
    loadedContent: @Composable () -> Unit
) {
    // Reading uiData.value here subscribes this composable to the state, so a new value re-runs
    // the check and moves the crossfade target; the fade lasts 500 ms.
    Crossfade(
        isCurrentValLoaded(uiData.value),
        animationSpec = tween(500),
        label = "Component_CrossFade"
    ) {
        // The branch uses the crossfade's target, so each slot keeps the content for its own
        // state while the two fade.
        if (it) {
            loadedContent()
        } else {
            loadingContent()
        }
    }
}

/**
 * Maps field codes 1 to 12 to their JSON key, so 4 gives "callstack" and 12 gives
 * "device_os_version". Any code above 12 or below 0 throws NoWhenBranchMatchedException.
 */
fun toFieldName(field: Int): String {
    // 0 stands for a missing field
    if (field == 0) {
        throw NullPointerException()
    }
    return when (field) {
        1 -> "crash_name"
        2 -> "crash_reason"
        3 -> "user_info"
        4 -> "callstack"
        5 -> "timestamp"
        6 -> "app_id"
        7 -> "sdk_version"
        8 -> "app_name"
        9 -> "host_app_version"
        10 -> "bundle_identifier"
        11 -> "device_model"
        12 -> "device_os_version"
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Parses a stored summary. Returns null if the summary can't be read; a nested summary with a
 * missing flag is left out.
 */
fun JSONObject.toDetectionSummary(): yd.d_2? {
    // Everything sits inside one try, so a missing required key or a value of the wrong type makes
    // getString or getBoolean throw and the whole parse returns null.
    try {
        // A date that is absent or JSON null gives a null date; if h's parse throws, the outer
        // catch returns null.
        val date = if (!isNull("date")) {
            yd.d_2.h.parse(getString("date"))
        } else null
        // uuid, startOnLaunchOK and vidOK are required, so a summary without any one of them
        // yields null.
        val uuid = getString("uuid")
        val startOnLaunchOK = getBoolean("startOnLaunchOK")
        val vidOK = getBoolean("vidOK")
        // The nested summary is stored as a string holding JSON, not as a nested object, so it is
        // read with getString and parsed again.
        val nativeSummary = if (!isNull("nativeSummary")) {
            val nativeJson = try {
                JSONObject(getString("nativeSummary"))
            } catch (ignored: Exception) {
                // This return leaves the whole function, so unreadable nested JSON discards the
                // entire summary.
                return null
            }
            // A missing or non-boolean flag here drops only the nested summary, not the outer one.
            try {
                val headersOK = nativeJson.getBoolean("headersOK")
                val responseHandlerCalled = nativeJson.getBoolean("responseHandlerCalled")
                val mobileChallengeOK = nativeJson.getBoolean("mobileChallengeOK")
                val challengeShown = nativeJson.getBoolean("challengeShown")
                val challengeDismissed = nativeJson.getBoolean("challengeDismissed")
                val callbacksCalled = nativeJson.getBoolean("callbacksCalled")
                val deviceFPWasSent = nativeJson.getBoolean("deviceFPWasSent")
                val userIdReported = nativeJson.getBoolean("userIdReported")
                val outgoingURLsReported = nativeJson.getBoolean("outgoingURLsReported")
                val additionalDataSet = nativeJson.getBoolean("additionalDataSet")
                val additionalDataReported = nativeJson.getBoolean("additionalDataReported")
                // The eleven flags are assigned in the order they were read, into fields a through
                // k.
                yd.b().apply {
                    this.a = headersOK
                    this.b = responseHandlerCalled
                    this.c = mobileChallengeOK
                    this.d = challengeShown
                    this.e = challengeDismissed
                    this.f = callbacksCalled
                    this.g = deviceFPWasSent
                    this.h = userIdReported
                    this.i = outgoingURLsReported
                    this.j = additionalDataSet
                    this.k = additionalDataReported
                }
            } catch (ignored: Exception) {
                null
            }
        } else null
        // The web view summary follows the same pattern as the native one: unreadable JSON returns
        // null for everything, while a missing flag leaves only this part null.
        val webViewSummary = if (!isNull("webViewSummary")) {
            val webViewJson = try {
                JSONObject(getString("webViewSummary"))
            } catch (ignored: Exception) {
                return null
            }
            try {
                val webViewSynced = webViewJson.getBoolean("webViewSynced")
                // These keys share names with the native summary's keys but are read from the web
                // view JSON.
                val webViewChallengeShown = webViewJson.getBoolean("challengeShown")
                val webViewChallengeDismissed = webViewJson.getBoolean("challengeDismissed")
                val mobileDataSet = webViewJson.getBoolean("mobileDataSet")
                yd.h_2().apply {
                    this.a = webViewSynced
                    this.b = webViewChallengeShown
                    this.c = webViewChallengeDismissed
                    this.d = mobileDataSet
                }
            } catch (ignored: Exception) {
                null
            }
        } else null
        // The product text must match exactly, so "Bot Defender" with capitals gives a null
        // product rather than a failure.
        val product = if (!isNull("product")) {
            val product = getString("product")
            if (product == "bot defender") {
                xd.f_2.BOT_DEFENDER
            } else if (product == "account defender") {
                xd.f_2.ACCOUNT_DEFENDER
            } else {
                null
            }
        } else null
        // The parsed values are assigned to the fields after construction.
        val summary = yd.d_2(0)
        // A random id is generated and not used; the parsed uuid is set instead
        UUID.randomUUID().toString()
        summary.a = uuid
        summary.b = date
        summary.c = startOnLaunchOK
        summary.d = vidOK
        summary.e = nativeSummary
        summary.f = webViewSummary
        summary.g = product
        return summary
    } catch (ignored: Exception) {
        return null
    }
}

/**
 * Registers the given context as a Koin singleton and logs the step when the logger is at INFO.
 * loadModules is called with override allowed, so an earlier context definition is replaced
 * instead of raising a conflict.
 */
fun KoinApplication.declareAndroidContext(androidContext: Context) {
    val koin = this.koin
    if (koin.logger.isAt(Level.INFO)) koin.logger.info("[init] declare Android Context")

    // An Application gets its own definition, any other context the plain one
    if (androidContext is Application) {
        // The extra bindings let the same Application instance resolve when either Context or
        // Application is requested.
        koin.loadModules(listOf(module { single { androidContext } binds arrayOf(Context::class, Application::class) }), true)
        return
    }
    // Here the definition's type is taken from the parameter's declared type Context, so this
    // instance resolves only as Context.
    koin.loadModules(listOf(module { single { androidContext } }), true)
}

/**
 * Suspends until no pointer of the current gesture is pressed. Reading at the Final pass means
 * each event is seen after the earlier passes have handled it.
 */
suspend fun V_2.awaitAllPointersUp() {
    var event: PointerEvent

    // No pointer is pressed, so there is nothing to wait for.
    if (currentEvent.changes.all { !it.pressed }) {
        return
    }

    // Wait until no pointer is pressed anymore.
    do {
        // Each loop turn waits for the next event and checks its changes again, so the loop ends
        // on the first event in which every change is released.
        event = awaitPointerEvent(PointerEventPass.Final)
    } while (event.changes.any { it.pressed })
}

/**
 * Runs the pointer event scope of this input scope with [block], passing on the caller's
 * coroutine context.
 */
suspend fun E_2.withContext(block: suspend V_2.() -> Unit) {
    val context = coroutineContext
    // awaitPointerEventScope suspends until block finishes, and block runs with the pointer event
    // scope as its receiver.
    awaitPointerEventScope(block)
}

/**
 * Returns the projection unchanged when there is no parameter or the projection is invariant. When
 * the projection's kind equals the parameter's declared variance, as with `out String` on a
 * parameter declared `out`, it is rewritten as an invariant projection of the same type. Any other
 * combination is captured: `in String` on an `out` parameter, or `out String` on an invariant one,
 * becomes a non-nullable captured type.
 */
fun substituteProjection(typeProjection: c0_2, typeParameter: TypeParameterDescriptor?): c0_2 {
    if (typeParameter != null && typeProjection.projectionKind != n0_2.INVARIANT) {
        if (typeParameter.variance == typeProjection.projectionKind) {
            if (typeProjection.isStarProjection) {
                // A star projection's type is wrapped lazily without locking, so it is computed
                // only when first read.
                return J(C_2(LockBasedStorageManager.NO_LOCKS) { typeProjection.type })
            }
            return J(typeProjection.type)
        }
        val capturedProjection = CapturedTypeConstructorImpl(typeProjection)
        return J(CapturedType(typeProjection, capturedProjection, false, emptyTypeAttributes))
    }
    return typeProjection
}

/**
 * Returns null when no receiver type is given. Otherwise it builds a receiver descriptor whose
 * value is a ContextReceiver carrying name as its label. The descriptor's own name comes from
 * index, so each position gets a distinct name.
 */
fun createExtensionReceiver(
    descriptor: CallableDescriptor,
    type: A_2?,
    name: Name,
    annotations: Annotations,
    index: Int
): ReceiverParameterDescriptorImpl? {
    if (type == null) {
        return null
    }
    return ReceiverParameterDescriptorImpl(
        descriptor,
        ContextReceiver(descriptor, type, name, null),
        annotations,
        NameUtils.contextReceiverName(index)
    )
}

/**
 * Builds a default getter whose source is the property's own source.
 */
fun createDefaultGetter(propertyDescriptor: P_2, annotations: Annotations): PropertyGetterDescriptorImpl {
    return createGetterDescriptor(
        propertyDescriptor,
        annotations,
        true,
        propertyDescriptor.source
    )
}

/**
 * Builds a default setter that keeps the property's visibility and puts no annotations on the
 * value parameter.
 */
fun createDefaultSetter(propertyDescriptor: P_2, annotations: Annotations): K_2 {
    return createSetterDescriptor(
        propertyDescriptor,
        annotations,
        emptyAnnotations,
        true,
        propertyDescriptor.visibility,
        propertyDescriptor.source
    )
}

/**
 * Builds a synthesized, final, public values() with no receivers, context receivers, type
 * parameters or value parameters; its return type is an invariant array of the enum's own type.
 */
fun createEnumValuesMethod(enumClass: ClassDescriptor): L_2 {
    val valuesFun = L_2.create(enumClass, emptyAnnotations, StandardNames.ENUM_VALUES, CallableMemberDescriptor.Kind.SYNTHESIZED, enumClass.source)
    val builtIns = DescriptorUtilsKt.getBuiltIns(enumClass)
    return valuesFun.initialize(
        null, null,
        Collections.emptyList(),
        Collections.emptyList(),
        Collections.emptyList(),
        builtIns.getArrayType(n0_2.INVARIANT, enumClass.defaultType),
        Modality.FINAL,
        DescriptorVisibilities.PUBLIC
    )
}

/**
 * Builds a synthesized valueOf taking one String parameter named value and returning the enum
 * type. The parameter has index 0, no default value and no vararg element type.
 */
fun createEnumValueOfMethod(enumClass: ClassDescriptor): L_2 {
    val valueOfFun = L_2.create(enumClass, emptyAnnotations, StandardNames.ENUM_VALUE_OF, CallableMemberDescriptor.Kind.SYNTHESIZED, enumClass.source)
    val parameter: ValueParameterDescriptor = ValueParameterDescriptorImpl(
        valueOfFun, null, 0, emptyAnnotations,
        Name.identifier("value"),
        DescriptorUtilsKt.getBuiltIns(enumClass).stringType,
        false,
        false,
        false,
        null,
        enumClass.source
    )
    return valueOfFun.initialize(
        null, null, Collections.emptyList(), Collections.emptyList(),
        Collections.singletonList(parameter), enumClass.defaultType,
        Modality.FINAL,
        DescriptorVisibilities.PUBLIC
    )
}

/**
 * Builds the synthesized entries property, typed as the enum-entries class applied to this enum.
 * When that class can't be found in the module or its dependencies, null is returned and no
 * property is made. The descriptor has to exist before its getter, and the getter's return type
 * can only be set after the property's type.
 */
fun createEnumEntriesProperty(enumClass: ClassDescriptor): I_2? {
    val moduleDescriptor = DescriptorUtils.getContainingModule(enumClass)
    // reads the module capability; the result is not used
    moduleDescriptor.getCapability(KotlinTypeRefinerKt.getREFINER_CAPABILITY())
    val entriesClass = FindClassInModuleKt.findClassAcrossModuleDependencies(moduleDescriptor, StandardClassIds.INSTANCE.enumEntries) ?: return null
    val modality = Modality.FINAL
    val visibility = DescriptorVisibilities.PUBLIC
    val kind = CallableMemberDescriptor.Kind.SYNTHESIZED
    val propertyDescriptor = I_2.create(
        enumClass, emptyAnnotations,
        modality,
        visibility,
        false,
        StandardNames.ENUM_ENTRIES,
        kind,
        enumClass.source, false, false, false, false, false, false
    )
    val getter = PropertyGetterDescriptorImpl(
        propertyDescriptor,
        emptyAnnotations,
        modality,
        visibility,
        false,
        false,
        false,
        kind,
        null,
        enumClass.source
    )
    // Only a getter is installed, with no setter and no backing or delegate field, which makes the
    // property read-only.
    propertyDescriptor.initialize(getter, null, null, null)
    val typeConstructor = entriesClass.typeConstructor
    // The single type argument is an invariant projection of the enum's default type, and the
    // resulting type is not nullable.
    val arguments = Collections.singletonList(J(enumClass.defaultType))
    propertyDescriptor.setType(
        KotlinTypeFactory.simpleType(emptyTypeAttributes, typeConstructor, arguments, false),
        Collections.emptyList(),
        null,
        null,
        Collections.emptyList()
    )
    // The getter copies the return type that setType has just fixed, so this call must come after
    // setType.
    getter.initialize(propertyDescriptor.returnType)
    return propertyDescriptor
}

/**
 * Returns null when no type is given. Otherwise it builds an unnamed receiver descriptor whose
 * value is an ExtensionReceiver of that type.
 */
fun createImplicitReceiver(
    descriptor: CallableDescriptor,
    type: A_2?,
    annotations: Annotations
): ReceiverParameterDescriptorImpl? {
    if (type == null) {
        return null
    }
    return ReceiverParameterDescriptorImpl(
        descriptor,
        ExtensionReceiver(descriptor, type, null),
        annotations
    )
}

/**
 * The getter copies the property's modality and visibility and is marked as a declaration with no
 * original descriptor.
 */
fun createGetterDescriptor(
    propertyDescriptor: P_2,
    annotations: Annotations,
    isDefault: Boolean,
    source: U_2
): PropertyGetterDescriptorImpl {
    return PropertyGetterDescriptorImpl(
        propertyDescriptor,
        annotations,
        propertyDescriptor.modality,
        propertyDescriptor.visibility,
        isDefault,
        /* isExternal = */ false,
        /* isInline = */false,
        CallableMemberDescriptor.Kind.DECLARATION,
        null,
        source
    )
}

/**
 * The setter's visibility is passed in separately, so it can differ from the property's. Its
 * single value parameter takes the property's type and carries defaultValueAnnotations.
 */
fun createSetterDescriptor(
    propertyDescriptor: P_2,
    annotations: Annotations,
    defaultValueAnnotations: Annotations,
    isDefault: Boolean,
    visibility: DescriptorVisibility,
    source: U_2
): K_2 {
    val setterPropertyDescriptor = K_2(
        propertyDescriptor,
        annotations,
        propertyDescriptor.modality,
        visibility,
        isDefault,
        false,
        false,
        CallableMemberDescriptor.Kind.DECLARATION,
        null,
        source
    )
    // The setter is usable only after this call gives it its one parameter.
    setterPropertyDescriptor.initialize(K_2.createSetterParameter(
        setterPropertyDescriptor,
        propertyDescriptor.type,
        defaultValueAnnotations
    ))
    return setterPropertyDescriptor
}

/**
 * Computes the angle as 2·atan(sensor / (2·focal)) in degrees, truncated to an integer. For focal
 * length 4 and sensor length 6, atan(0.75) is about 36.87°, doubling gives 73.74°, and the result
 * is 73. A length that is not positive throws IllegalArgumentException.
 */
fun calculateViewAngle(focalLength: Float, sensorLength: Float): Int {
    Preconditions.checkArgument(focalLength > 0.0f, "Focal length should be positive.")
    Preconditions.checkArgument(sensorLength > 0.0f, "Sensor length should be positive.")
    val viewAngleInRadians = Math.atan((sensorLength / (focalLength * 2.0f)).toDouble()) * 2.0
    val viewAngleInDegree = Math.toDegrees(viewAngleInRadians).toInt()
    Preconditions.checkArgumentInRange(
        viewAngleInDegree, 0, 360,
        "The provided focal length and sensor length result in an invalid view angle degrees."
    )
    return viewAngleInDegree
}

/**
 * Calculates the default view angle for a given lens facing.
 * The default view angle is computed using the focal length and the image sensor length of the
 * first camera id that matches the input lens facing.
 */
fun getDefaultFocalLength(cameraInfoCache: CameraInfoCache, lensFacing: Int): Int {
    // Returns the view angle in degrees for the first camera id whose facing matches: 0 is front,
    // 1 is back, 2 is external. A failure to list camera ids is rethrown as
    // IllegalArgumentException.
    try {
        val cameraId = try {
            (cameraInfoCache.cameraManager.cameraManager as CameraManager).cameraIdList
        } catch (e: CameraAccessException) {
            throw CameraException(e)
        }
        for (cameraIdString in cameraId) {
            val info = cameraInfoCache.getCameraInfo(cameraIdString)
            val currentLensFacing = info.getCharacteristic(CameraCharacteristics.LENS_FACING)
            Preconditions.checkNotNull(currentLensFacing, "Lens facing can not be null")
            // The facing code is checked inside the loop, so an unknown code throws only when at
            // least one camera exists; with no cameras the call ends in the final exception
            // instead.
            val targetInternalDetectedLensFacing = when (lensFacing) {
                0 -> CameraCharacteristics.LENS_FACING_FRONT
                1 -> CameraCharacteristics.LENS_FACING_BACK
                2 -> CameraCharacteristics.LENS_FACING_EXTERNAL
                else -> throw IllegalArgumentException(
                    "The given lens facing: $lensFacing can not be recognized."
                )
            }
            if (currentLensFacing == targetInternalDetectedLensFacing) {
                val focalLengths =
                    info.getCharacteristic(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                Preconditions.checkNotNull(
                    focalLengths,
                    "The focal lengths can not be empty."
                )
                // The first listed focal length is used as the default.
                val defaultFocalLength = focalLengths!![0]
                val sensorWidth = getSensorWidth(info)
                return calculateViewAngle(defaultFocalLength, sensorWidth)
            }
        }
    } catch (cameraException: CameraException) {
        throw IllegalArgumentException("Unable to get the default focal length.")
    }
    // Reached when no camera has the requested facing.
    throw IllegalArgumentException("Unable to get the default focal length with the specified lens facing.")
}

/**
 * Returns the physical sensor width scaled to the active area: physical width × active width /
 * pixel array width. For a 6.4 mm wide sensor with a 4000 px active width and a 4032 px pixel
 * array, this gives about 6.35 mm.
 */
fun getSensorWidth(info: CameraInfo2): Float {
    var physicalSize =
        info.getCharacteristic(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
    val preCorrectionSize =
        info.getCharacteristic(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
    var pixelSize =
        info.getCharacteristic(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)
    val orientation =
        info.getCharacteristic(CameraCharacteristics.SENSOR_ORIENTATION)
    Preconditions.checkNotNull(physicalSize, "The sensor size can't be null.")
    Preconditions.checkNotNull(orientation, "The sensor orientation can't be null.")
    Preconditions.checkNotNull(preCorrectionSize, "The active array size can't be null.")
    Preconditions.checkNotNull(pixelSize, "The pixel array size can't be null.")

    // If the sensor is rotated (determined by sensor orientation) then the sensor length is
    // related to the height of the active sensors. Rotate all the corresponding sizes to match
    // the rotated active array sizes so that the view angle can be calculated using only the
    // sensor width and focal length.
    var corPreCorrectionSize = TransformUtils.rectToSize(preCorrectionSize)
    // At orientation 90 or 270, all three sizes are swapped together so that their heights take
    // the width's place and the ratio stays consistent.
    if (TransformUtils.is90or270(orientation!!)) {
        physicalSize = SizeF(physicalSize!!.height, physicalSize.width)
        corPreCorrectionSize = Size(corPreCorrectionSize.height, corPreCorrectionSize.width)
        pixelSize = Size(pixelSize!!.height, pixelSize.width)
    }
    return (physicalSize!!.width * corPreCorrectionSize.width) / pixelSize!!.width
}

/**
 * Returns true only for a synthesized member whose containing declaration is an enum class, such
 * as the values and valueOf descriptors built above.
 */
fun CallableMemberDescriptor.isEnumClass(): Boolean {
    if (kind != CallableMemberDescriptor.Kind.SYNTHESIZED) {
        return false
    }
    if (!DescriptorUtils.isEnumClass(containingDeclaration)) {
        return false
    }
    return true
}

/**
 * True when the unwrapped type is a flexible type, which has separate lower and upper bounds.
 */
fun A_2.isSpecialType(): Boolean = unwrap() is t_2

/**
 * A flexible type gives its lower bound, and a simple type is its own bound.
 */
fun A_2.getLowerBound(): SimpleType =
    when (val unwrappedType = unwrap()) {
        is t_2 -> unwrappedType.lowerBound
        is SimpleType -> unwrappedType
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * A flexible type gives its upper bound, and a simple type is its own bound.
 */
fun A_2.getUpperBound(): SimpleType =
    when (val unwrappedType = unwrap()) {
        is t_2 -> unwrappedType.upperBound
        is SimpleType -> unwrappedType
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * For an indexed substitution, each argument is paired with its parameter by position, passed
 * through substituteProjection and rebuilt into a new substitution with its approximation flag
 * set. Any other substitution is wrapped in a capturing substitution with approximation enabled.
 */
fun f0_2.substituteArguments(): f0_2 {
    if (this is IndexedParametersSubstitution) {
        val types = this.parameters
        val arguments = this.arguments

        return arguments
            .zip(types)
            .map { (argument, parameter) ->
                substituteProjection(
                    argument,
                    parameter
                )
            }.let {
                IndexedParametersSubstitution(types, it.toTypedArray(), true)
            }

    } else {
        return CapturedTypeConstructorKt.wrapWithCapturingSubstitution(this, true)
    }
}

// kotlin-reflect is read here without its Kotlin metadata, as Java: a companion's getter is reached
// through the companion object taken as a value.
private val emptyAnnotations: Annotations
    get() = (Annotations.Companion as Annotations.Companion).getEMPTY()

/**
 * Used by substituteProjection and createEnumEntriesProperty; the getter reads the companion's
 * empty attributes again on every access.
 */
private val emptyTypeAttributes: Q_2
    get() = (Q_2.Companion as Q_2.Companion).getEmpty()
