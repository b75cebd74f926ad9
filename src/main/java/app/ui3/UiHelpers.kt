/*
 * Provides small Compose, camera, parsing and logging helpers for the UI module. The logo
 * composables turn a string into a painter and hand it to AppIcon with padding. The painter is
 * either a bundled drawable looked up by name or an image loaded from a web URL. The parsing
 * helpers trim whitespace around a name and value segment and feed the result into a Ktor
 * parameter builder. The Camera2 builders turn a CameraX CaptureConfig into a CaptureRequest: they
 * create a template request, layer template overrides, frame rate, stabilization, JPEG settings
 * and raw implementation options in that order, then attach surfaces and the tag.
 */
package app.ui3

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.util.Patterns
import android.util.Range
import android.view.Surface

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect as EdgeGlowEffect
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.NoOpOverscrollEffect as NoEdgeEffect
import androidx.compose.foundation.OverscrollEffect as ScrollEdgeEffect
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.BringIntoViewSpec as r_2
import androidx.compose.foundation.gestures.FlingBehavior as FlingHandler
import androidx.compose.foundation.gestures.ScrollableState as ScrollingState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo as n_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.InfiniteAnimationPolicy as U1_2
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import app.ui3.ComposeHelpers.Companion.resourcePainter

import callback.CallbackRef

import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.Config as OptionsConfig

import androidx.camera.camera2.interop.CaptureRequestOptions.Builder as CaptureOptionsBuilder

import androidx.camera.core.Logger as CameraLog

import colors.ThemeColors

import org.koin.mp.KoinPlatformTools as Throwables


import webview.StyledIcon as AppIcon

import coil.compose.rememberAsyncImagePainter

import coil.request.ImageRequest.Builder as ImageRequestBuilder

import java.util.Collections
import java.util.HashMap
import java.util.Objects

import kotlin.coroutines.coroutineContext

import org.koin.core.logger.Logger

import logo.LogoImageDefaults

import modifiers.thenIf

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.ClassId as QualifiedId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt


import io.ktor.http.ParametersBuilder as ParameterCollector

import androidx.camera.camera2.internal.compat.workaround.TemplateParamsOverride as CaptureIntentQuirk


import app.dispatch.IconSize

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver as StringTable

import app.webview.plugins.Capability as TopicSubscription

import theme.LocalAppSpacing as LocalSpacing

import coil.transition.CrossfadeTransition.Factory as CrossfadeFactory

/**
 * Draws nothing when url is null or empty, or when a non-URL string names no known drawable; the
 * early returns skip the AppIcon call entirely. Strings that match Patterns.WEB_URL are loaded
 * remotely, and every other string is treated as a drawable name. Padding is chained after the
 * caller's modifier and the optional detectedModifier, so it sits inside both.
 */
@Composable
fun LogoImage(
    url: String?,
    detectByDensity: Boolean,
    size: IconSize,
    paddingStart: Dp,
    paddingTop: Dp = LocalSpacing.current.padding,
    paddingEnd: Dp = LocalSpacing.current.padding,
    paddingBottom: Dp = LocalSpacing.current.padding,
    color: Color = Color.Unspecified,
    contentDescription: String,
    modifier: Modifier = Modifier
) {
    if (url.isNullOrEmpty()) {
        return
    }
    val painter: Painter = if (!Patterns.WEB_URL.matcher(url).matches()) {
        // Unknown local icon names draw nothing
        val painterResId = when (url) {
            "default_responsible_gaming_icon" -> R.drawable.default_responsible_gaming_icon
            "rewards_and_offers" -> R.drawable.rewards_and_offers
            "rg_logo" -> R.drawable.rg_logo
            "consumer_protection" -> R.drawable.consumer_protection
            "log_out" -> R.drawable.log_out
            "pa_rg_icon" -> R.drawable.pa_rg_icon
            "il_rg_icon" -> R.drawable.il_rg_icon
            "nj_rg_icon" -> R.drawable.nj_rg_icon
            "tn_rg_icon" -> R.drawable.tn_rg_icon
            "vip_logo_cas" -> R.drawable.vip_logo_cas
            "vip_logo_sbk" -> R.drawable.vip_logo_sbk
            "wv_rg_icon" -> R.drawable.wv_rg_icon
            else -> null
        } ?: return
        // resourcePainter turns the matched drawable id into the Painter handed to AppIcon.
        resourcePainter(painterResId)
    } else {
        // rememberAsyncImagePainter keeps the painter across recompositions; the placeholder
        // drawable shows until the URL loads, then a 100 ms crossfade replaces it.
        rememberAsyncImagePainter(
            ImageRequestBuilder(LocalContext.current).apply {
                placeholder(R.drawable.placeholder_banner_16x9)
                data(url)
                transitionFactory(CrossfadeFactory(100))
            }.build()
        )
    }
    AppIcon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.thenIf(detectByDensity, LogoImageDefaults.detectedModifier).padding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        ),
        size = size,
        tint = color
    )
}

/**
 * Shorthand for LogoImage with one padding value on all four sides and density detection turned
 * off; size defaults to IconSize.Small.
 */
@Composable
fun SizedLogoImage(
    url: String?,
    size: IconSize = IconSize.Small,
    padding: Dp = LocalSpacing.current.padding,
    color: Color = Color.Unspecified,
    contentDescription: String,
    modifier: Modifier = Modifier
) = LogoImage(
    url = url,
    detectByDensity = false,
    size = size,
    paddingStart = padding,
    paddingTop = padding,
    paddingEnd = padding,
    paddingBottom = padding,
    color = color,
    contentDescription = contentDescription,
    modifier = modifier
)

// pos2 is the separator index, -1 when the segment holds a bare name
fun parseSegment(
    sink: ParameterCollector,
    text: String,
    pos: Int,
    pos2: Int,
    pos3: Int
) { if (pos2 == -1) {
    // A bare name is trimmed within [pos, pos3) and appended with an empty value list, so "  flag
    // " becomes "flag". An all-whitespace segment gives b == a and appends nothing.
    val a = firstNonWhitespaceStart(pos, pos3, text)
    val b = lastNonWhitespaceEnd(a, pos3, text)
    if (b > a) {
        val c = text.substring(a, b)
        sink.appendAll(c, emptyList())
    }
} else {
    // The name is trimmed within [pos, pos2) and the value within (pos2, pos3), skipping the
    // separator at pos2. For "a = b" with pos 0, pos2 2 and pos3 5 this appends ("a", "b").
    var a = firstNonWhitespaceStart(pos, pos2, text)
    val b = lastNonWhitespaceEnd(a, pos2, text)
    if (b > a) {
        val c = text.substring(a, b)
        // The value is read only when the name is non-empty; an all-whitespace value trims to an
        // empty string and is still appended.
        a = firstNonWhitespaceStart(pos2 + 1, pos3, text)
        val d = lastNonWhitespaceEnd(a, pos3, text)
        val e = text.substring(a, d)
        sink.append(c, e)
    }
}
}

/**
 * Always throws IllegalArgumentException with the given message, so it never returns normally.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * Always throws IllegalStateException with the given message.
 */
fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun raiseIllegalState(message: String) {
    throw IllegalStateException(message)
}

/**
 * Returns the exclusive end of text[start, end) after dropping trailing whitespace, never less
 * than start. For "ab  " with start 0 and end 4 it returns 2, and an all-whitespace range returns
 * start. end must not exceed text.length, because text[i - 1] is read.
 */
internal fun lastNonWhitespaceEnd(start: Int, end: Int, text: String): Int {
    var i = end
    while (i > start) {
        if (!text[i - 1].isWhitespace()) {
            break
        }
        i--
    }
    return i
}

/**
 * Returns the index of the first non-whitespace character in [start, end), or end when the range
 * is all whitespace. For " x" with start 0 and end 2 it returns 1.
 */
internal fun firstNonWhitespaceStart(start: Int, end: Int, text: String): Int {
    var i = start
    while (i < end) {
        if (!text[i].isWhitespace()) {
            break
        }
        i++
    }
    return i
}

/**
 * Copies every option in the config into the builder, casting each option token to a
 * CaptureRequest.Key. A key the builder rejects with IllegalArgumentException is logged and
 * skipped, so one unsupported key does not stop the rest.
 */
@Suppress("UNCHECKED_CAST")
internal fun CaptureRequest.Builder.applyImplementationOptions(
    config: OptionsConfig
) {
    val source = CaptureOptionsBuilder.from(config).build()
    source.listOptions().forEach { option ->
        val key = option.token as CaptureRequest.Key<Any?>
        try {
            set(key, source.retrieveOption(option))
        } catch (exception: IllegalArgumentException) {
            CameraLog.e("Camera2CaptureRequestBuilder", "CaptureRequest.Key is not supported: $key")
        }
    }
}

/**
 * Sets every key and value the quirk returns for templateType; an empty map leaves the builder
 * unchanged.
 */
@Suppress("UNCHECKED_CAST")
internal fun CaptureRequest.Builder.applyTemplateParams(
    templateType: Int,
    intentQuirk: CaptureIntentQuirk
) {
    val parameters: Map<CaptureRequest.Key<*>, Any> = intentQuirk.getOverrideParams(templateType)
    parameters.forEach { (key, value) -> set(key as CaptureRequest.Key<Any?>, value) }
}

/**
 * Returns null when the device is null or the config has no surfaces, and throws
 * IllegalArgumentException when a surface is missing from surfaceMap. Settings are written in a
 * fixed order: template overrides, frame rate, stabilization, JPEG rotation and quality, then
 * implementation options. Because set overwrites, a later step wins over an earlier one for the
 * same key.
 */
@Suppress("UNCHECKED_CAST")
@Throws(CameraAccessException::class)
internal fun CaptureConfig.buildCaptureRequest(
    device: CameraDevice?,
    surfaceMap: HashMap<DeferrableSurface, Surface>,
    isRepeating: Boolean,
    intentQuirk: CaptureIntentQuirk
): CaptureRequest? {
    val configuration = implementationOptions
    if (device == null) {
        return null
    }
    val template = templateType
    val options = configuration
    val surfaces = ArrayList<Surface>()
    // Every surface is resolved before any request builder is created, so a lookup failure throws
    // without creating a request.
    for (deferrableSurface in Collections.unmodifiableList(this.surfaces)) {
        val surface = surfaceMap[deferrableSurface]
            ?: throw IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap")
        surfaces.add(surface)
    }
    if (surfaces.isEmpty()) {
        return null
    }
    val captureResult = cameraCaptureResult
    // A zero-shutter-lag config that carries a TotalCaptureResult becomes a reprocess request
    // built from that result. Without one, zero shutter lag falls back to TEMPLATE_PREVIEW for
    // repeating requests and TEMPLATE_STILL_CAPTURE for single ones. Other templates are used as
    // given.
    val captureRequestBuilder = if (
        template == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG &&
        captureResult != null &&
        captureResult.getCaptureResult() is TotalCaptureResult
    ) {
        CameraLog.isDebugEnabled("Camera2CaptureRequestBuilder")
        device.createReprocessCaptureRequest(captureResult.getCaptureResult() as TotalCaptureResult)
    } else {
        CameraLog.isDebugEnabled("Camera2CaptureRequestBuilder")
        if (template == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG) {
            device.createCaptureRequest(
                if (isRepeating) CameraDevice.TEMPLATE_PREVIEW else CameraDevice.TEMPLATE_STILL_CAPTURE
            )
        } else {
            device.createCaptureRequest(template)
        }
    }
    // Overrides are looked up with the config's own template, so a zero-shutter-lag fallback still
    // receives the zero-shutter-lag overrides.
    captureRequestBuilder.applyTemplateParams(template, intentQuirk)

    // A missing option leaves the unspecified range in place
    var targetFpsRange: Any? = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED
    try {
        targetFpsRange = expectedFrameRateRange
    } catch (e: IllegalArgumentException) {
    }
    // The range is written only when it differs from StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
    // otherwise the template's AE target fps range stays.
    val range = Objects.requireNonNull(targetFpsRange as Range<*>?)
    if (range != StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED) {
        var value: Any? = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED
        try {
            value = expectedFrameRateRange
        } catch (e: IllegalArgumentException) {
        }
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
            Objects.requireNonNull(value as Range<Int>?)
        )
    }
    // The preview and video stabilization values collapse into one
    // CONTROL_VIDEO_STABILIZATION_MODE. A 1 in either sets 0; otherwise a preview 2 sets 2, and
    // then a video 2 sets 1. Any other combination leaves the template value. For preview 2 and
    // video 1 the result is 0, because the first test wins.
    if (getPreviewStabilizationMode() == 1 || getVideoStabilizationMode() == 1) {
        captureRequestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 0)
    } else if (getPreviewStabilizationMode() == 2) {
        captureRequestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 2)
    } else if (getVideoStabilizationMode() == 2) {
        captureRequestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 1)
    }
    if (options.containsOption(CaptureConfig.OPTION_ROTATION)) {
        captureRequestBuilder.set(
            CaptureRequest.JPEG_ORIENTATION,
            configuration.retrieveOption(CaptureConfig.OPTION_ROTATION) as Int?
        )
    }
    // JPEG_QUALITY is a Byte key, so the stored Int is narrowed, e.g. 95 stays 95.
    if (options.containsOption(CaptureConfig.OPTION_JPEG_QUALITY)) {
        captureRequestBuilder.set(
            CaptureRequest.JPEG_QUALITY,
            (configuration.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY) as Int).toByte()
        )
    }
    // Applied after all explicit settings, so an implementation option for the same key replaces
    // them.
    captureRequestBuilder.applyImplementationOptions(configuration)
    for (surface in surfaces) {
        captureRequestBuilder.addTarget(surface)
    }
    // The tag bundle can be read back from the built request with getTag.
    captureRequestBuilder.setTag(tagBundle)
    return captureRequestBuilder.build()
}

/**
 * Follows the same steps as buildCaptureRequest without surfaces, frame rate, stabilization or
 * JPEG settings. The template is used as given, even zero shutter lag, followed by template
 * overrides and implementation options. Returns null only for a null device.
 */
@Throws(CameraAccessException::class)
internal fun CaptureConfig.buildRequestWithoutTargets(
    device: CameraDevice?,
    intentQuirk: CaptureIntentQuirk
): CaptureRequest? {
    device ?: return null
    val template = templateType
    CameraLog.isDebugEnabled("Camera2CaptureRequestBuilder")
    val captureRequestBuilder = device.createCaptureRequest(template)
    captureRequestBuilder.applyTemplateParams(template, intentQuirk)
    captureRequestBuilder.applyImplementationOptions(implementationOptions)
    return captureRequestBuilder.build()
}

/**
 * Resolves attr against the current composition's Context through ThemeColors.resolve and returns
 * its Long result.
 */
@Composable
fun resolveThemeLong(attr: Int): Long = ThemeColors.resolve(
    LocalContext.current,
    attr
)

/**
 * Delegates to NameResolverUtilKt.getClassId, reading entry resId of this table as a class id.
 */
fun StringTable.getLocaleInfo(resId: Int): QualifiedId =
    NameResolverUtilKt.getClassId(this, resId)


/**
 * Looks up the string at resId and builds a Name with Name.guessByFirstCharacter, which picks the
 * kind of name from that string's first character.
 */
fun StringTable.getLanguageInfo(resId: Int): Name =
    Name.guessByFirstCharacter(getString(resId))


/**
 * True only when the topic is equal and method is among this subscription's methods; the topic
 * comparison is exact and case-sensitive.
 */
internal fun TopicSubscription.matches(
    topic: String,
    method: String
) = this.topic == topic && method in this.methods

/**
 * Suspends until the next frame of the context's MonotonicFrameClock and returns block's result,
 * called with that frame's time in nanoseconds. A context without a frame clock makes
 * monotonicFrameClock throw.
 */
@OptIn(ExperimentalComposeApi::class)
suspend fun <T> runOnMainDispatcher(block: (Long) -> T): T {
    // Contexts carrying U1_2.O0 are rejected
    if (coroutineContext[U1_2.Key] != null) {
        // The check runs before any frame is awaited, so a rejected context fails at once without
        // suspending.
        throw ClassCastException()
    }
    return coroutineContext.monotonicFrameClock.withFrameNanos(block)
}

/**
 * Logs up to two error lines. The first is the caller's message joined with this exception's
 * message, skipped when that message is null; the second is the formatted stack trace. With
 * message "load" and exception message "timeout", the first line reads "load: timeout".
 */
fun Exception.logError(
    logger: Logger,
    message: String
) {
    this.message?.let { exceptionMessage ->
        logger.error("$message: $exceptionMessage")
    }
    if (stackTrace == null) {
        return
    }
    logger.error("Stack trace: " + Throwables.getStackTrace(this))
}

// Reads the low 32 bits for vertical and the high 32 bits for horizontal orientation
internal fun n_2.mainAxisValue(orientation: Orientation): Int {
    // The packed offset holds x in the high 32 bits and y in the low 32 bits. For
    // 0x0000000500000003, a vertical grid yields 3 and a horizontal one yields 5.
    val packed = this.offset.packedValue
    return if (orientation == Orientation.Vertical) {
        (packed and 0xffffffffL).toInt()
    } else (packed shr 32).toInt()
}

/**
 * remember has no keys, so the CallbackRef is created on first composition and keeps the first
 * callback; lambdas passed on later recompositions are not stored.
 */
@Composable
internal fun rememberCallback(callback: () -> Unit): CallbackRef = remember { CallbackRef(callback) }

/**
 * Picks the edge effect from LocalOverscrollConfiguration: a remembered EdgeGlowEffect when a
 * configuration is present, NoEdgeEffect otherwise. The container is clipped first, and the
 * effect's modifier is added before scrollable. scrollable receives the same effect, so overscroll
 * from drags and flings is routed to it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun Modifier.scrollableWithOverscroll(
    state: ScrollingState,
    orientation: Orientation,
    enabled: Boolean,
    reverseScrolling: Boolean,
    flingBehavior: FlingHandler?,
    interactionSource: MutableInteractionSource?,
    pagerScrollMechanism: r_2? = null
): Modifier {
    val context = LocalContext.current
    val overscrollConfiguration = LocalOverscrollConfiguration.current
    val overscrollEffect: ScrollEdgeEffect = if (overscrollConfiguration != null) {
        // Keyed on both values, so a new effect is created only when the Context or the
        // configuration changes.
        remember(context, overscrollConfiguration) {
            EdgeGlowEffect(context, overscrollConfiguration)
        }
    } else {
        NoEdgeEffect
    }

    // then apply the actual scroll modifier
    return this
            .clipScrollableContainer(orientation)
            .then(overscrollEffect.effectModifier).scrollable(
        state,
        orientation,
        overscrollEffect,
        enabled,
        if (LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical) {
            // Only horizontal scrolling in a right-to-left layout passes reverseScrolling
            // unchanged; every other case passes its inverse, so vertical scrolling with
            // reverseScrolling false passes true.
            reverseScrolling
        } else {
            !reverseScrolling
        },
        flingBehavior,
        interactionSource,
        pagerScrollMechanism
    )
}
