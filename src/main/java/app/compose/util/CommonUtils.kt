/*
 * Collects standalone helpers: a Compose text composable that stays invisible until its first
 * layout, reflection conversions between Kotlin and Java classes and between primitive and wrapper
 * types, a camera capability check, a structural type comparison, and resource and class-name
 * lookups. The functions share no state. The only coupling is that isSameType and
 * isSameTypeArgument call each other recursively to walk nested type arguments.
 */
package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import android.content.Context
import android.content.res.Resources
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.view.View
import app.adapters.CameraErrorWrapper
import androidx.camera.core.InitializationException as CapabilityCheckException
import app.adapters.TextRenderer
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext as TypeChecker
import app.errors2.CrashType
import app.errors2.ThrowableHandler
import camera.CameraException
import camera.CameraInfoCache
import kotlin.enums.EnumEntries as EnumEntriesList
import app.reflect.LibraryMembers
import com.datadog.android.rum.tracking.InteractionPredicate
import kotlin.reflect.KClass
import androidx.compose.ui.res.resources as currentResources
import rum.RumErrorReporter
import sdk.SdkCore
import settings.SettingsEditor
import typography.StyledText
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as DataRequest
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker as DataSource
import androidx.compose.ui.unit.Dp as FloatValue
import androidx.compose.ui.graphics.Color

@Composable
fun ComposeText(text: String, style: StyledText, modifier: Modifier, color: Long) {
    // Keyed on style, so a new style argument replaces the remembered state instead of keeping the
    // first one.
    val styleState = remember(style) { mutableStateOf(style) }
    // Starts false in each new composition and is set by onTextLayout below; setting it
    // invalidates the draw, so frames before the first layout draw nothing.
    val pressedState = remember { mutableStateOf(false) }
    // The content is only drawn once the text layout has been reported
    var finalModifier = modifier.drawWithContent {
        if (pressedState.value) drawContent()
    }
    // The Long is reinterpreted bit for bit as Compose Color's packed ULong value, not parsed as
    // an ARGB int; softWrap is off, so text is not wrapped at the width limit.
    TextRenderer.render(
        text, finalModifier, Color(color.toULong()), softWrap = false, onTextLayout = {
        pressedState.value = true
    }, style = styleState.value
    )
}

fun fromFloat(f: Float): FloatValue {
    return FloatValue(f)
}

fun SettingsEditor.mergeInto(builder: SettingsEditor) {
    // Copies from the argument into the receiver: each key of builder is written to this, with its
    // values passed as one Iterable to putValues.
    for (entry in builder.entries() as Set<Map.Entry<String, Iterable<*>>>) {
        putValues(entry.key, entry.value)
    }
}

fun appendSimpleNameAndHash(o: Any, builder: StringBuilder) {
    // getSimpleName is empty for anonymous classes; the binary name after the last period is used
    // instead, e.g. com.example.Outer$1 gives Outer$1.
    var simpleName = o.javaClass.simpleName
    if (simpleName.length <= 0) {
        simpleName = o.javaClass.name
        val lastPeriod = simpleName.lastIndexOf('.')
        if (lastPeriod > 0) {
            simpleName = simpleName.substring(lastPeriod + 1)
        }
    }
    builder.append(simpleName)
    builder.append('{')
    // Output looks like Foo{1b6d3586; the identity hash is used, so an overridden hashCode does
    // not change it.
    builder.append(Integer.toHexString(System.identityHashCode(o)))
}

/**
 * Calls kotlin.enums.EnumEntriesKt.enumEntries by name through LibraryMembers, passing the Enum[]
 * array descriptor as the parameter type, and casts the result to the entries list.
 */
fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntriesList<T> =
    LibraryMembers.callStatic(LibraryMembers.type("kotlin.enums.EnumEntriesKt"), "enumEntries", arrayOf(LibraryMembers.type("[Ljava.lang.Enum;")), entries) as EnumEntriesList<T>

fun Annotation.annotationClass(): KClass<out Annotation> =
    (this as java.lang.annotation.Annotation).annotationType().kotlin

fun KClass<*>.toJavaClass(): Class<*> =
     this.java

fun KClass<*>.toWrapperClass(): Class<*> {
    val clazz = this.java
    // Reference types pass through unchanged, e.g. String stays String.
    if (!clazz.isPrimitive) {
        return clazz
    }
    // Maps each primitive to its box by name, e.g. int gives java.lang.Integer and void gives
    // java.lang.Void.
    val primitiveClass = when (clazz.name) {
        "int" -> Int::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "double" -> Double::class.javaObjectType
        "boolean" -> Boolean::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "short" -> Short::class.javaObjectType
        "void" -> Void::class.java
        else -> clazz
    }
    return primitiveClass
}

fun KClass<*>.toPrimitiveClass(): Class<*>? {
    val clazz = this.java
    return when {
        // Reverse of toWrapperClass: a primitive returns itself, a wrapper returns its primitive
        // (java.lang.Integer gives int), and any other class, such as String, gives null.
        clazz.isPrimitive -> clazz
        else -> {
            when (clazz.name) {
                "java.lang.Integer" -> Int::class.java
                "java.lang.Long" -> Long::class.java
                "java.lang.Float" -> Float::class.java
                "java.lang.Double" -> Double::class.java
                "java.lang.Boolean" -> Boolean::class.java
                "java.lang.Character" -> Char::class.java
                "java.lang.Byte" -> Byte::class.java
                "java.lang.Short" -> Short::class.java
                "java.lang.Void" -> Void.TYPE
                else -> null
            }
        }
    }
}

fun Class<*>.toKClass(): KClass<*> {
    return this.kotlin
}

@Throws(CapabilityCheckException::class)
fun hasBackwardCompatibleCapability(cameraId: String, cameraInfoCache: CameraInfoCache): Boolean {
    // With a build fingerprint of exactly robolectric, the camera lookup is skipped and the
    // capability is reported as present.
    if ("robolectric" == Build.FINGERPRINT) {
        return true
    }
    try {
        // The characteristic is an int array of capability constants; a null array, an empty one,
        // or one without BACKWARD_COMPATIBLE all give false.
        val capabilities = cameraInfoCache.getCameraInfo(cameraId).getCharacteristic(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
        if (capabilities != null) {
            for (ability in capabilities) {
                if (ability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) {
                    return true
                }
            }
        }
        return false
    } catch (e: CameraException) {
        // Camera lookup failures are rethrown as the declared InitializationException, with the
        // CameraException wrapped in CameraErrorWrapper as its cause.
        throw CapabilityCheckException(CameraErrorWrapper(e))
    }
}

fun hasBit15(i: Int): Boolean {
    // Tests only the 0x8000 mask: 0x8000 and 0xFFFF give true, 0x7FFF gives false, and higher bits
    // are ignored.
    return (i and 0x8000) != 0
}

internal fun SdkCore.createRumEvent(
    rumDataWriter: ThrowableHandler,
    eventType: CrashType,
    eventSource: (Any) -> Any
): RumErrorReporter {
    // The receiver core becomes the reporter's first constructor argument; the remaining arguments
    // follow in the same order.
    return RumErrorReporter(this, rumDataWriter, eventType, eventSource)
}

fun checkInteraction(interactionPredicate: InteractionPredicate, target: Any) {
    // Has no effect beyond requiring non-null arguments
}

fun getResourceNameOrHex(context: Context?, resId: Int): String {
    return try {
        val resources = context?.resources
        // A null context, a null entry name or a missing resource all fall back to lowercase hex,
        // e.g. 255 gives 0xff.
        resources?.getResourceEntryName(resId) ?: "0x" + resId.toString(16)
    } catch (e: Resources.NotFoundException) {
        "0x" + resId.toString(16)
    }
}

// Compares two types structurally: argument count, nullability, kind, constructor and each type argument
fun TypeChecker.isSameType(first: DataSource, second: DataSource): Boolean {
    val typeChecker = this
    // Cheap checks run first, so the per-argument walk happens only for types with equal argument
    // counts, nullability, definitely-not-null form and constructor.
    if (typeChecker.argumentsCount(first) != typeChecker.argumentsCount(second)) return false
    if (typeChecker.isMarkedNullable(first) != typeChecker.isMarkedNullable(second)) return false
    if ((typeChecker.asDefinitelyNotNullType(first) == null) != (typeChecker.asDefinitelyNotNullType(second) == null)) return false
    if (!typeChecker.areEqualTypeConstructors(typeChecker.typeConstructor(first), typeChecker.typeConstructor(second))) return false
    // identicalArguments is a shortcut; when it returns false, the arguments are still compared
    // one by one below.
    if (typeChecker.identicalArguments(first, second)) return true

    val argumentCount = typeChecker.argumentsCount(first)
    for (i in 0 until argumentCount) {
        val firstArgument = typeChecker.getArgument(first, i)
        val secondArgument = typeChecker.getArgument(second, i)

        // A star projection matches only another star projection and has no variance or type to
        // compare, so getType is read only for non-star arguments.
        if (typeChecker.isStarProjection(firstArgument) != typeChecker.isStarProjection(secondArgument)) return false

        if (!typeChecker.isStarProjection(firstArgument)) {
            if (typeChecker.getVariance(firstArgument) != typeChecker.getVariance(secondArgument)) return false
            // Recurses through isSameTypeArgument, which may call back into isSameType, so nested
            // generics such as List<Map<K, V>> are compared to any depth.
            if (!isSameTypeArgument(typeChecker.getType(firstArgument)!!, typeChecker.getType(secondArgument)!!)) return false
        }
    }

    return true
}

fun TypeChecker.isSameTypeArgument(first: DataRequest, second: DataRequest): Boolean {
    // Identical references short-circuit before any conversion.
    if (first === second) return true
    val typeChecker = this

    val firstClassType = typeChecker.asRigidType(first)
    val secondClassType = typeChecker.asRigidType(second)
    // Two rigid types are compared directly; otherwise both must be flexible and match on both
    // lower and upper bounds, and if either side is not flexible the result is false.
    if (firstClassType != null && secondClassType != null) {
        return isSameType(firstClassType, secondClassType)
    }

    val firstFlexibleType = typeChecker.asFlexibleType(first)
    val secondFlexibleType = typeChecker.asFlexibleType(second)

    return if (firstFlexibleType == null || secondFlexibleType == null) false else isSameType(
        typeChecker.lowerBound(firstFlexibleType),
        typeChecker.lowerBound(secondFlexibleType)
    ) && isSameType(
        typeChecker.upperBound(firstFlexibleType),
        typeChecker.upperBound(secondFlexibleType)
    )
}

@Composable
fun getStringWithArgs(resId: Int, vararg args: Any): String {
    // Reads the Resources of the current composition; format arguments are applied as in
    // String.format.
    return currentResources().getString(resId, *args)
}

@Composable
fun getStringRes(resId: Int): String {
    return currentResources().getString(resId)
}

fun getViewClassName(view: View): String {
    // canonicalName is null for anonymous and local classes, which fall back to the simple name;
    // for anonymous classes that name is empty.
    return view.javaClass.canonicalName ?: view.javaClass.simpleName
}
