/*
 * Collects static helpers for a Compose Android app: three restartable composables, argument and
 * state checks, a fixed code-to-string table, camera and edge-effect helpers, type-parameter
 * substitution, and an Android vector-drawable XML parser. The composables follow the Compose
 * calling convention. Each opens a restart group keyed by a constant, folds per-parameter change
 * bits into a dirty mask, skips when nothing differs, and registers a restart lambda with the
 * scope returned by endRestartGroup. loadVectorResource is the entry point for vectors: it reads
 * Context and Resources from the composition and reuses a remembered ImageVector when no input
 * changed. Otherwise it opens the resource's XML, advances to the first start tag and hands the
 * parser to parseVectorGraphic, which walks the remaining events and builds the vector through
 * ImageVector.Builder.
 */
package app.compose.util

import androidx.compose.runtime.Composer.Companion as n_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.composableLambda
import app.reflect.LibraryMembers

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as Y_2
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as l_2

import kotlin.reflect.jvm.internal.impl.types.DescriptorSubstitutor
import androidx.compose.runtime.InternalComposeApi

import app.session4.AccountMenuViewModel

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.TypedValue
import android.util.Xml
import android.widget.EdgeEffect

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner

import app.games.category.BrandTheme
import app.games.category.GameCategory

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser
import androidx.compose.ui.graphics.vector.compat.AndroidVectorResources
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.core.widget.EdgeEffectCompat

import effects.KeyChangeCallback

import app.lang.IllegalActionException

import app.ui2.ActionHandler
import app.ui2.DispatchingLambda


import java.io.IOException


import observers.LifecycleEffect

import org.xmlpull.v1.XmlPullParserException

import replies.ResponseBody

import responses.ResponseContent

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as r_2

import wrappers.WrappedString

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution as f0_2
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

/**
 * Subclasses override only the callbacks they need; both default to empty bodies, so an unhandled
 * error or success has no effect.
 */
abstract class ComposeUtils {

    open fun onError(code: Int, sequence: CharSequence) {
    }

    open fun onSucceeded(result: androidx.biometric.BiometricPrompt.AuthenticationResult) {
    }

    @OptIn(InternalComposeApi::class)
    companion object {

        @JvmStatic
        fun BrandedResponseContent(
            brand: GameCategory,
            content: ResponseContent,
            onResponseTapped: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            // startRestartGroup must be matched by endRestartGroup on every path, including the
            // skip path; the integer key identifies this group at this call site.
            val composerImpl = composer.startRestartGroup(-1971813432)
            // Each parameter gets its own bits: brand 4 if it differs or 2 if not, content 32 or
            // 16, onResponseTapped 256 or 128, all ORed with the caller's changed value.
            val dirty = (if (composerImpl.changed(brand)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(content)) 32 else 16) or
                (if (composerImpl.changedInstance(onResponseTapped)) 256 else 128)
            // Mask 0x93 keeps bit 0 and the three "same" bits. With changed = 0 and nothing
            // differing, dirty is 2|16|128 = 146 and the body is skipped. If brand differs, dirty
            // is 4|16|128 = 148, masked to 144, and the body runs.
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The response body is wrapped in a composableLambda so BrandTheme can call it as
                // content; only brand's three change bits (mask 0xe) are forwarded, ORed with a
                // fixed 0x180.
                BrandTheme.wrap(
                    brand,
                    false,
                    composableLambda(composerImpl, -508348753, true, ResponseBody(content, onResponseTapped)),
                    composerImpl,
                    (dirty and 0xe) or 0x180
                )
            }
            // endRestartGroup returns null when nothing in the body can invalidate this scope;
            // then no restart lambda is registered.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures the caller's original changed value, not dirty,
                // together with the same three arguments.
                scope.updateScope(DispatchingLambda(brand, content, onResponseTapped, changed, 6))
            }
        }

        @JvmStatic
        fun OnKeyChanged(key: Boolean, callback: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer.startRestartGroup(-178998966)
            // The same convention with two parameters: key contributes 4 or 2, callback 32 or 16.
            val dirty = (if (composerImpl.changedInstance(key)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(callback)) 32 else 16)
            // Mask 0x13 keeps bit 0 and the two "same" bits; 18 means both inputs are unchanged
            // and no forced recomposition was requested, e.g. changed = 0 gives 2|16 = 18.
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // This replace group holds one remembered slot: a MutableState created once with
                // false and reused for the life of this call site.
                composerImpl.startReplaceGroup(2061284696)
                var stateValue = composerImpl.rememberedValue()
                val empty = n_2.Empty
                // Composer.Empty marks a slot never written, so the state is created only on first
                // composition.
                if (stateValue === empty) {
                    stateValue = mutableStateOf(false)
                    composerImpl.updateRememberedValue(stateValue)
                }
                // The same state object goes to every KeyChangeCallback built below, so its value
                // outlives callback replacement.
                val state = stateValue as MutableState<*>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(2061286665)
                // True when the callback's three bits hold only the "differs" marker: with changed
                // = 0, a new callback gives 32 and rebuilds the effect, while an unchanged one
                // gives 16 and keeps the remembered one.
                val callbackChanged = (dirty and 0x70) == 32
                var effectValue = composerImpl.rememberedValue()
                // The effect lambda is rebuilt when the callback differs or on first composition;
                // otherwise LaunchedEffect receives the same remembered instance.
                if (callbackChanged || effectValue === empty) {
                    effectValue = KeyChangeCallback(callback, state, null)
                    composerImpl.updateRememberedValue(effectValue)
                }
                val effect = effectValue as Function2<*, *, *>
                composerImpl.endReplaceGroup()
                // LaunchedEffect is keyed on key alone and is called through LibraryMembers by
                // class and method name with its exact parameter types, passing 0 as its changed
                // value.
                LibraryMembers.callStatic(LibraryMembers.type("androidx.compose.runtime.EffectsKt"), "LaunchedEffect", arrayOf(Any::class.java, Function2::class.java, Composer::class.java, Int::class.javaPrimitiveType), key, effect, composerImpl, 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures the caller's original changed value rather than
                // dirty.
                scope.updateScope(ActionHandler(key, callback, changed, 10))
            }
        }

        @JvmStatic
        fun OnLifecycleStart(key: AccountMenuViewModel, onStart: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer.startRestartGroup(1709448716)
            val dirty = (if (composerImpl.changedInstance(key)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(onStart)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The lifecycle owner is read from the composition local, so the effect follows
                // whichever owner currently provides it.
                val owner = composerImpl.consume(LocalLifecycleOwner) as LifecycleOwner
                composerImpl.startReplaceGroup(755566132)
                // Both checks always run so that the owner is recorded as a compared slot.
                val inputsChanged = ((dirty and 0x70) == 32) or composerImpl.changedInstance(owner)
                var effectValue = composerImpl.rememberedValue()
                if (inputsChanged || effectValue === n_2.Empty) {
                    // Owner and onStart are bound together into one LifecycleEffect, so a change
                    // to either yields a new instance.
                    effectValue = LifecycleEffect(14, owner, onStart)
                    composerImpl.updateRememberedValue(effectValue)
                }
                val effect = effectValue as Function1<*, *>
                composerImpl.endReplaceGroup()
                // DisposableEffect is keyed on key only; the rebuilt effect lambda is handed over
                // on each composition, but DisposableEffect's own keying decides when it is
                // disposed and run again.
                LibraryMembers.callStatic(LibraryMembers.type("androidx.compose.runtime.EffectsKt"), "DisposableEffect", arrayOf(Any::class.java, Function1::class.java, Composer::class.java, Int::class.javaPrimitiveType), key, effect, composerImpl, 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // As in the other composables, the restart lambda receives the original changed
                // value.
                scope.updateScope(ActionHandler(key, onStart, changed, 9))
            }
        }

        /** Same as OnKeyChanged, under the name ActionHandler's restart lambda (kind 10) calls. */
        @JvmStatic
        fun RememberedEffect(key: Boolean, callback: Function0<*>, composer: Composer, changed: Int) =
            OnKeyChanged(key, callback, composer, changed)

        /** Same as OnLifecycleStart, under the name ActionHandler's restart lambda (kind 9) calls. */
        @JvmStatic
        fun TaskEffect(key: AccountMenuViewModel, onStart: Function0<*>, composer: Composer, changed: Int) =
            OnLifecycleStart(key, onStart, composer, changed)

        /**
         * Maps a one-based value code to its string form; code 0 stands for a missing value.
         */
        @JvmStatic
        fun stringValue(value: Int): String {
            // Zero is rejected before the table is consulted.
            if (value == 0) {
                throw NullPointerException()
            }
            // The table is indexed by value - 1: stringValue(1) gives "true", stringValue(64)
            // gives "5G", and 65 or any negative value reaches the else branch.
            return when (value - 1) {
                0 -> "true"
                1 -> "false"
                2 -> "uuid"
                3 -> "tag"
                4 -> "ftag"
                5 -> "payload"
                6 -> "sid"
                7 -> "vid"
                8 -> "appId"
                9 -> "NA"
                10 -> "No internet"
                11 -> "WiFi"
                12 -> "Mobile"
                13 -> "Android"
                14 -> "t"
                15 -> "d"
                16 -> "g"
                17 -> "r"
                18 -> "p"
                19 -> "mobile"
                20 -> "device_os_version"
                21 -> "app_id"
                22 -> "device_os_name"
                23 -> "sdk_version"
                24 -> "app_version"
                25 -> "device_model"
                26 -> "missing_value"
                27 -> "error_fetching_value"
                28 -> "new_session"
                29 -> "token_scheduled_update"
                30 -> "app returned from background"
                31 -> "request was blocked"
                32 -> "missing token after challenge solved"
                33 -> "first touch event"
                34 -> "scheduled report"
                35 -> "capacity is full"
                36 -> "app went to background"
                37 -> "hybrid app event"
                38 -> "account defender event"
                // Indices 39, 45 and 49 all give an empty string, and 40 and 50 both give
                // "unknown", so a string cannot be mapped back to a single code.
                39, 45, 49 -> ""
                40, 50 -> "unknown"
                41 -> "charging"
                42 -> "discharging"
                43 -> "not charging"
                44 -> "full"
                46 -> "AC"
                47 -> "USB"
                48 -> "Wireless"
                51 -> "good"
                52 -> "overheat"
                53 -> "dead"
                54 -> "over voltage"
                55 -> "unspecified failure"
                56 -> "cold"
                57 -> "message"
                58 -> "sdk_crash"
                59 -> "Unknown"
                60 -> "2G"
                61 -> "3G"
                62 -> "4G"
                63 -> "5G"
                else -> throw IllegalActionException(0)
            }
        }

        @JvmStatic
        fun String.wrapString(): WrappedString =
            WrappedString(this)

        /**
         * Throws with no message; the overload below adds one.
         */
        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, message: String?) {
            if (!expression) {
                // message.toString() turns a null message into the text "null".
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkArgumentInRange(value: Int, lower: Int, upper: Int, valueName: String?) {
            // Both bounds are inclusive. For value 5 in [0, 3], the second check throws "x is out
            // of range of [0, 3] (too high)". If lower exceeds upper, every value fails one of the
            // two checks.
            if (value < lower) {
                throw IllegalArgumentException("$valueName is out of range of [$lower, $upper] (too low)")
            }
            if (value > upper) {
                throw IllegalArgumentException("$valueName is out of range of [$lower, $upper] (too high)")
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero passes; only negative values throw.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String?) {
            if (reference == null) {
                // As in checkArgument, a null message becomes the text "null".
                throw NullPointerException(message.toString())
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean, message: String?) {
            if (!expression) {
                // Unlike checkArgument, the message is passed as is, so a null message gives an
                // exception with no detail message.
                throw IllegalStateException(message)
            }
        }

        /**
         * When both cameras "0" and "1" exist, returns the id of the one that duplicates
         * camera facing [lensFacing], or null if none should be skipped.
         */
        @JvmStatic
        @Throws(androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat::class)
        fun cameraIdToSkip(cameraManager: androidx.camera.camera2.internal.compat.CameraManagerCompat, lensFacing: Int?, cameraIds: List<String>): String? {
            // A null lens facing means no facing was requested, so no camera is skipped.
            if (lensFacing == null) {
                return null
            }
            // Only id lists containing both "0" and "1" are examined; any other list returns null.
            if (cameraIds.contains("0") && cameraIds.contains("1")) {
                // In CameraCharacteristics, LENS_FACING_BACK is 1 and LENS_FACING_FRONT is 0. For
                // a back request, when camera "0" already faces back, "1" is the one to skip.
                if (lensFacing == 1) {
                    // The cast to Int throws if the characteristics report no lens facing.
                    if ((cameraManager.getCameraCharacteristicsCompat("0").get(CameraCharacteristics.LENS_FACING) as Int) == 1) {
                        return "1"
                    }
                } else if (lensFacing == 0 &&
                    (cameraManager.getCameraCharacteristicsCompat("1").get(CameraCharacteristics.LENS_FACING) as Int) == 0
                ) {
                    // For a front request, when camera "1" already faces front, "0" is skipped;
                    // other facing values, such as external, fall through to null.
                    return "0"
                }
            }
            return null
        }

        /**
         * Unites the collections of all elements, or returns null as soon as one of them is missing.
         */
        @JvmStatic
        fun Iterable<r_2>.unionOrNull(): HashSet<Any?>? {
            // An empty receiver yields an empty set, not null.
            val set = HashSet<Any?>()
            for (scope in this) {
                // One scope with null names discards everything gathered so far and makes the
                // whole result null.
                val elements = scope.getClassifierNames() as Iterable<*>? ?: return null
                set.addAll(elements)
            }
            return set
        }

        @JvmStatic
        fun edgeEffectDistance(effect: EdgeEffect): Float {
            // EdgeEffect distance exists only from API 31; older platforms report 0.
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectCompat.getDistance(effect)
            }
            return 0.0f
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        internal fun parseVectorGraphic(
            theme: Resources.Theme?,
            res: Resources,
            parser: XmlResourceParser,
            changingConfigurations: Int
        ): ImageVectorCache.ImageVectorEntry {
            // The attribute set is a view of whichever element the parser is on, so each
            // obtainAttributes call below reads the tag currently being handled.
            val attrs = Xml.asAttributeSet(parser)
            val attributeParser = AndroidVectorParser(parser)
            val vectorAttrs = TypedArrayUtils.obtainAttributes(res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY)
            // Each read from a TypedArray ORs its changingConfigurations into
            // attributeParser.config, accumulating which configuration changes affect the parsed
            // attributes.
            attributeParser.config = attributeParser.config or vectorAttrs.changingConfigurations
            val autoMirrored = attributeParser.getNamedBoolean(vectorAttrs, "autoMirrored", 5, false)
            val viewportWidth = attributeParser.getNamedFloat(vectorAttrs, "viewportWidth", 7, 0.0f)
            val viewportHeight = attributeParser.getNamedFloat(vectorAttrs, "viewportHeight", 8, 0.0f)
            // Both viewport dimensions must be positive; a missing viewportWidth defaults to 0 and
            // fails here, with the element's position prefixed to the message.
            if (viewportWidth <= 0.0f) {
                throw XmlPullParserException(
                    vectorAttrs.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                )
            }
            if (viewportHeight <= 0.0f) {
                throw XmlPullParserException(
                    vectorAttrs.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                )
            }
            // width and height are read in pixels and default to 0 when absent.
            val width = vectorAttrs.getDimension(3, 0.0f)
            attributeParser.config = attributeParser.config or vectorAttrs.changingConfigurations
            val height = vectorAttrs.getDimension(2, 0.0f)
            attributeParser.config = attributeParser.config or vectorAttrs.changingConfigurations
            val tint: Color
            // Without a tint attribute, or when it resolves to no color state list, the vector
            // gets Color.Unspecified.
            if (vectorAttrs.hasValue(1)) {
                val value = TypedValue()
                vectorAttrs.getValue(1, value)
                // TypedValue type 2 is TYPE_ATTRIBUTE, a theme attribute left unresolved. Such a
                // tint falls back to Color.Unspecified, like a missing tint.
                if (value.type == 2) {
                    tint = Color.Unspecified
                } else {
                    val colorStateList = attributeParser.getNamedColorStateList(vectorAttrs, theme, "tint", 1)
                    tint = if (colorStateList != null) {
                        Color(colorStateList.defaultColor)
                    } else {
                        Color.Unspecified
                    }
                }
            } else {
                tint = Color.Unspecified
            }
            // -1 marks an absent tintMode.
            val tintMode = vectorAttrs.getInt(6, -1)
            attributeParser.config = attributeParser.config or vectorAttrs.changingConfigurations
            // An absent or unlisted tint mode falls back to SrcIn.
            val blendMode: BlendMode = when (tintMode) {
                -1 -> BlendMode.SrcIn
                3 -> BlendMode.SrcOver
                5 -> BlendMode.SrcIn
                9 -> BlendMode.SrcAtop
                14 -> BlendMode.Modulate
                15 -> BlendMode.Screen
                16 -> BlendMode.Plus
                else -> BlendMode.SrcIn
            }
            // Pixels become dp by dividing by density: a 48 px width at density 2.0 gives 24 dp.
            val defaultWidth = width / res.displayMetrics.density
            val defaultHeight = height / res.displayMetrics.density
            // The root array is recycled after its last read; the element loop obtains a fresh
            // array for each tag.
            vectorAttrs.recycle()
            val builder = ImageVector.Builder(defaultWidth = defaultWidth.dp, defaultHeight = defaultHeight.dp, viewportWidth = viewportWidth, viewportHeight = viewportHeight, tintColor = tint, tintBlendMode = blendMode, autoMirror = autoMirrored)
            // Groups opened by clip paths, closed together with the enclosing group.
            var nestedGroups = 0
            // XmlPullParser uses 1 for END_DOCUMENT and 3 for END_TAG, so the loop stops at the
            // document end or at an end tag with depth below 1.
            while (parser.eventType != 1 && (parser.depth >= 1 || parser.eventType != 3)) {
                val eventType = attributeParser.xmlParser.eventType
                if (eventType != 2) {
                    // A closing group tag closes the group itself plus each clip-path group opened
                    // since the previous closing group tag: with two clip-paths inside,
                    // nestedGroups reaches 3 and clearGroup runs three times.
                    if (eventType == 3 && "group" == attributeParser.xmlParser.name) {
                        nestedGroups++
                        for (index in 0 until nestedGroups) {
                            builder.clearGroup()
                        }
                        // Reset so clip groups already closed are not closed again.
                        nestedGroups = 0
                    }
                } else {
                    // Tags other than group, path and clip-path, including the root vector tag,
                    // pass through without effect.
                    val name = attributeParser.xmlParser.name
                    if (name != null) {
                        when (name) {
                            "group" -> {
                                val groupAttrs = TypedArrayUtils.obtainAttributes(res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_GROUP)
                                attributeParser.config = attributeParser.config or groupAttrs.changingConfigurations
                                // Rotation, pivots and translations default to 0 and both scales
                                // to 1, so a bare group applies no transform.
                                val rotation = attributeParser.getNamedFloat(groupAttrs, "rotation", 5, 0.0f)
                                val pivotX = groupAttrs.getFloat(1, 0.0f)
                                attributeParser.config = attributeParser.config or groupAttrs.changingConfigurations
                                val pivotY = groupAttrs.getFloat(2, 0.0f)
                                attributeParser.config = attributeParser.config or groupAttrs.changingConfigurations
                                val scaleX = attributeParser.getNamedFloat(groupAttrs, "scaleX", 3, 1.0f)
                                val scaleY = attributeParser.getNamedFloat(groupAttrs, "scaleY", 4, 1.0f)
                                val translateX = attributeParser.getNamedFloat(groupAttrs, "translateX", 6, 0.0f)
                                val translateY = attributeParser.getNamedFloat(groupAttrs, "translateY", 7, 0.0f)
                                val groupName = groupAttrs.getString(0)
                                attributeParser.config = attributeParser.config or groupAttrs.changingConfigurations
                                val resolvedName = groupName ?: ""
                                groupAttrs.recycle()
                                // A plain group carries no clip, hence EmptyPath; a missing name
                                // becomes an empty string.
                                builder.addGroup(resolvedName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, EmptyPath)
                            }
                            "path" -> {
                                val pathAttrs = TypedArrayUtils.obtainAttributes(res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_PATH)
                                attributeParser.config = attributeParser.config or pathAttrs.changingConfigurations
                                // pathData is checked on the raw XML attributes, so a path without
                                // it fails before any drawing values are read.
                                if (!TypedArrayUtils.hasAttribute(attributeParser.xmlParser, "pathData")) {
                                    throw IllegalArgumentException("No path data available")
                                }
                                val pathName = pathAttrs.getString(0)
                                attributeParser.config = attributeParser.config or pathAttrs.changingConfigurations
                                val resolvedName = pathName ?: ""
                                val pathDataString = pathAttrs.getString(2)
                                attributeParser.config = attributeParser.config or pathAttrs.changingConfigurations
                                // Path strings become PathNode lists through the parser's shared
                                // pathParser; a null string from the array yields EmptyPath.
                                val pathData = if (pathDataString == null) EmptyPath else attributeParser.pathParser.pathStringToNodes(pathDataString)
                                val fillColor = attributeParser.getNamedComplexColor(pathAttrs, theme, "fillColor", 1, 0)
                                val fillAlpha = attributeParser.getNamedFloat(pathAttrs, "fillAlpha", 12, 1.0f)
                                val lineCap = attributeParser.getNamedInt(pathAttrs, "strokeLineCap", 8, -1)
                                // An absent (-1) or unlisted cap value falls back to Butt.
                                val strokeLineCap = when (lineCap) {
                                    0 -> StrokeCap.Butt
                                    1 -> StrokeCap.Round
                                    2 -> StrokeCap.Square
                                    else -> StrokeCap.Butt
                                }
                                val lineJoin = attributeParser.getNamedInt(pathAttrs, "strokeLineJoin", 9, -1)
                                val strokeLineJoin = when (lineJoin) {
                                    0 -> StrokeJoin.Miter
                                    1 -> StrokeJoin.Round
                                    else -> StrokeJoin.Bevel
                                }
                                val strokeMiterLimit = attributeParser.getNamedFloat(pathAttrs, "strokeMiterLimit", 10, 1.0f)
                                val strokeColor = attributeParser.getNamedComplexColor(pathAttrs, theme, "strokeColor", 3, 0)
                                val strokeAlpha = attributeParser.getNamedFloat(pathAttrs, "strokeAlpha", 11, 1.0f)
                                val strokeWidth = attributeParser.getNamedFloat(pathAttrs, "strokeWidth", 4, 1.0f)
                                val trimPathEnd = attributeParser.getNamedFloat(pathAttrs, "trimPathEnd", 6, 1.0f)
                                val trimPathOffset = attributeParser.getNamedFloat(pathAttrs, "trimPathOffset", 7, 0.0f)
                                val trimPathStart = attributeParser.getNamedFloat(pathAttrs, "trimPathStart", 5, 0.0f)
                                val fillType = attributeParser.getNamedInt(pathAttrs, "fillType", 13, 0)
                                // The array is recycled only after the last indexed read; the
                                // brushes below are built from the ComplexColorCompat objects
                                // already obtained.
                                pathAttrs.recycle()
                                // Fill and stroke colors become Brushes through
                                // obtainBrushFromComplexColor, called by name through
                                // LibraryMembers, and either result may be null.
                                val fillBrush = LibraryMembers.callStatic(LibraryMembers.type("androidx.compose.ui.graphics.vector.compat.XmlVectorParser_androidKt"), "obtainBrushFromComplexColor", arrayOf(ComplexColorCompat::class.java), fillColor) as Brush?
                                val strokeBrush = LibraryMembers.callStatic(LibraryMembers.type("androidx.compose.ui.graphics.vector.compat.XmlVectorParser_androidKt"), "obtainBrushFromComplexColor", arrayOf(ComplexColorCompat::class.java), strokeColor) as Brush?
                                val pathFillType = if (fillType == 0) PathFillType.NonZero else PathFillType.EvenOdd
                                builder.addPath(
                                    pathData, pathFillType, resolvedName, fillBrush, fillAlpha, strokeBrush,
                                    strokeAlpha, strokeWidth, strokeLineCap, strokeLineJoin, strokeMiterLimit,
                                    trimPathStart, trimPathEnd, trimPathOffset
                                )
                            }
                            "clip-path" -> {
                                val clipAttrs = TypedArrayUtils.obtainAttributes(res, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_CLIP_PATH)
                                attributeParser.config = attributeParser.config or clipAttrs.changingConfigurations
                                val clipName = clipAttrs.getString(0)
                                attributeParser.config = attributeParser.config or clipAttrs.changingConfigurations
                                val resolvedName = clipName ?: ""
                                val clipDataString = clipAttrs.getString(1)
                                attributeParser.config = attributeParser.config or clipAttrs.changingConfigurations
                                val clipData = if (clipDataString == null) EmptyPath else attributeParser.pathParser.pathStringToNodes(clipDataString)
                                clipAttrs.recycle()
                                // A clip-path becomes an identity-transform group whose clip is
                                // the parsed path, so paths added after it land inside and are
                                // clipped; nestedGroups counts it for closing at the next closing
                                // group tag.
                                builder.addGroup(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipData)
                                nestedGroups++
                            }
                        }
                    }
                }
                // The parser advances at the end of each pass, so the first pass handles the start
                // tag that loadVectorResource positioned it on.
                parser.next()
            }
            // The entry pairs the built vector with the changingConfigurations supplied by the
            // caller.
            return ImageVectorCache.ImageVectorEntry(builder.build(), changingConfigurations)
        }

        @JvmStatic
        fun pullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31, the platform applies the pull and returns the distance it consumed;
            // below that, onPull is applied and the whole delta is reported as consumed.
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement)
            }
            EdgeEffectCompat.onPull(effect, deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun substituteTypeParameters(
            typeParameters: List<Y_2>,
            originalSubstitution: f0_2,
            newContainingDeclaration: l_2,
            result: ArrayList<Y_2>
        ): TypeSubstitutor {
            // Passing null for wereChanged skips change tracking, and a null substitutor from the
            // five-argument form becomes an AssertionError.
            return substituteTypeParameters(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
                ?: throw AssertionError("Substitution failed")
        }

        /**
         * Copies [typeParameters] into [newContainingDeclaration], appending the copies to [result];
         * sets [wereChanged] when a bound changed. Returns null if a bound cannot be substituted.
         */
        @JvmStatic
        fun substituteTypeParameters(
            typeParameters: List<Y_2>,
            originalSubstitution: f0_2,
            newContainingDeclaration: l_2,
            result: MutableList<Y_2>,
            wereChanged: BooleanArray?
        ): TypeSubstitutor? {
            // The copies, their bounds and the substitutor are made by kotlin-reflect's own
            // DescriptorSubstitutor, which this body copied.
            return DescriptorSubstitutor.substituteTypeParameters(typeParameters, originalSubstitution, newContainingDeclaration, result, wereChanged)
        }

        @JvmStatic
        fun loadVectorResource(composer: Composer, resId: Int): ImageVector {
            // LocalContext and the resources are read through the composer, so this call is tied
            // to their current providers.
            val context = composer.consume(LocalContext) as Context
            // The resources come from the Compose resources accessor, called by name through
            // LibraryMembers with changed value 0.
            val res = LibraryMembers.callStatic(LibraryMembers.type("androidx.compose.ui.res.Resources_androidKt"), "resources", arrayOf(Composer::class.java, Int::class.javaPrimitiveType), composer, 0) as Resources
            val theme = context.theme
            val configuration = res.configuration
            // The non-short-circuit or makes every changed call run, so each input is compared and
            // recorded on every composition and the slot layout stays the same.
            val inputsChanged = composer.changed(resId) or composer.changed(res) or composer.changed(theme)
            val anyChanged = composer.changed(configuration) or inputsChanged
            var cached = composer.rememberedValue()
            // The remembered vector is reused only when resId, resources, theme and configuration
            // all compare equal and a value was stored before.
            if (!anyChanged && cached !== n_2.Empty) {
                return cached as ImageVector
            }

            val resourceValue = TypedValue()
            // The resource value is resolved with resolveRefs set to true to obtain its
            // changingConfigurations, which are passed into the cache entry.
            res.getValue(resId, resourceValue, true)

            val parser = res.getXml(resId)
            try {

            // XmlPullParser uses 2 for START_TAG and 1 for END_DOCUMENT; leading events are
            // skipped until the first element or the end of the document.
            var type = parser.next()
            while (type != 2 && type != 1) {
                type = parser.next()
            }

            // A resource with no element at all fails here instead of producing an empty vector.
            if (type != 2) {
                throw XmlPullParserException("No start tag found")
            }

            cached = parseVectorGraphic(theme, res, parser, resourceValue.changingConfigurations).imageVector
            } finally {
                // Runs whether parsing succeeds or throws, so the XmlResourceParser is always
                // closed.
                parser.close()
            }
            // Only a freshly parsed vector is stored; the early-return path leaves the slot
            // untouched.
            composer.updateRememberedValue(cached)
            return cached as ImageVector
        }
    }
}
