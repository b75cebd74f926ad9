/*
 * Holds top-level helpers for a Compose account screen and for converting and cleaning data.
 * PriroVoScreen builds its use cases and view model once, collects the view model's theme flow and
 * draws the content inside a theme container. MenuItemRow calls itself to draw nested menu items,
 * with indentation and dividers set by depth and position. The image composables pass a bitmap
 * through a painter into a Layout with no children. The remaining functions map network, device
 * and tier values by enum ordinal, rebuild reflection types with new arguments or annotations,
 * read camera flash availability and cut JSON strings down in place.
 */
package app.prirovo.ui

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.InsetsValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.core.graphics.Insets
import app.prirovo.action.MenuItemAction
import app.prirovo.di.PriroVoComposableComponent
import prirovo.CoreDependencies.Companion.priroVoModalPresenter
import prirovo.CoreDependencies.Companion.coreIoC
import prirovo.CoreDependencies.Companion.openExternallyUseCase
import footer.HandleFooterIconActionUseCase
import app.prirovo.model.MenuItem
import app.screens.ScrollableSectionContent as PriroVoContent
import usecase.GetBonusBetExpiryTextUseCase as BonusBetExpiryTextUseCase
import app.prirovo.usecase.CalculateSessionTimeUseCase
import prirovo.PriroVoAnalyticsTracker as HandleMenuActionAccountUseCase
import prirovo.PriroVoModalRouter as HandleMenuActionLinkUseCase
import prirovo.MenuActionHandler as HandleMenuActionUseCase
import prirovo.WalletProvider as HandleMenuActionWalletUseCase
import usecase.ParsePriorSessionUseCase
import prirovo.TrackAnalyticsUseCase
import app.session4.AccountMenuViewModel as PriroVoViewModel
import sybetix.PriroVoComposable as PriroVoNavigationProvider
import app.analytics.TrackScreenViewEffect
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat.CameraCharacteristicsCompatImpl as CameraCharacteristicsSource
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat as CameraCharacteristicsWrapper
import theme.appColors as colors
import app.common.isLogLevelEnabled
import androidx.camera.core.Logger.e as logError
import androidx.camera.core.Logger.w as logWarning
import theme.appSpacing as spacing
import theme.appTypography as typography
import theme.contentPrimary
import theme.general
import theme.session
import app.core.ioc.CoreIoCProvider
import app.design.menu.MenuDivider
import app.design.menu.MenuItemDescription
import app.design.modifier.clickableItem
import theme.AppTheme as ScreenContainer
import app.design.text.AppText
import com.datadog.android.rum.model.ViewEvent.Cellular
import com.datadog.android.rum.model.ViewEvent.Connectivity
import com.datadog.android.rum.model.ViewEvent.Interface as ConnectivityInterface
import com.datadog.android.rum.model.ViewEvent.ConnectivityStatus
import com.datadog.android.rum.model.ActionEvent.DeviceType as DeviceCategory
import com.datadog.android.rum.model.ViewEvent.DeviceType as DeviceKind
import com.datadog.android.rum.model.ViewEvent.ViewEventSource as EventSource
import com.datadog.android.telemetry.model.TelemetryDebugEvent.Source as TelemetrySource
import app.text.Segment
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.context.DeviceType
import com.datadog.android.api.context.NetworkInfo
import java.nio.BufferUnderflowException
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.FilteredAnnotations
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Composable
fun PriroVoScreen(priroVoComposableComponent: PriroVoComposableComponent) {
    val accountSettings = priroVoComposableComponent.accountSettings
    // The scroll state survives recomposition and is passed straight to the content, so the scroll
    // position belongs to this screen rather than to the view model.
    val state = rememberScrollState()

    // Built once with no keys: a later priroVoComposableComponent does not rebuild the view
    // model or its use cases.
    val priroVoViewModel = remember {
        // Every dependency is taken from either the component or its accountSettings, and each
        // coreIoC(accountSettings) call is made again at each place it is used.
        val getPriroVoConfigUseCase = priroVoComposableComponent.getAccountHubConfigUseCase.get()
        val calculateSessionTimeUseCase = CalculateSessionTimeUseCase(coreIoC(accountSettings))
        val parsePriorSessionUseCase = ParsePriorSessionUseCase()
        val handleMenuActionLinkUseCase = HandleMenuActionLinkUseCase(
            priroVoModalPresenter(accountSettings),
            openExternallyUseCase(accountSettings),
        )
        // This TrackAnalyticsUseCase is a separate instance from the one built below for the view
        // model, and each gets its own CoroutineScope on Dispatchers.IO.
        val handleMenuActionAccountUseCase = HandleMenuActionAccountUseCase(
            coreIoC(accountSettings),
            TrackAnalyticsUseCase(
                coreIoC(accountSettings),
                priroVoComposableComponent.getPriroVoConfigUseCase.get(),
                CoroutineScope(Dispatchers.IO),
            ),
        )
        val handleMenuActionWalletUseCase = HandleMenuActionWalletUseCase(coreIoC(accountSettings))
        // Takes the link, account and wallet handlers built above together with the settings' menu
        // action listener; the view model also receives that same listener directly.
        val handleMenuActionUseCase = HandleMenuActionUseCase(
            handleMenuActionLinkUseCase,
            handleMenuActionAccountUseCase,
            handleMenuActionWalletUseCase,
            accountSettings.menuActionListener,
        )
        val handleFooterIconActionUseCase = HandleFooterIconActionUseCase(
            priroVoModalPresenter(accountSettings),
        )
        val bonusBetExpiryTextUseCase = BonusBetExpiryTextUseCase(coreIoC(accountSettings))
        val walletComponentViewModel = priroVoComposableComponent.walletComponentViewModel.get()
        val trackAnalyticsUseCase = TrackAnalyticsUseCase(
            coreIoC(accountSettings),
            priroVoComposableComponent.getPriroVoConfigUseCase.get(),
            CoroutineScope(Dispatchers.IO),
        )

        // Arguments are positional, so their order must match the view model's constructor; the
        // session-time use case is passed as a reference to its invoke function rather than as the
        // object itself.
        PriroVoViewModel(
            accountSettings.sessionRepository,
            accountSettings.accountRepository,
            accountSettings.coroutineScope,
            CoreIoCProvider.get(),
            getPriroVoConfigUseCase,
            calculateSessionTimeUseCase::invoke,
            parsePriorSessionUseCase,
            handleMenuActionUseCase,
            accountSettings.menuActionListener,
            handleFooterIconActionUseCase,
            bonusBetExpiryTextUseCase,
            walletComponentViewModel,
            accountSettings.onNavigate,
            trackAnalyticsUseCase,
        )
    }

    // collectAsState with no initial value needs a StateFlow, so brandTheme always has a current
    // value; every emission recomposes this function with the new theme.
    val viewState by priroVoViewModel.brandTheme.collectAsState()

    // Remembered with no key, like the view model, so it keeps the component from the first
    // composition.
    val navigationProvider = remember { PriroVoNavigationProvider(priroVoComposableComponent) }
    TrackScreenViewEffect(priroVoViewModel, priroVoViewModel::trackScreenView)

    // The collected theme is handed to the container, and the content receives the shared scroll
    // state, the view model and the navigation provider.
    ScreenContainer(viewState, false) {
        PriroVoContent(state, priroVoViewModel, navigationProvider)
    }
}

/**
 * Builds a float animation state at rest, with the given value and velocity and isRunning false;
 * Long.MIN_VALUE is the Compose marker for an unset frame or finish time. For example,
 * animationStateOf(0.5f) holds value 0.5 and velocity 0.
 */
fun animationStateOf(initialValue: Float, initialVelocity: Float = 0.0f): AnimationState<Float, AnimationVector1D> =
    AnimationState(
        Float.VectorConverter,
        initialValue,
        AnimationVector1D(initialVelocity),
        Long.MIN_VALUE,
        Long.MIN_VALUE,
        false,
    )

@Composable
fun PainterImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
) {
    // Semantics are added only when a description is given, so a null description leaves the image
    // with neither a content description nor the Image role.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else {
        Modifier
    }
    // The modifiers run in order: the caller's modifier, then semantics, then clipping, then
    // painting, so the painter draws inside the measured bounds and is cut off at their edges. The
    // painter scales by contentScale and places by alignment within that size.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
            ),
        // The image has no children; it only takes the minimum size it is given.
        measurePolicy = { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} },
    )
}

/**
 * Because it is non-restartable, this function is never recomposed on its own; it recomposes only
 * when its caller does.
 */
@NonRestartableComposable
@Composable
fun BitmapImage(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale,
) {
    val filterQuality = DrawScope.DefaultFilterQuality
    // The painter is keyed on the bitmap instance, so a new BitmapPainter is created only when a
    // different bitmap is passed.
    val bitmapPainter = remember(bitmap) { BitmapPainter(bitmap, filterQuality = filterQuality) }
    // Alignment is fixed to center, alpha to fully opaque and the color filter to none; only the
    // description, modifier and scaling come from the caller.
    PainterImage(
        bitmapPainter,
        contentDescription,
        modifier,
        Alignment.Center,
        contentScale,
        1.0f,
        null,
    )
}

/**
 * Draws a title row, then an optional subtitle, then an optional divider, then each child as
 * another MenuItemRow one level deeper. The same callback and modifier are passed all the way
 * down.
 */
@Composable
fun MenuItemRow(
    menuItem: MenuItem,
    onMenuAction: (MenuItem) -> Unit,
    depth: Int = 1,
    showDivider: Boolean,
    modifier: Modifier,
) {
    val title = menuItem.title
    val children = menuItem.children
    val subtitle = menuItem.subtitle
    val textStyle = typography().body
    val textColor = colors().contentPrimary

    // Depth 1 is indented by session spacing and every deeper level by session plus general, so
    // depths 2 and 3 share the same indent. Bottom padding is general only when there is no
    // divider and the subtitle is null or empty; otherwise it is small. The test tag is the title
    // text.
    AppText(
        text = title,
        modifier = modifier
            .semantics { testTag = menuItem.title }
            .fillMaxWidth()
            .padding(
                start = if (depth == 1) spacing().session else spacing().session + spacing().general,
                top = spacing().general,
                end = spacing().session,
                bottom = if (!showDivider && subtitle.isNullOrEmpty())
                    spacing().general
                else
                    spacing().small,
            )
            .clickableItem { onMenuAction(menuItem) },
        color = textColor,
        style = textStyle,
    )

    // This runs for any non-null subtitle, including an empty one. Its bottom padding depends only
    // on showDivider.
    subtitle?.let {
        MenuItemDescription(
            it,
            modifier.padding(
                start = if (depth == 1) spacing().session else spacing().session + spacing().general,
                top = spacing().extraSmall,
                end = spacing().session,
                bottom = if (!showDivider) spacing().general else spacing().small,
            ),
        )
    }

    // The divider uses the same start indent as its row and has no bottom padding.
    if (showDivider) {
        MenuDivider(
            modifier
                .fillMaxWidth()
                .padding(
                    start = if (depth == 1) spacing().session else spacing().session + spacing().general,
                    top = spacing().general,
                    end = spacing().session,
                ),
        )
    }

    // A null children list ends the recursion. For example, a depth 1 item with three children
    // draws them at depth 2 with showDivider set to true, true and false.
    children?.forEachIndexed { index, child ->
        // Every child except the last one is followed by a divider.
        MenuItemRow(child, onMenuAction, depth + 1, index < children.lastIndex, modifier)
    }
}

/**
 * Unwraps the type and casts it; anything that does not unwrap to a SimpleType, such as a flexible
 * type, makes error() throw IllegalStateException.
 */
fun KotlinType.asSimpleType(): SimpleType =
    unwrap() as? SimpleType ?: error("This is should be simple type: $this")

/**
 * Returns state that is true while at least one press has been neither released nor cancelled. For
 * example, two presses followed by one release leave it true.
 */
@Composable
fun MutableInteractionSource.collectIsPressedAsState(): MutableState<Boolean> {
    val isPressed = remember { mutableStateOf(false) }
    // The effect is keyed on this source, so a new source starts a fresh press list. The state
    // object is remembered without a key and keeps its last value until the next interaction.
    LaunchedEffect(this) {
        val presses = mutableListOf<PressInteraction.Press>()
        interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> presses.add(interaction)
                is PressInteraction.Release -> presses.remove(interaction.press)
                is PressInteraction.Cancel -> presses.remove(interaction.press)
            }
            // This runs after every interaction, not only presses. For any other interaction type
            // the list is unchanged, so the value stays the same.
            isPressed.value = presses.isNotEmpty()
        }
    }
    return isPressed
}

/**
 * Only the value and velocity change; the converter, frame and finish times and the running flag
 * are copied from the receiver. For example, copy(velocity = 2f) keeps the current value.
 */
fun AnimationState<Float, AnimationVector1D>.copy(
    value: Float = this.value,
    velocity: Float = velocityVector.value,
): AnimationState<Float, AnimationVector1D> =
    AnimationState(
        typeConverter,
        value,
        AnimationVector1D(velocity),
        lastFrameTimeNanos,
        finishedTimeNanos,
        isRunning,
    )

/**
 * Every connectivity value other than NETWORK_NOT_CONNECTED counts as connected.
 */
fun NetworkInfo.isConnected(): Boolean =
    connectivity != NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED

/**
 * Returns false when reading FLASH_INFO_AVAILABLE throws BufferUnderflowException or returns null,
 * and otherwise returns the value read.
 */
fun isFlashAvailable(characteristics: CameraCharacteristicsWrapper): Boolean {
    val flashAvailable: Boolean? = try {
        (characteristics.characteristicsImpl as CameraCharacteristicsSource)
            .get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
    } catch (e: BufferUnderflowException) {
        // A non-null quirk means this device is listed as throwing during this check. That branch
        // only queries the log level, while the other branch logs an error together with the
        // exception.
        if (DeviceQuirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
            String.format(
                "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
            )
            isLogLevelEnabled(3, "FlashAvailability")
        } else {
            logError(
                "FlashAvailability", String.format(
                    "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                ), e
            )
        }
        // The catch yields false rather than null, so the missing-key warning below is not logged
        // after an exception.
        false
    }
    // Null here means the characteristics returned no value for the key.
    if (flashAvailable == null) {
        logWarning("FlashAvailability", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
    }
    return flashAvailable ?: false
}

/**
 * The list is created only when the lazy value is first read, which happens only when a non-empty
 * segment is added. A range holding only whitespace adds nothing. For example, "  ab  " with start
 * 0 and end 6 adds "ab".
 */
fun addTrimmedSegment(segments: Lazy<ArrayList<Segment>>, text: String, start: Int, end: Int, type: String) {
    val trimmed = trimmedSubstring(start, end, text)
    if (trimmed.isEmpty()) {
        return
    }
    segments.value.add(Segment(trimmed, type))
}

/**
 * Matches exact lowercase strings only, so "Deposit" or any unknown value returns null, and
 * callers must handle that null.
 */
fun String.toMenuItemAction(): MenuItemAction? =
    when (this) {
        "support" -> MenuItemAction.Support
        "logout" -> MenuItemAction.Logout
        "withdraw" -> MenuItemAction.Withdraw
        "account_activity" -> MenuItemAction.AccountActivity
        "tax_center" -> MenuItemAction.TaxCenter
        "transaction_history" -> MenuItemAction.TransactionHistory
        "deposit" -> MenuItemAction.Deposit
        "balance_details" -> MenuItemAction.BalanceDetails
        else -> null
    }

fun SimpleType.replace(
    newArguments: List<TypeProjection> = arguments,
    newAttributes: TypeAttributes = attributes,
): SimpleType {
    // Attributes are compared by reference, so an equal but separate attributes object still
    // builds a new type.
    if (newArguments.isEmpty() && newAttributes === attributes) {
        return this
    }
    // An empty list means "keep the current arguments": only the attributes are replaced, and
    // existing arguments are not cleared.
    if (newArguments.isEmpty()) {
        return replaceAttributes(newAttributes)
    }
    // Error types are rebuilt with replaceArguments instead of the factory.
    if (this is ErrorType) {
        return replaceArguments(newArguments)
    }
    // Builds a new type with the same constructor and nullability but the new attributes and
    // arguments.
    return KotlinTypeFactory.simpleType(newAttributes, constructor, newArguments, isMarkedNullable)
}

fun KotlinType.replace(
    newArguments: List<TypeProjection>,
    newAnnotations: Annotations = annotations,
): KotlinType {
    // Returns the receiver when the arguments are empty or the same list instance and the
    // annotations are the same instance.
    if ((newArguments.isEmpty() || newArguments === arguments) && newAnnotations === annotations) {
        return this
    }
    // Empty FilteredAnnotations are swapped for the shared EMPTY annotations object, which is read
    // reflectively through the static Companion field.
    val annotationsToUse =
        if (newAnnotations is FilteredAnnotations && newAnnotations.isEmpty()) (Annotations::class.java.getField("Companion").get(null) as Annotations.Companion).getEMPTY() else newAnnotations
    val newAttributes = TypeAttributesKt.replaceAnnotations(attributes, annotationsToUse)
    // A flexible type has both of its bounds rebuilt with the same arguments and attributes
    // through SimpleType.replace. Any other unwrapped kind throws.
    return when (val unwrapped = unwrap()) {
        is FlexibleType -> KotlinTypeFactory.flexibleType(
            unwrapped.lowerBound.replace(newArguments, newAttributes),
            unwrapped.upperBound.replace(newArguments, newAttributes),
        )
        is SimpleType -> unwrapped.replace(newArguments, newAttributes)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Takes the characters from start up to but not including end, then trims them; for example, ("a b
 * c", 1, 4) gives " b " and then "b". Indices out of range throw.
 */
fun trimmedSubstring(start: Int, end: Int, text: String): String =
    text.substring(start, end).trim()

fun NetworkInfo.toConnectivity(): Connectivity {
    // The status comes from isConnected, so only NETWORK_NOT_CONNECTED gives NOT_CONNECTED.
    val status = if (isConnected()) ConnectivityStatus.CONNECTED else ConnectivityStatus.NOT_CONNECTED
    // Ordinals 5 to 10 are all mapped to a cellular interface.
    val interfaces = when (connectivity.ordinal) {
        // Ordinal 0 produces an empty interface list; ordinals above 11 throw.
        0 -> emptyList()
        1 -> listOf(ConnectivityInterface.ETHERNET)
        2 -> listOf(ConnectivityInterface.WIFI)
        3 -> listOf(ConnectivityInterface.WIMAX)
        4 -> listOf(ConnectivityInterface.BLUETOOTH)
        5, 6, 7, 8, 9, 10 -> listOf(ConnectivityInterface.CELLULAR)
        11 -> listOf(ConnectivityInterface.OTHER)
        else -> throw NoWhenBranchMatchedException()
    }
    val technology = cellularTechnology
    // Cellular info is left out only when both the technology and the carrier name are null; if
    // either one is present, the object is built with the other possibly null.
    val cellular = if (technology == null && carrierName == null) null else Cellular(technology, carrierName)
    return Connectivity(status, interfaces, null, cellular)
}

/**
 * Ordinals 0 to 3 map one to one, and every higher ordinal becomes OTHER instead of throwing.
 */
fun DeviceType.toDeviceKind(): DeviceKind =
    when (ordinal) {
        0 -> DeviceKind.MOBILE
        1 -> DeviceKind.TABLET
        2 -> DeviceKind.TV
        3 -> DeviceKind.DESKTOP
        else -> DeviceKind.OTHER
    }

/**
 * Gives the ordinal plus one, so ordinal 3 returns 4. Any ordinal above 6 throws.
 */
fun Tier.toNumber(): Int =
    when (ordinal) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        6 -> 7
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Uses the same mapping as toDeviceKind, but into the action-event device type.
 */
fun DeviceType.toDeviceCategory(): DeviceCategory =
    when (ordinal) {
        0 -> DeviceCategory.MOBILE
        1 -> DeviceCategory.TABLET
        2 -> DeviceCategory.TV
        3 -> DeviceCategory.DESKTOP
        else -> DeviceCategory.OTHER
    }

/**
 * Keeps left, top, right, bottom as they are, with no conversion of units.
 */
internal fun Insets.toInsetsValues(): InsetsValues = InsetsValues(left, top, right, bottom)

/** Truncates every string in the array (recursively) to at most 1024 characters. */
@Throws(JSONException::class)
fun sanitizeJsonArray(array: JSONArray): JSONArray {
    // The array is changed in place, and the same instance is returned. Strings longer than 1024
    // are cut to their first 1024 characters; for example, a 1500-character string keeps
    // characters 0 to 1023.
    val length = array.length()
    for (index in 0 until length) {
        val value = array.get(index)
        // Exact class checks mean subclasses of JSONObject and JSONArray, as well as numbers,
        // booleans and JSONObject.NULL, are left untouched.
        if (value.javaClass == String::class.java) {
            var text = value as String
            if (text.length > 1024) {
                text = text.substring(0, 1024)
            }
            array.put(index, text)
        } else if (value.javaClass == JSONObject::class.java) {
            // The nested object comes back as the same instance, and it may throw
            // IllegalArgumentException if it has more than 1024 properties.
            array.put(index, sanitizeJsonObject(value as JSONObject))
        } else if (value.javaClass == JSONArray::class.java) {
            val nested = value as JSONArray
            sanitizeJsonArray(nested)
            array.put(index, nested)
        }
    }
    return array
}

/** Rejects objects with more than 1024 properties and truncates strings to at most 1024 characters. */
fun sanitizeJsonObject(obj: JSONObject?): JSONObject {
    // A null object gives a new empty JSONObject rather than throwing.
    if (obj == null) {
        return JSONObject()
    }
    // The property limit is checked separately for each object, so nested objects are each allowed
    // up to 1024.
    if (obj.length() > 1024) {
        throw IllegalArgumentException("Too many properties (more than 1024) in JSON")
    }
    // Only existing keys are overwritten inside the loop, so the key set does not change while it
    // is being iterated.
    val iterator = obj.keys()
    while (iterator.hasNext()) {
        val key = iterator.next() as String
        try {
            val value = obj.get(key)
            if (value.javaClass == String::class.java) {
                var text = value as String
                if (text.length > 1024) {
                    text = text.substring(0, 1024)
                }
                obj.put(key, text)
                continue
            }
            if (value.javaClass == JSONObject::class.java) {
                obj.put(key, sanitizeJsonObject(value as JSONObject))
                continue
            }
            if (value.javaClass == JSONArray::class.java) {
                val nested = value as JSONArray
                sanitizeJsonArray(nested)
                obj.put(key, nested)
            }
        } catch (e: JSONException) {
            // A JSONException from this object or from a nested array becomes
            // IllegalArgumentException with a fixed message, and the cause is not kept.
            throw IllegalArgumentException("JSON parsing error. Too long (>1024 chars) or invalid JSON")
        }
    }
    return obj
}

/**
 * When fromJson rejects an unknown string with NoSuchElementException, an error is logged to the
 * user target and null is returned. The message lambda runs only if the logger uses it, and other
 * exceptions pass through.
 */
fun EventSource.Companion.tryFromSource(source: String, internalLogger: InternalLogger): EventSource? =
    try {
        fromJson(source)
    } catch (e: NoSuchElementException) {
        internalLogger.log(
            InternalLogger.Level.ERROR,
            InternalLogger.Target.USER,
            { "Unknown event source: $source" },
            e,
        )
        null
    }

/**
 * Same handling as the view-event source version, applied to the telemetry debug event source.
 */
fun TelemetrySource.Companion.tryFromSource(source: String, internalLogger: InternalLogger): TelemetrySource? =
    try {
        fromJson(source)
    } catch (e: NoSuchElementException) {
        internalLogger.log(
            InternalLogger.Level.ERROR,
            InternalLogger.Target.USER,
            { "Unknown event source: $source" },
            e,
        )
        null
    }
