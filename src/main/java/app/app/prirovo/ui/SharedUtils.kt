/*
 * Collects standalone helpers used across screens: recording text-field edits as undo entries,
 * rebuilding analytics events from JSON, checking and rewrapping Kotlin reflection types, Compose
 * state for scrolling, presses and an avatar, and readers for HTTP headers, app metadata, JSON and
 * animation vectors. Most functions share no state and can be called in any order. Event parsing
 * runs parseEvents into parseEvent, which reads each optional key through getStringOrNull and
 * getJsonObjectOrNull. The type helpers chain the same way: withOrigin feeds getUnwrapped into
 * unwrapWithOrigin, and isFromExternalSource recurses through type parameter bounds.
 */
package app.prirovo.ui

import android.content.Context

import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.TextUndoManager
import androidx.compose.foundation.text.input.internal.ChangeTracker
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.internal.undo.TextUndoOperation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.substring
import androidx.work.impl.model.WorkSpec

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.google.android.gms.instantapps.InstantApps
import com.evreren.mobile_sdk.EvreRen

import java.nio.charset.Charset

import org.json.JSONArray
import org.json.JSONObject

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.getRepresentativeUpperBound as upperBoundOf
import androidx.compose.foundation.Image
import io.ktor.http.ContentType as MediaType
import core.Entry
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as TypeParameter
import io.ktor.client.statement.HttpResponse
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt as DescriptorChecks
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.getFqNameSafe as qualifiedNameOf
import app.http2.HttpRequestBuilder
import sdk.AppInfo
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames as KnownNames
import io.ktor.http.charset as getCharset
import com.amplitude.core.utilities.toMapObj
import app.theme.ViewBindings.LocalDimens as brandAssetLocal
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement as EnhancedType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement as FlexibleWithOrigin
import kotlin.reflect.jvm.internal.impl.types.KotlinType as Origin
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement as SimpleWithOrigin
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import prirovo.GetUserUseCase
import util.conditional
import com.amplitude.core.events.BaseEvent as AnalyticsEvent
import com.amplitude.core.events.IngestionMetadata
import com.amplitude.core.events.Plan as PlanInfo
import androidx.work.impl.model.WorkGenerationalId as WorkSpecModel

/**
 * Turns the edits counted by changeTracker into at most one undo entry; with a change count of
 * zero neither branch matches and nothing is recorded.
 */
internal fun recordUndo(textUndoManager: TextUndoManager, oldText: TextFieldCharSequence, newText: TextFieldCharSequence, changeTracker: ChangeTracker, oldTextEditUndoBehavior: Boolean) {
  when {
    // The entry starts at offset 0 and is never merged, so one undo restores the full old text and
    // its selection in a single step.
    changeTracker.changeCount > 1 -> {
      // Several changes: record the whole text before and after.
      textUndoManager.record(
        TextUndoOperation(
          0,
          oldText.toString(),
          newText.toString(),
          oldText.selection,
          newText.selection,
          canMerge = false
        )
      )
    }

    changeTracker.changeCount == 1 -> {
      // Single change: record only the replaced and the inserted ranges.
      val oldChange = changeTracker.getOriginalRange(0)
      // Range the edit replaced in oldText; typing one character at offset 5 gives 5..5 here and
      // 5..6 for newSelection.
      val oldSelection = TextRange(oldChange.start, oldChange.end)
      val newChange = changeTracker.getRange(0)
      val newSelection = TextRange(newChange.start, newChange.end)
      // Skips the entry only when both ranges are empty, meaning the edit neither removed nor
      // inserted any text.
      if (!oldSelection.collapsed || !newSelection.collapsed) {
        // Whether consecutive single edits may merge into one undo step is left to
        // oldTextEditUndoBehavior.
        textUndoManager.record(
          TextUndoOperation(
            oldSelection.min,
            oldText.substring(oldSelection),
            newText.substring(newSelection),
            oldText.selection,
            newText.selection,
            canMerge = oldTextEditUndoBehavior
          )
        )
      }
    }
  }
}

/**
 * Parses elements in index order into a new list; an empty array gives an empty list, and an
 * element that is not an object makes getJSONObject throw, so no partial list is returned.
 */
fun JSONArray.parseEvents(): ArrayList<AnalyticsEvent>{
    val res = arrayListOf<AnalyticsEvent>()
    for (i in 0..length()-1){
        val e = getJSONObject(i)
        res.add(e.parseEvent())
    }
    return res
}

/**
 * Only event_type is required and getString throws when it is absent; every other key maps to null
 * when missing.
 */
fun JSONObject.parseEvent() : AnalyticsEvent = AnalyticsEvent().also{
    it.eventType =  getString("event_type")
    it.userId = getStringOrNull("user_id")
    it.deviceId = getStringOrNull("device_id")
    it.timestamp = if (has("time")) getLong("time") else null
    // Nested objects become mutable maps via toMapObj, so callers can add entries to them after
    // parsing.
    it.eventProperties = getJsonObjectOrNull("event_properties")?.let { it.toMapObj().toMutableMap() }
    it.userProperties = getJsonObjectOrNull("user_properties")?.let { it.toMapObj().toMutableMap() }
    it.groups = getJsonObjectOrNull("groups")?.let { it.toMapObj().toMutableMap() }
    it.groupProperties = getJsonObjectOrNull("group_properties")?.let { it.toMapObj().toMutableMap() }
    it.appVersion = getStringOrNull("app_version")
    it.platform =  getStringOrNull("platform")
    it.osName =  getStringOrNull("os_name")
    it.osVersion =  getStringOrNull("os_version")
    it.deviceBrand =  getStringOrNull("device_brand")
    it.deviceManufacturer =  getStringOrNull("device_manufacturer")
    it.deviceModel =  getStringOrNull("device_model")
    it.carrier =  getStringOrNull("carrier")
    it.country =  getStringOrNull("country")
    it.region =  getStringOrNull("region")
    it.city =  getStringOrNull("city")
    it.dma =  getStringOrNull("dma")
    it.language =  getStringOrNull("language")
    it.price =  if (has("price")) getDouble("price") else null
    it.quantity =  if (has("quantity")) getInt("quantity") else null
    it.revenue =  if (has("revenue")) getDouble("revenue") else null
    // These two keys are read in camelCase, unlike the snake_case keys around them, so input must
    // use exactly that spelling.
    it.productId =  getStringOrNull("productId")
    it.revenueType =  getStringOrNull("revenueType")
    it.locationLat =  if (has("location_lat")) getDouble("location_lat") else null
    it.locationLng =  if (has("location_lng")) getDouble("location_lng") else null
    it.ip =  getStringOrNull("ip")
    it.idfa =  getStringOrNull("idfa")
    it.idfv =  getStringOrNull("idfv") 
    it.adid =  getStringOrNull("adid")
    it.androidId =  getStringOrNull("android_id")
    // optString with a null fallback yields null when the key is absent.
    it.appSetId =  optString("android_app_set_id",null)
    it.eventId =  if (has("event_id")) getLong("event_id") else null
    it.sessionId =  if (has("session_id")) getLong("session_id") else null
    it.insertId =  getStringOrNull("insert_id")
    it.library =  if (has("library")) getString("library") else null
    it.partnerId =  getStringOrNull("partner_id")
    // A present plan key must hold an object or getJSONObject throws; each field inside it is
    // optional and becomes null when missing.
    it.plan =  if (has("plan")) getJSONObject("plan").let { e-> PlanInfo(
        branch = e.optString("branch",null),
        source = e.optString("source",null),
        version = e.optString("version", null),
        versionId = e.optString("versionId", null),
    ) } else null
    // Same rule as plan: the object is required once the key exists, while its two fields may be
    // absent.
    it.ingestionMetadata = if (has("ingestion_metadata")) getJSONObject("ingestion_metadata").let { e-> IngestionMetadata(
        sourceName = e.optString("source_name", null),
        sourceVersion = e.optString("source_version", null),
    ) } else null
}

/**
 * These return the fallback only when the key is absent; a key that is present with the wrong type
 * still throws.
 */
fun JSONObject.getJsonObjectOrNull(key: String) = if (has(key)) getJSONObject(key) else null
fun JSONObject.getStringOrNull(key: String) = if (has(key)) getString(key) else null
fun JSONObject.getStringOrEmpty(key: String): String = if (has(key)) getString(key) else ""

// Checks the type's own classifier first, then the upper bound of a type parameter.
fun Origin.isFromExternalSource(): Boolean {
    // A class classifier counts when it is an inline value class other than the standard Result,
    // or when the type needs multi-field value class flattening.
    val container = constructor.declarationDescriptor
    if (container != null) {
        if (DescriptorChecks.isInlineClass(container) && DescriptorChecks.isValueClass(container) &&
            qualifiedNameOf(container as ClassDeclaration) != KnownNames.RESULT_FQ_NAME)
            return true

        if (DescriptorChecks.needsMfvcFlattening(this)) {
            return true
        }
    }
    // Reads the same classifier again; for a type parameter such as T : Foo where Foo is a value
    // class, the answer comes from the bound, recursing until a class is reached.
    val outerContainer = constructor.declarationDescriptor
    if (outerContainer is TypeParameter) {
        return upperBoundOf(outerContainer).isFromExternalSource()
    }
    return false
}

/**
 * Starts at offset 0 and is saved through ScrollState.Saver, so the position survives recreation
 * of the saved state.
 */
@Composable
fun rememberScrollState(): ScrollState {
    return rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
}

fun Modifier.withScrollState(state: ScrollState): Modifier = this.verticalScroll(state)



/**
 * Shows the user's picture once getUser succeeds; until then, or if it fails, the data is null and
 * the placeholder stays.
 */
@Composable
fun AvatarImage(getUserUseCase: GetUserUseCase){
    val thumbData = remember { mutableStateOf<String?>(null) }
    val expandedImage = remember { mutableStateOf(false) }
    // Keyed on the use case, so a new instance refetches the picture and the old request is
    // cancelled.
    LaunchedEffect(getUserUseCase) {
        getUserUseCase.getUser()
            .onSuccess {
                thumbData.value = it.picture_url
            }
    }
    // The error drawable covers a URL that fails to load, and the crossfade lasts 100 ms.
    val model = ImageRequest.Builder(LocalContext.current)
        .placeholder(R.drawable.baseline_icon)
        .data(thumbData.value)
        .crossfade(100)
        .error(R.drawable.baseline_icon)
        .build()
    val painter = rememberAsyncImagePainter(model)
    val avatarText = stringResource(R.string.avatar)
    // The Image's own contentDescription is null because the semantics modifier supplies the
    // localized avatar text instead.
    Image(modifier =
        Modifier.padding(brandAssetLocal.current.spacing)
            .conditional(expandedImage.value) { this }
        .aspectRatio(1f)
        .semantics { contentDescription = avatarText }
        , painter = painter, contentDescription = null)

}

/**
 * Returns null when the Content-Type header is absent, otherwise the parsed media type.
 */
fun HttpRequestBuilder.getContentType(): MediaType? {
    return headers["Content-Type"]?.let { MediaType.parse(it) }
}

/**
 * Counts outstanding presses rather than tracking the last event, so two fingers down then one up
 * leaves the count at 1 and the state still true.
 */
@Composable
fun rememberIsPressed(interactionSource: MutableInteractionSource): MutableState<Boolean> {
    val isPressed = remember { androidx.compose.runtime.mutableStateOf(false) }

    // Keyed on the source, so a new interactionSource restarts collection with the count back at
    // 0.
    LaunchedEffect(interactionSource) {
        var currentPresses = 0
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> currentPresses++
                is PressInteraction.Release -> currentPresses--
                is PressInteraction.Cancel -> currentPresses--
            }
            isPressed.value = currentPresses > 0
        }
    }

    return isPressed
}

/**
 * Gives the enhancement of an enhanced type and null for any other type.
 */
fun Origin.getUnwrapped(): Origin? = if (this is EnhancedType) enhancement else null

/**
 * Passes origin's enhancement rather than origin itself, so an origin without one leaves this type
 * only unwrapped.
 */
fun UnwrappedType.withOrigin(origin: Origin): UnwrappedType = this.unwrapWithOrigin(origin.getUnwrapped())

/**
 * First strips any enhancement wrapper from this type by recursing on its origin, then wraps the
 * bare type with origin when origin is non-null and differs from it.
 */
fun UnwrappedType.unwrapWithOrigin(origin: Origin?): UnwrappedType {
    if (this is EnhancedType) 
        return this.origin.unwrapWithOrigin(origin)
    else if (origin != null && origin != this) 
        // Only flexible and simple types can be wrapped; any other unwrapped type throws
        // NoWhenBranchMatchedException.
        return when (this) {
            is FlexibleType -> FlexibleWithOrigin(this, origin)
            is SimpleType -> SimpleWithOrigin(this, origin)
            else -> throw NoWhenBranchMatchedException()
        }
    else return this
}

/**
 * Subclasses provide the Entry through entry(); the companion holds static helpers.
 */
abstract class SharedUtils {
    abstract fun entry(): Entry

    companion object {
        /** [withScrollState] as the screens call it, with the modifier passed first. */
        fun withScrollState(modifier: Modifier, state: ScrollState): Modifier = modifier.withScrollState(state)
    }
}

/**
 * Keeps only the id and generation of the work spec.
 */
fun WorkSpec.toModel(): WorkSpecModel {
    return WorkSpecModel(id, generation)
}

fun getAppInfo(context: Context): AppInfo {
    val packageName = context.applicationContext.packageName
    // A labelRes of 0 means no string resource, so the non-localized label is used instead.
    val label = context.applicationInfo.labelRes.let {
        if (it == 0) context.applicationInfo.nonLocalizedLabel.toString() else context.getString(
            it
        )
    }
    // Flags 0 asks only for basic package info, which is enough to read versionName.
    val version: String = context.packageManager.getPackageInfo(context.packageName,0).versionName
    val sdkVersion = EvreRen.sdkVersion()
    val isInstantApp = InstantApps.getPackageManagerCompat(context).isInstantApp
    return AppInfo(isInstantApp,packageName, label, version, sdkVersion)
}

/**
 * A null value leaves the object unchanged, so an existing entry under key is kept rather than
 * removed.
 */
fun JSONObject.putIfNotNull(key:String, value: Any?){
    if (value == null)
        return
    this.put(key,value)
}

/**
 * optInt yields 0 for any element that is not a number.
 */
fun JSONArray.toIntArray(): IntArray = IntArray(this.length()) { this.optInt(it) }

/**
 * Flattens the arrays under every key into one set; {"a":[1,2],"b":[2,3]} gives {1,2,3}, and any
 * value that is not an array makes getJSONArray throw.
 */
fun JSONObject.parseIntSet(): Set<Int>{
    val res = arrayListOf<Int>()
    keys().forEach { k->
        this.getJSONArray(k).toIntArray().forEach { res.add(it) }
    }
    return res.toSet()
}

fun copyVector(vector: AnimationVector): AnimationVector {
    // newVector creates an empty vector of the same type and size, so the loop copies each
    // component one by one.
    val newVector = vector.newVector()
    for (i in 0 until newVector.size) {
        newVector[i] = vector[i]
    }
    return newVector
}
/**
 * Null when the header is missing or its media type carries no charset parameter.
 */
fun HttpResponse.getResponseCharset(): Charset? {
    return headers["Content-Type"]?.let {
        MediaType.parse(it)
    }?.let { contentType ->
        contentType.getCharset()
    }
}
