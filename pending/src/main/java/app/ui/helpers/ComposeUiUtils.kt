/*
 * Collects small shared helpers for Compose screens and JSON handling. Composables track press
 * state, read the night-mode flag, draw a state icon, and show a dialog that reports when it
 * appears. The JSON helpers convert in both directions: fromJson and jsonObjectToMap call each
 * other to turn org.json trees into Kotlin maps and lists, and mapToJsonObject and toJsonValue
 * call each other to turn them back. The rest builds animation specs, wraps modifiers, and
 * dispatches a callback onto a suspended marker's continuation context.
 */
package app.ui.helpers

import android.content.res.Configuration
import android.util.Base64
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import app.screens.TitledActionButton
import app.auth4.Token
import blocks.ModifierBlock
import blocks.SemanticsBlock
import data.DataRequest
import data.DataSource
import webview.StyledIcon as Icon
import dialog.DialogHost
import dispatch.ContextCallback
import dispatch.SuspendedMarker
import http.ContentTypeInfo
import app.dispatch.IconSize
import java.math.BigDecimal
import java.nio.charset.Charset
import java.util.Locale
import modifiers.ModifierExtensions
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec as RepeatableSpec
import androidx.compose.animation.core.TweenSpec
import org.json.JSONArray
import org.json.JSONObject
import request.RequestParams
import app.telemetry.io.DeferredActionRunner
import account.hub.ExpansionState
import app.games.category.BrandTheme

/**
 * Subclasses decide how a RequestParams and a DataRequest become a DataSource; this class has no
 * state or other members.
 */
abstract class ComposeUiUtils {
    abstract fun createRequest(
        params: RequestParams,
        request: DataRequest
    ): DataSource
}

@Composable
fun rememberIsPressed(source: InteractionSource): MutableState<Boolean> {
    // remember has no key here, so when source changes the old flag value is kept until the new
    // source emits a press, release or cancel.
    val isPressed = remember { mutableStateOf(false) }
    // Keyed on source, so collection restarts when a different InteractionSource is passed.
    // Release and Cancel both clear the flag, and other interactions leave it unchanged.
    LaunchedEffect(source) {
        source.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> isPressed.value = true
                is PressInteraction.Release, is PressInteraction.Cancel -> isPressed.value = false
            }
        }
    }
    // The MutableState itself is returned, so a caller reads it as it changes and can also write
    // to it.
    return isPressed
}

/**
 * Masking uiMode keeps only the night bits, so NIGHT_NO and NIGHT_UNDEFINED both give false.
 */
@Composable
fun isDarkTheme(): Boolean =
    (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

@Composable
fun StatusIcon(
    state: ExpansionState,
    contentDescription: String,
    tint: Color,
    modifier: Modifier
) {
    // Only NONE maps to the error icon; every other state shows the warning icon.
    @DrawableRes val iconId: Int = when (state) {
        ExpansionState.NONE -> R.drawable.error_r24_48_stat__error
        else -> R.drawable.warning
    }
    
    // The caller's modifier sizes the Box, and the icon is centred inside it at the brand icon
    // size read from the current composition.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = contentDescription,
            modifier = Modifier.size(BrandTheme.brandAssetLocal.current.iconSize),
            size = IconSize.Medium,
            tint = tint
        )
    }
}

@Composable
fun ShowDialog(
    show: Boolean,
    title: String,
    content: String,
    onShown: () -> Unit,
    onDismiss: () -> Unit
) {
    if (show) {
        // The effect leaves composition when show turns false, so onShown runs once each time show
        // becomes true, not on every recomposition.
        LaunchedEffect(Unit) {
            onShown()
        }
        
        // The dialog is only composed while show is true, so it closes when the caller turns show
        // false; both the host's dismiss and the button click go to onDismiss.
        DialogHost.show(onDismiss) {
            TitledActionButton(label = content, title = title, onClick = onDismiss)
        }
    }
}

/**
 * The half-open notation matches an exclusive upper bound; (5, 5) gives "Random range is empty:
 * [5, 5)."
 */
fun emptyRangeMessage(from: Number, until: Number): String =
    "Random range is empty: [$from, $until)."

/**
 * Gets the charset specified in the [ContentTypeInfo], or null if no charset is specified.
 */
fun getCharset(contentTypeInfo: ContentTypeInfo): Charset? {
    // A header such as "text/html; Charset=utf-8" matches because the name check ignores case.
    return contentTypeInfo.parameters
        .firstOrNull {
            it.name.equals("charset", ignoreCase = true)
        }
        ?.value
        ?.let {
            try {
                Charset.forName(it)
            } catch (e: IllegalArgumentException) {
                // Charset.forName throws IllegalCharsetNameException or
                // UnsupportedCharsetException, both IllegalArgumentException subclasses, so a bad
                // or unknown name gives null.
                null
            }
        }
}

/**
 * Recurses through nested objects and arrays, so {"a":[1,{"b":null}]} becomes a map with "a"
 * mapped to a list of 1 and a map holding "b" to null.
 */
fun fromJson(value: Any?): Any? {
    return when (value) {
        is JSONObject -> jsonObjectToMap(value)
        is JSONArray -> (0 until value.length()).map { index -> fromJson(value.get(index)) }
        is BigDecimal -> value.toDouble()
        // JSONObject.NULL becomes a Kotlin null, and BigDecimal becomes Double, so callers see
        // plain Kotlin types.
        JSONObject.NULL -> null
        else -> value
    }
}

/**
 * LinkedHashMap keeps keys in the order keys() yields them.
 */
fun jsonObjectToMap(jsonObject: JSONObject): LinkedHashMap<String, Any?> =
    linkedMapOf<String, Any?>().apply {
        // Each value goes back through fromJson, so nested objects become maps too.
        jsonObject.keys().forEach { key: String ->
            put(key, fromJson(jsonObject.get(key)))
        }
    }

/**
 * Any exception thrown by operation gives null, so a null result can't be told apart from a
 * failure.
 */
inline fun runCatchingJson(
    value: JSONObject,
    operation: (JSONObject) -> Any?
): Any? = runCatching { operation(value) }.getOrNull()

/**
 * A null map gives null instead of an empty JSONObject.
 */
fun mapToJsonObject(map: Map<*, *>?): JSONObject? =
    map?.let { nonNullMap ->
        JSONObject().apply {
            for (entry in nonNullMap.entries) {
                // Entries with non-String keys are skipped. A null value reaches put as null,
                // which leaves the key out.
                val key = entry.key as? String ?: continue
                val value = toJsonValue(entry.value)
                put(key, value)
            }
        }
    }

/**
 * Only object arrays match Array<*>; a primitive array such as IntArray falls to the else branch
 * and is returned unchanged.
 */
fun toJsonValue(value: Any?): Any? =
    when (value) {
        is Map<*, *> -> mapToJsonObject(value)
        is Collection<*> -> JSONArray().apply {
            for (nested in value) {
                // Each element is converted on its own, so a list of maps becomes a JSONArray of
                // JSONObjects.
                put(toJsonValue(nested))
            }
        }

        is Array<*> -> JSONArray().apply {
            for (nested in value) {
                put(toJsonValue(nested))
            }
        }

        else -> value
    }

/**
 * With no arguments this gives a 300 ms tween with no delay and FastOutSlowInEasing.
 */
fun <T> createTweenSpec(
    durationMillis: Int = 300,
    delayMillis: Int = 0,
    easing: Easing = FastOutSlowInEasing
): TweenSpec<T> =
    TweenSpec<T>(
        durationMillis = durationMillis,
        delay = delayMillis,
        easing = easing
    )

/**
 * The default damping ratio of 1 gives motion that settles without bouncing.
 */
fun <T> createSpringSpec(
    dampingRatio: Float = 1.0f,
    stiffness: Float = 1500f,
    visibilityThreshold: T? = null
): SpringSpec<T> =
    SpringSpec(
        dampingRatio = dampingRatio,
        stiffness = stiffness,
        visibilityThreshold = visibilityThreshold
    )

/**
 * The wrapped spec repeats with no end; Restart jumps back to the start each cycle, while Reverse
 * plays alternate cycles backwards.
 */
fun <T> createRepeatableSpec(
    spec: DurationBasedAnimationSpec<T>,
    repeatMode: RepeatMode = RepeatMode.Restart
): RepeatableSpec<T> =
    RepeatableSpec(spec, repeatMode = repeatMode)

/**
 * The block fills a fresh config first, and only then is the spec built from it, so keyframes
 * added later don't reach it.
 */
fun <T> keyframes(block: KeyframesSpecConfig<T>.() -> Unit): KeyframesSpec<T> =
    KeyframesSpecConfig<T>().apply(block).let { config ->
        KeyframesSpec(config)
    }

fun wrapModifier(modifier: Modifier): Modifier =
    ModifierExtensions.withBlock(modifier, ModifierBlock(3))

fun wrapModifierWithInset(modifier: Modifier): Modifier =
    ModifierExtensions.withBlock(modifier, SemanticsBlock(3))

infix fun CallbackTarget.attachCallback(callback: (Any?, Any?) -> Unit) {
    // Throws ClassCastException if the receiver is not a SuspendedMarker.
    val type = this as SuspendedMarker
    val holder = type.holder
    val continuation = holder.continuation
    // No dispatch happens for a ContextCallback continuation.
    if (continuation is ContextCallback) return
    val context = continuation.context
    // The runner gets the same context that dispatch is given, along with the callback.
    type.dispatcher.dispatch(
        context,
        DeferredActionRunner(callback, context)
    )
}

/**
 * isNull is true both for a missing key and for JSON null, so either case gives null and getString
 * is never reached for them.
 */
fun optNullableString(key: String, json: JSONObject): String? =
    json.takeIf { !it.isNull(key) }?.getString(key)
