/*
 * Holds standalone helpers: two Compose functions for an amount label and a draw-behind overlay,
 * the layout-node emitter the overlay uses, string and stream helpers, star-projection building
 * over Kotlin reflection descriptors, a Custom Tabs launcher with a dialog fallback, and a JSON
 * user parser. The composables follow the restart-group protocol: each opens a group, compares its
 * parameters against the composer to decide whether it may skip, and on closing registers a
 * restart block holding the same arguments. createStarProjection collects type constructors and
 * passes them to resolveUpperBound, which calls the library by reflection. parseUser reads
 * required fields directly and optional ones through JsonUtils.tryRead, whose nullable results
 * become null fields.
 */
package app.auth3

import app.ui2.ActionHandler
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode.Companion as m_2
import androidx.browser.customtabs.CustomTabsIntent.Builder as CustomTabsBuilder
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltIns
import Af.GeometryUtils as JsonUtils
import kotlin.reflect.KProperty as PropertyRef
import androidx.core.content.ContextCompat as ReceiverRegistrar
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue as LazyValue
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as CallableDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor as Classifier
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as Declaration
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as TypeParameter
import app.domain.AppDomain as AppDomain2
import app.domain.CasinoDomain
import app.domain.DfsAppDomain
import app.domain.DraftAppDomain
import app.domain.NewVenturesDomain
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain
import drawing.RecomposeBlock
import app.lang.IllegalActionException
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import profilejson.NestedFieldSelector
import app.di11.ModuleInitializer as ProfileFieldSelector
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as DescriptorUtils
import app.compose.ComposeNodeUtils
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.ScopeUpdateScope as RecomposeScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import typography.StyledText
import app.adapters.TextRenderer
import theme.AppTheme
import app.reflect.LibraryMembers
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as CameraCapability
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ResolvedType
import app.account.model.UserEntries as BetSummaries
import app.account.model.MultiFactorAuthData as DeviceRemembered
import app.account.model.OnboardingStatus
import user.ProfileDetails
import user.ProfileUrl
import app.account.model.ExpertReasonItem as Requirement
import app.account.model.UserEntrySummary as StakeSummary
import app.account.model.AccountUser as UserProfile
import app.screens.SwitchFunction1 as UserFieldSelector
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.math.BigDecimal
import java.util.ArrayList
import java.util.LinkedHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Draws an amount string in the theme's amount style and colour, on a rounded background with
 * theme padding, limited to one line.
 */
fun AmountText(amountText: String, modifier: Modifier, composer: Composer, composer2: Int) {
    val realComposer: ComposerImpl =
        composer.startRestartGroup(1455472101)
    // Each parameter gets a pair of bits, 4 or 2 for amountText and 32 or 16 for modifier, meaning
    // changed or same; these are ORed onto the caller's flags.
    val changed: Int = composer2 or (if (realComposer.changed(amountText)) 4 else 2) or (if (realComposer.changed(modifier)) 32 else 16)
    // The mask 19 keeps bit 1 plus the 2 and 16 bits, so when both parameters are unchanged and
    // the caller set nothing else, 2 or 16 gives 18 and the body may be skipped while the composer
    // is skipping.
    if ((changed and 19) != 18 || !realComposer.skipping) {
        val theme: StyledText =
            AppTheme.typography(realComposer).amountStyle
        val device: androidx.compose.ui.graphics.Color =
            AppTheme.colors(realComposer).amountTextColor()
        val weight: Int = 2 // TextOverflow.Ellipsis, as TextComposables.text takes the overflow
        // The flags passed on keep only amountText's bits through the mask 14, and a fixed set of
        // bits for the other arguments is ORed on.
        TextRenderer.renderText(
            amountText,
            modifier.background(
                    AppTheme.colors(realComposer).amountBackground(),
                    androidx.compose.foundation.shape.RoundedCornerShape(AppTheme.dimensions(realComposer).cornerRadius)
                ).padding(
                AppTheme.dimensions(realComposer).paddingHorizontal,
                AppTheme.dimensions(realComposer).paddingVertical
            ),
            device,
            null,
            weight,
            false,
            1,
            0,
            null,
            theme,
            realComposer,
            changed and 14 or 1597440,
            424
        )
    } else {
        // Skipping keeps the nodes emitted last time, so the label stays as it was.
        realComposer.skipToGroupEnd()
    }
    // A null scope means nothing read here can invalidate the group, so no restart block is
    // needed.
    val endRestartGroup: RecomposeScope? = realComposer.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block gets the original caller flags, so a later recomposition starts from
        // the same state as this call.
        endRestartGroup.updateScope(ActionHandler(amountText, modifier, composer2, 8))
    }
}

/**
 * Emits an empty layout node whose modifier runs onDraw behind its content.
 */
fun DrawOverlay(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, composer2: Int) {
    val realComposer: ComposerImpl =
        composer.startRestartGroup(-932836462)
    // Bits 6 set by the caller mean its flags already describe modifier, so the composer is only
    // asked when they are clear.
    var changed: Int = if ((composer2 and 6) == 0) {
        (if (realComposer.changed(modifier)) 4 else 2) or composer2
    } else {
        composer2
    }
    // onDraw is compared by instance, so a new lambda counts as a change even when it does the
    // same work.
    if ((composer2 and 48) == 0) {
        changed = changed or (if (realComposer.changedInstance(onDraw)) 32 else 16)
    }
    // 0x13 is the same mask as 19, so skipping happens only when both parameters are unchanged.
    if ((changed and 0x13) != 18 || !realComposer.skipping) {
        // The unchecked cast treats onDraw as a DrawScope receiver lambda.
        val drawModifier: Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)
        // The emitted node has no children, so the drawing is the only thing it contributes.
        SetupLayoutNode(realComposer, drawModifier)
    } else {
        realComposer.skipToGroupEnd()
    }
    val endRestartGroup: RecomposeScope? = realComposer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(RecomposeBlock(modifier, onDraw, composer2))
    }
}

/**
 * Emits or reuses one layout node with the spacer measure policy, materialising the modifier
 * against the composer first.
 */
@OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)
fun SetupLayoutNode(composer: Composer, modifier: Modifier) {
    // The measure policy is read by reflection from the INSTANCE field of the named class.
    val measurePolicy = Class.forName("androidx.compose.foundation.layout.SpacerMeasurePolicy").getField("INSTANCE").get(null) as MeasurePolicy
    val compositeKeyHash: Int = composer.compoundKeyHash
    val modifier1: Modifier =
        composer.materialize(modifier)
    val localMap = composer.currentCompositionLocalMap
    val factory = m_2.Constructor
    // Without an applier no node can be created; the helper is called first and the
    // NullPointerException is thrown after it.
    if (composer.applier == null) {
        ComposeNodeUtils.invalidApplier()
        throw NullPointerException()
    }
    // While inserting, a fresh node is created from the factory; otherwise the node from the last
    // composition is reused.
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(factory)
    } else {
        composer.useNode()
    }
    // Measure policy, composition locals and modifier are set before the key hash, and setProperty
    // receives each with its setter.
    ComposeNodeUtils.setProperty(composer, measurePolicy, m_2.SetMeasurePolicy)
    ComposeNodeUtils.setProperty(composer, localMap, m_2.SetResolvedCompositionLocals)
    ComposeNodeUtils.setProperty(composer, modifier1, m_2.SetModifier)
    val setKeyHash = m_2.SetCompositeKeyHash
    // The key hash is only stored again when the node is new or the hash changed
    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setKeyHash)
    }
    // endNode closes the node opened by startReusableNode, and each call must be paired.
    composer.endNode()
}

/**
 * Maps kind to a host prefix: 1 gives "www", 2 gives ".", 0 throws NullPointerException and any
 * other value throws IllegalActionException.
 */
fun hostPrefix(kind: Int): String {
    return when (kind) {
        0 -> throw NullPointerException()
        1 -> "www"
        2 -> "."
        else -> throw IllegalActionException(0)
    }
}

/**
 * Appends count question marks joined by commas, so 3 appends "?,?,?"; zero or a negative count
 * appends nothing.
 */
fun appendPlaceholders(stringBuilder: StringBuilder, count: Int) {
    if (count <= 0) {
        return
    }
    val arrayList: ArrayList<String> = ArrayList(count)
    var index: Int = 0
    while (index < count) {
        arrayList.add("?")
        ++index
    }
    // joinToString puts commas only between items, so a count of 1 appends a single "?".
    stringBuilder.append(arrayList.joinToString(","))
}

/**
 * Calls the library's static star-projection builder by reflection, looking it up by the parameter
 * types List, List and BuiltIns, and casts the result to a type.
 */
fun resolveUpperBound(typeParameterDescriptors: ArrayList<CameraCapability>, children: List<*>, containingDeclaration: BuiltIns): ResolvedType {
    // Only the first upper bound is substituted, with out-variance; an empty bound list throws
    // NoSuchElementException.
    // When substitution yields no type, the default bound from the builtins is used instead.
    return LibraryMembers.callStatic(
        LibraryMembers.type("kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt"), "buildStarProjectionTypeByTypeParameters",
        arrayOf(List::class.java, List::class.java, BuiltIns::class.java), typeParameterDescriptors, children, containingDeclaration
    ) as ResolvedType
}

/**
 * Calls action for each line and closes the reader afterwards, even when action throws.
 */
fun forEachLine(bufferedReader: BufferedReader, action: (String) -> Unit) {
    // lineSequence reads lazily, so lines are handed over one by one without loading the whole
    // stream.
    bufferedReader.use { reader ->
        for (line in reader.lineSequence()) {
            action(line)
        }
    }
}

/**
 * Returns the region of a known domain subtype; any other subtype throws IllegalActionException.
 */
fun getProductId(product: AppDomain2): String? {
    // Every domain is keyed by its region, which may be null.
    val region: String? = when (product) {
        is SportsbookDomain -> product.region
        is CasinoDomain -> product.region
        is NewVenturesDomain -> product.region
        is RacingAppDomain -> product.region
        is DfsAppDomain -> product.region
        is DraftAppDomain -> product.region
        else -> throw IllegalActionException(0)
    }
    return region
}

/**
 * The result comes only from invoking the lazy value, which computes it on first use.
 */
fun runWithParam(l: LazyValue<*>, p: PropertyRef<*>): Any? {
    return l.invoke()
}

/**
 * Opens url in a Custom Tab tied to the Chrome package, showing a dialog if starting it fails.
 */
fun openInChromeTab(context: Context, url: String) {
    try {
        // The builder is used with defaults, so the tab has no custom colours or actions.
        val customTabsIntent: androidx.browser.customtabs.CustomTabsIntent = CustomTabsBuilder().build()
        (customTabsIntent.intent as Intent).setPackage("com.android.chrome")
        // FLAG_ACTIVITY_CLEAR_TOP
        (customTabsIntent.intent as Intent).addFlags(67108864)
        (customTabsIntent.intent as Intent).setData(Uri.parse(url))
        // ContextCompat passes the start animation bundle along, which may be null.
        ReceiverRegistrar.startActivity(context, customTabsIntent.intent as Intent, customTabsIntent.startAnimationBundle as Bundle?)
    } catch (exception: Exception) {
        // Any exception from building or starting the tab is logged under the tag, and then a
        // dialog asks the user to install or enable the browser.
        Log.e("CustomTabsManager", exception.toString())
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Please note: This app requires Google Chrome to function properly. If Google Chrome is not installed on your device, please install it from the Google Play Store or enable it in your system settings to ensure full compatibility and functionality.")
            .setTitle("Google Chrome browser required")
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        val alertDialog: AlertDialog = builder.create()
        val dialog: AlertDialog = alertDialog
        dialog.show()
    }
}

/**
 * Builds a user profile from a JSON string; missing required fields make the JSONObject getters
 * throw JSONException.
 */
@Throws(JSONException::class)
fun parseUser(userJson: String?): UserProfile? {
    // Null, empty or whitespace-only input returns null without parsing.
    if (userJson.isNullOrBlank()) {
        return null
    }
    // The user object is read through a selector; when it yields null the whole result is null.
    val userObject: JSONObject = JsonUtils.tryRead(JSONObject(userJson), UserFieldSelector(25)) as JSONObject?
        ?: return null
    // id, username, hasDeposited, email, country, onboarding and date_created are required, while
    // the fields read with tryRead may be null.
    val id: String = userObject.getString("id")
    val firstName = JsonUtils.tryRead(userObject, UserFieldSelector(29)) as String?
    val lastName = JsonUtils.tryRead(userObject, ProfileFieldSelector(0)) as String?
    val middleName = JsonUtils.tryRead(userObject, ProfileFieldSelector(1)) as String?
    val username: String = userObject.getString("username")
    val hasDeposited: Boolean = userObject.getBoolean("has_deposited")
    val email: String = userObject.getString("email")

    // The email subscription is only built when its object is present, and then both enabled and
    // mandatory must be there.
    val emailSubscriptionObject = JsonUtils.tryRead(userObject, ProfileFieldSelector(2)) as JSONObject?
    val emailSubscription: DeviceRemembered? = if (emailSubscriptionObject != null) {
        val enabled = emailSubscriptionObject.getBoolean("enabled")
        val mandatory = emailSubscriptionObject.getBoolean("mandatory")
        DeviceRemembered(enabled, mandatory)
    } else {
        null
    }

    val country: String = userObject.getString("country")
    // onboarding must be an object with an active flag, or parsing throws.
    val onboarding = OnboardingStatus(userObject.getJSONObject("onboarding").getBoolean("active"))

    val phone = JsonUtils.tryRead(userObject, ProfileFieldSelector(3)) as String?
    val phoneSubscription = JsonUtils.tryRead(userObject, ProfileFieldSelector(4)) as String?

    val requirementsArray = JsonUtils.tryRead(userObject, ProfileFieldSelector(5)) as JSONArray?
    val requirements: ArrayList<Requirement>? = if (requirementsArray != null) {
        val list = ArrayList<Requirement>()
        val length = requirementsArray.length()
        // Requirements keep array order, and each entry needs both description and fulfilled.
        for (index in 0 until length) {
            val requirementObject = requirementsArray.getJSONObject(index)
            val description = requirementObject.getString("description")
            val fulfilled = requirementObject.getBoolean("fulfilled")
            list.add(Requirement(description, fulfilled))
        }
        list
    } else {
        null
    }

    val betSummariesObject = JsonUtils.tryRead(userObject, UserFieldSelector(26)) as JSONObject?
    val betSummaries: BetSummaries? = if (betSummariesObject != null) {
        val upcoming = betSummariesObject.getJSONObject("upcoming")
        // Upcoming entries carry BigDecimal.ZERO as their prize total; only live entries read
        // prize_total.
        val upcomingSummary = StakeSummary(
            upcoming.getInt("count"),
            BigDecimal.ZERO,
            BigDecimal.valueOf(upcoming.getDouble("stake_total"))
        )
        val live = betSummariesObject.getJSONObject("live")
        // BigDecimal.valueOf goes through the double's string form, so 12.5 becomes 12.5 with no
        // binary noise.
        val liveSummary = StakeSummary(
            live.getInt("count"),
            BigDecimal.valueOf(live.getDouble("prize_total")),
            BigDecimal.valueOf(live.getDouble("stake_total"))
        )
        BetSummaries(upcomingSummary, liveSummary)
    } else {
        null
    }

    val dateCreated: String = userObject.getString("date_created")

    val subscriptionsObject = JsonUtils.tryRead(userObject, UserFieldSelector(27)) as JSONObject?
    val subscriptions: LinkedHashMap<String, Boolean>? = if (subscriptionsObject != null) {
        // The LinkedHashMap keeps keys in the order the JSONObject yields them, and each value
        // must read as a boolean.
        subscriptionsObject.keys().asSequence().associateWithTo(LinkedHashMap<String, Boolean>()) {
            subscriptionsObject.getBoolean(it)
        }
    } else {
        null
    }

    val profileObject = JsonUtils.tryRead(userObject, UserFieldSelector(28)) as JSONObject?
    val profile: ProfileDetails? = if (profileObject != null) {
        val profileName = JsonUtils.stringOrNull("profile_name", profileObject)
        // The profile URL is read from userObject with a selector built on profileObject, and url
        // inside it may be null.
        val profileUrlObject = JsonUtils.tryRead(userObject, NestedFieldSelector(profileObject, 0)) as JSONObject?
        val profileUrl: ProfileUrl? = if (profileUrlObject != null) {
            ProfileUrl(JsonUtils.stringOrNull("url", profileUrlObject))
        } else {
            null
        }
        ProfileDetails(profileName, profileUrl)
    } else {
        null
    }

    // Optional parts read as null stay null in the profile instead of becoming empty values.
    return UserProfile(
        id,
        firstName,
        lastName,
        middleName,
        username,
        hasDeposited,
        email,
        emailSubscription,
        dateCreated,
        onboarding,
        phone,
        phoneSubscription,
        requirements,
        betSummaries,
        country,
        subscriptions,
        profile
    )
}

/**
 * Reads the reader to its end in 8192-character chunks and returns the text; the reader is not
 * closed here.
 */
fun readAll(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    var read: Int = reader.read(buffer)
    // read returns -1 only at end of stream, so a 0-character read keeps the loop going.
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

/**
 * Builds a star-projection type for typeParameter from all type parameters of the class or
 * callable that declares it.
 */
fun createStarProjection(typeParameter: TypeParameter): ResolvedType {
    val containing: Declaration = typeParameter.getContainingDeclaration()
    // For a class, its type constructor's parameters are used; a declaration that is neither a
    // class nor a callable throws IllegalArgumentException.
    if (containing is Classifier) {
        val list: List<TypeParameter> = containing.getTypeConstructor().getParameters()
        val arrayList: ArrayList<CameraCapability> = ArrayList(list.size)
        for (parameter in list) {
            arrayList.add(parameter.getTypeConstructor())
        }
        return resolveUpperBound(arrayList, typeParameter.getUpperBounds(), DescriptorUtils.getBuiltIns(typeParameter))
    } else if (containing !is CallableDeclaration) {
        throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
    } else {
        // For a callable, its own type parameters are used, and the same upper bounds and builtins
        // as in the class case are passed on.
        val typeParameters: List<TypeParameter> = containing.getTypeParameters()
        val arrayList: ArrayList<CameraCapability> = ArrayList(typeParameters.size)
        for (parameter in typeParameters) {
            arrayList.add(parameter.getTypeConstructor())
        }
        return resolveUpperBound(arrayList, typeParameter.getUpperBounds(), DescriptorUtils.getBuiltIns(typeParameter))
    }
}
