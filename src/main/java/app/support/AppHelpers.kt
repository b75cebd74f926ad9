/*
 * Gathers stateless helpers used across the app: Kotlin reflection descriptor lookups that map
 * builtin members to their JVM names and walk class and type hierarchies, environment-to-host and
 * scheme mapping, Compose surfaces and card colours, link opening, theme layering, zip extraction,
 * font metadata reading, camera crop computation, SVG-style path parsing, JSON encoding helpers
 * and a device-metadata diff. Most functions return a value computed from their arguments and the
 * ambient theme. The rest act on what they are given: a context's theme, a view, a paint, files on
 * disk or the activity stack. getDisabledColors keeps state by caching its result on the
 * ColorScheme. Several helpers form chains: parsePathData uses nextStart and getFloats (which uses
 * copyOfFloats), the surfaces use shadowModifier, surfaceColorAtElevation and clipToShape,
 * unzipFile uses checkZipEntryPath and copyStreamToFile, and the builtin-name lookups share
 * findSpecialBuiltin.
 */
package app.support

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextPaint
import android.util.Base64
import android.util.Log
import android.util.Rational
import android.view.View
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.CardColors as I_2
import androidx.compose.material3.CardElevation as M_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import apptentive.com.android.feedback.platform.ApptentiveKitSDKState
import androidx.browser.customtabs.CustomTabsIntent.Builder as CustomTabsBuilder
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltInChecks
import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping as CompanionMapping
import androidx.camera.core.UseCase as CameraUseCase
import androidx.camera.core.impl.StreamSpec as SurfaceStreamInfo
import com.cylanix.libs.amplitude.plugin.AmplitudeVariantDTO
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt as CapturedTypeSubstitution
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as ClassHierarchy
import app.core2.WebHosts
import androidx.core.content.ContextCompat
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor as PackageView
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as DescriptorExtensions
import androidx.emoji2.text.flatbuffer.MetadataList as MetadataTable
import kotlinx.serialization.encoding.Encoder as ValueEncoder
import androidx.constraintlayout.motion.widget.Debug as ViewNames
import app.domain.CertEnvironment as CoreConfigLoaderStub
import app.domain.CustomEnvironment
import app.domain.DevStackEnvironment
import app.domain.QaEnvironment as ModuleStatus
import app.domain.ProductionConfig
import errors.ErrorReporter
import androidx.compose.material3.CircularProgressIndicator as ProgressIndicator
import io.sentry.IHub as C_2
import io.sentry.ISpan as U_2
import io.sentry.PropagationContext as J0_2
import io.sentry.SentryTraceHeader as J1_2
import io.sentry.q1_2
import io.sentry.util.TracingUtils
import io.sentry.config.a_2
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.URI
import java.net.URISyntaxException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipFile
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlinx.serialization.json.internal.InternalJsonWriter as JsonWriter
import kotlinx.serialization.json.internal.ComposerWithPrettyPrint as PrettyPrintComposer
import kotlinx.serialization.json.internal.StreamingJsonEncoder
import kotlinx.serialization.json.internal.WriteMode
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt as JvmSignatures
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import apptentive.com.android.util.Log as ApptentiveLog
import apptentive.com.android.util.LogTags
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation as LookupLocation
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.ElevationOverlay
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name as LanguageInfo
import org.json.JSONObject
import kotlinx.serialization.json.internal.Composer as JsonComposer
import androidx.core.util.Preconditions
import apptentive.com.android.platform.AndroidSharedPrefDataStore
import query.QueryParser
import kotlin.reflect.jvm.internal.impl.types.checker.UtilsKt as TypeRenderer
import io.sentry.util.TracingUtils.TracingHeaders as TaggedPair
import screens.ScreenContainer
import kotlinx.serialization.internal.AbstractPolymorphicSerializer as PolymorphicSerializerBase
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.SpecialBuiltinMembers
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature as SpecialBuiltinFunctions
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import androidx.appcompat.view.ContextThemeWrapper as ThemedContextWrapper
import androidx.compose.material3.tokens.ElevatedCardTokens as CardTokens
import troubleshooter.GeolocationTroubleshooterContent
import app.ui2.GeolocationTroubleshooterUiState
import app.games.category.BaseCategory
import app.troubleshooting.LoadingState
import troubleshooting.ErrorState
import troubleshooting.TroubleshooterScreen
import typechecking.SubtypePathNode
import app.reflect.LibraryMembers
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.CapturedTypeApproximationKt
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import androidx.compose.ui.unit.Dp as DpValue
import androidx.core.graphics.PathParser
import androidx.core.graphics.PathParser.PathDataNode
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.nullable
import theme.AppColors
import theme.AppSpacing
import theme.appColors
import theme.appSpacing

object AppHelpers {
    /** The sizes in force: the app theme's spacing. */
    @Composable
    fun dimensions(): AppSpacing = appSpacing()

    /** The colours in force: the app theme's colours. */
    @Composable
    fun colors(): AppColors = appColors()

    /**
     * Maps each known environment type to the host, with port when given, that the API is reached
     * on. ProductionConfig, ModuleStatus and CoreConfigLoaderStub get fixed hosts,
     * DevStackEnvironment gets its name inserted into a host pattern, and any other WebHosts type
     * throws NoWhenBranchMatchedException.
     */
    @Throws(URISyntaxException::class)
    fun getApiHost(env: WebHosts): String = when (env) {
        is ProductionConfig -> "api.sportsbook.example"
        is ModuleStatus -> "api.qa.sportsbook.example"
        is CoreConfigLoaderStub -> "api.cert.sportsbook.example"
        is DevStackEnvironment -> String.format("devstack-%s-api.dev.sportsbook.example", env.name)
        is CustomEnvironment -> {
            // A CustomEnvironment's api string is parsed as a URI; a malformed string throws
            // URISyntaxException, which the @Throws annotation exposes to Java callers.
            val uri = URI(env.api)
            // A URI without a host, such as a relative one, yields an empty host rather than null.
            val host = uri.host ?: ""
            val port = uri.port
            // URI reports -1 when no port is given, so a URI with host h and port 8443 becomes
            // "h:8443", while one with no port becomes just "h".
            if (port == -1) host else "$host:$port"
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Reads an integer tuning value from the JVM system properties under the "io.ktor.utils.io."
     * prefix. It returns default when the property is absent, unreadable or not an integer.
     */
    fun readIntSystemProperty(default: Int, name: String): Int {
        var value: String? = null
        try {
            // A security manager may forbid property access; that case falls through with value
            // still null.
            value = System.getProperty("io.ktor.utils.io.$name")
        } catch (e: SecurityException) {
        }
        // toIntOrNull turns text such as "4096" into 4096, and turns "abc" or an out-of-range
        // number into null, which then selects default.
        return value?.toIntOrNull() ?: default
    }

    /**
     * Finds the JVM-level name of a builtin member whose Kotlin name differs from its JVM name,
     * and returns null when there is none. Only builtin descriptors are examined.
     * findSpecialBuiltin supplies the overridden special builtin, which is then handled either as
     * a property, looked up by fully qualified name in the property-to-getter map, or as a
     * function, looked up by its computed JVM signature.
     */
    fun getBuiltinJavaName(callableMemberDescriptor: CallableMemberDescriptor): String? {
        val overridden =
            if (BuiltInChecks.isBuiltIn(callableMemberDescriptor)) findSpecialBuiltin(callableMemberDescriptor) else null
        if (overridden != null) {
            // An accessor is replaced by its property, so getter and setter lookups both go
            // through the property branch.
            val original = DescriptorExtensions.getPropertyIfAccessor(overridden as CallableMemberDescriptor)
            if (original != null) {
                if (original is PropertyDescriptor) {
                    BuiltInChecks.isBuiltIn(original)
                    // Climbs the override chain, with firstOverridden and useOriginal false, to
                    // the first member for which the predicate obtained through
                    // LibraryMembers.callStatic returns true; that member's fully qualified name
                    // is the key into the getter-name map.
                    val getter = DescriptorExtensions.firstOverridden(
                        DescriptorExtensions.getPropertyIfAccessor(original), false,
                        { LibraryMembers.callStatic(ClassicBuiltinSpecialProperties::class.java, "getBuiltinSpecialPropertyGetterName\$lambda\$1", arrayOf(CallableMemberDescriptor::class.java), it) as Boolean },
                    )
                    if (getter != null) {
                        // A property whose fully qualified name is missing from the map falls
                        // through to the final null.
                        val jvmName = (BuiltinSpecialProperties.INSTANCE.getPROPERTY_FQ_NAME_TO_JVM_GETTER_NAME_MAP() as Map<*, *>)[
                            DescriptorExtensions.fqNameOrNull(getter)
                        ] as LanguageInfo?
                        if (jvmName != null) {
                            return jvmName.asString()
                        }
                    }
                } else if (original is FunctionDescriptor) {
                    // Functions are matched by full JVM signature rather than by short name, so
                    // overloads with the same name but other parameter types do not match.
                    val signatureToJvmName = (SpecialGenericSignatures.Companion as SpecialGenericSignatures.Companion).getSIGNATURE_TO_JVM_REPRESENTATION_NAME()
                    val signature = JvmSignatures.computeJvmSignature(original)
                    // computeJvmSignature can return null, which skips the map lookup.
                    val jvmName = if (signature == null) null else signatureToJvmName[signature] as LanguageInfo?
                    if (jvmName != null) {
                        return jvmName.asString()
                    }
                }
            }
        }
        // Reached when the descriptor is not builtin, has no special override, or its name or
        // signature is absent from both maps.
        return null
    }

    /**
     * Returns the serializer itself when it already accepts null, otherwise wraps it in a nullable serializer.
     */
    fun makeNullableSerializer(
        serializer: KSerializer<Any?>,
    ): KSerializer<Any?> = if (serializer.descriptor.isNullable) serializer
    else (serializer as KSerializer<Any>).nullable as KSerializer<Any?>

    /**
     * Returns the first overridden builtin property, accessor or function whose JVM name differs
     * from its Kotlin name, or null when there is none.
     */
    fun findSpecialBuiltin(descriptor: CallableDescriptor): CallableDescriptor? {
        // The short-name check runs first as a cheap filter. A function name must be among the
        // original short names, or the name of the property (or of the property an accessor
        // belongs to) must be among the special property names.
        val hasSpecialName =
            (SpecialGenericSignatures.Companion as SpecialGenericSignatures.Companion).getORIGINAL_SHORT_NAMES().contains(descriptor.getName()) ||
                BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES().contains(DescriptorExtensions.getPropertyIfAccessor(descriptor as CallableMemberDescriptor).getName())

        if (!hasSpecialName) {
            return null
        }

        // The predicate depends on the descriptor kind: properties and accessors share one,
        // functions use another, and any other callable kind gets null and so no search.
        val overridePredicate =
            when (descriptor) {
                is PropertyDescriptor, is PropertyAccessorDescriptor -> { m: CallableMemberDescriptor -> LibraryMembers.callStatic(SpecialBuiltinMembers::class.java, "getOverriddenBuiltinWithDifferentJvmName\$lambda\$0", arrayOf(CallableMemberDescriptor::class.java), m) as Boolean }
                is FunctionDescriptor -> { m: CallableMemberDescriptor -> LibraryMembers.callStatic(SpecialBuiltinMembers::class.java, "getOverriddenBuiltinWithDifferentJvmName\$lambda\$1", arrayOf(CallableMemberDescriptor::class.java), m) as Boolean }
                else -> null
            }

        // A null predicate short-circuits to null through ?.let.
        return overridePredicate?.let { DescriptorExtensions.firstOverridden(descriptor as CallableMemberDescriptor, false, it) }
    }

    /**
     * Tries findSpecialBuiltin first. If that finds nothing and the name is one of the builtin
     * methods with erased value parameters, it climbs the override chain for the matching special
     * builtin; otherwise it returns null.
     */
    fun findBuiltinOrSpecial(descriptor: CallableDescriptor): CallableDescriptor? =
        findSpecialBuiltin(descriptor)
            ?: if (SpecialBuiltinFunctions.INSTANCE.getSameAsBuiltinMethodWithErasedValueParameters(descriptor.getName())) {
                // Uses the same override walk as findSpecialBuiltin, but with the special-builtin
                // predicate obtained by name through LibraryMembers.callStatic.
                DescriptorExtensions.firstOverridden(descriptor as CallableMemberDescriptor, false, { LibraryMembers.callStatic(SpecialBuiltinMembers::class.java, "getOverriddenSpecialBuiltin\$lambda\$1", arrayOf(CallableMemberDescriptor::class.java), it) as Boolean })
            } else null

    /**
     * Gives the URL scheme for an environment: https for ProductionConfig, ModuleStatus and
     * CoreConfigLoaderStub, and http for DevStackEnvironment. A CustomEnvironment gets the parsed
     * scheme of its api string, which is empty when the URI has none. Any other type throws.
     */
    @Throws(URISyntaxException::class)
    fun getUrlScheme(env: WebHosts) = when (env) {
        is ProductionConfig -> "https"
        is ModuleStatus -> "https"
        is CoreConfigLoaderStub -> "https"
        is DevStackEnvironment -> "http"
        is CustomEnvironment -> URI(env.api).scheme.orEmpty()
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Returns the top-level classifier, meaning the one declared directly in a package, that
     * encloses declaration, or null when there is none. Example: a member of class Inner nested in
     * Outer climbs to Inner; Inner's container Outer sits in a package fragment, so Outer is
     * returned. A top-level function reaches the package fragment and returns null.
     */
    fun getContainingClassOrNull(declaration: DeclarationDescriptor): ClassifierDescriptor? =
        declaration.getContainingDeclaration()?.let {
            // The check is on declaration, not on its container: passing a package fragment itself
            // gives null, and that ends the recursion for top-level members.
            when (declaration) {
                is PackageFragmentDescriptor -> null
                else -> if (it.getContainingDeclaration() !is PackageFragmentDescriptor) {
                    // While the container is still nested inside another declaration, the
                    // recursion moves one level outward.
                    getContainingClassOrNull(it)
                } else it as? ClassifierDescriptor
            }
        }

    /**
     * Reports whether a non-builtin class is found first when walking up the superclasses of
     * classDescriptor (other than Any) to the nearest non-Java class that has the builtin
     * container of specialCallableDescriptor among its supertypes. The containing declaration of
     * specialCallableDescriptor must be a class, or the cast throws ClassCastException.
     */
    fun isSubtypeOfSpecial(
        classDescriptor: ClassDescriptor,
        specialCallableDescriptor: CallableDescriptor,
    ): Boolean {
        val builtinContainerType: KotlinType =
            (specialCallableDescriptor.getContainingDeclaration() as ClassDescriptor).getDefaultType()
        // Java classes in the chain are stepped over, and a Kotlin superclass that does not reach
        // the container type lets the walk continue to the next superclass up.
        var superClass = ClassHierarchy.getSuperClassNotAny(classDescriptor)
        while (superClass != null) {
            if (superClass !is JavaClassDescriptor) {
                // Breadth-first search through the supertypes for the builtin container type
                val queue = ArrayDeque<SubtypePathNode>()
                // Each queue node records its type and the node it was reached from, so a match
                // can be traced back to the starting superclass.
                queue.add(SubtypePathNode(superClass.getDefaultType(), null))
                val supertypeConstructor = builtinContainerType.getConstructor()
                var correspondingSupertype: UnwrappedType? = null
                while (!queue.isEmpty()) {
                    val lastPathNode = queue.poll()
                    var currentSubtype = lastPathNode.type
                    val constructor = currentSubtype.getConstructor()
                    // A type that does not match enqueues its direct supertypes and is not
                    // examined further, so the first match in breadth-first order lies on a
                    // shortest supertype path.
                    if (constructor != supertypeConstructor) {
                        for (immediateSupertype in constructor.getSupertypes()) {
                            queue.add(SubtypePathNode(immediateSupertype, lastPathNode))
                        }
                        continue
                    }
                    // Nullability is collected along the path, so the final type is nullable if
                    // any step was marked nullable.
                    var isAnyMarkedNullable = currentSubtype.isMarkedNullable()
                    // Walking back from the match toward the start, each step substitutes that
                    // step type's arguments into the current type. The container type thus ends up
                    // expressed in terms of the starting superclass's type arguments.
                    var currentPathNode = lastPathNode.previous
                    while (currentPathNode != null) {
                        val currentPathType = currentPathNode.type
                        currentSubtype =
                            if (currentPathType.getArguments().any { it.getProjectionKind() != Variance.INVARIANT }) {
                                val substituted = CapturedTypeSubstitution.wrapWithCapturingSubstitution(
                                    TypeConstructorSubstitution.create(
                                        currentPathType.getConstructor(),
                                        currentPathType.getArguments(),
                                    ), true,
                                ).buildSubstitutor().safeSubstitute(currentSubtype, Variance.INVARIANT)
                                CapturedTypeApproximationKt.approximateCapturedTypes(substituted).upper as KotlinType
                            } else {
                                TypeConstructorSubstitution.create(
                                    currentPathType.getConstructor(),
                                    currentPathType.getArguments(),
                                ).buildSubstitutor().safeSubstitute(currentSubtype, Variance.INVARIANT)
                            }
                        isAnyMarkedNullable = isAnyMarkedNullable || currentPathType.isMarkedNullable()
                        currentPathNode = currentPathNode.previous
                    }
                    val substitutedConstructor = currentSubtype.getConstructor()
                    // Substitution must leave the type constructor unchanged. A different
                    // constructor means the path is inconsistent, and an AssertionError carrying
                    // both constructors' debug info is thrown.
                    if (substitutedConstructor != supertypeConstructor) {
                        throw AssertionError(
                            "Type constructors should be equals!\nsubstitutedSuperType: " +
                                LibraryMembers.callStatic(TypeRenderer::class.java, "debugInfo", arrayOf(TypeConstructor::class.java), substitutedConstructor) + ", \n\nsupertype: " +
                                LibraryMembers.callStatic(TypeRenderer::class.java, "debugInfo", arrayOf(TypeConstructor::class.java), supertypeConstructor) + " \n" +
                                (substitutedConstructor == supertypeConstructor),
                        )
                    }
                    // The substituted type only marks that a match was found; the answer depends
                    // on superClass alone.
                    correspondingSupertype = TypeUtils.makeNullableAsSpecified(currentSubtype, isAnyMarkedNullable).unwrap()
                    break
                }
                if (correspondingSupertype != null) {
                    // A match on a builtin superclass gives false, and a match on any other class
                    // gives true.
                    return !BuiltInChecks.isBuiltIn(superClass)
                }
            }
            superClass = ClassHierarchy.getSuperClassNotAny(superClass)
        }
        // Reached when no Kotlin superclass reaches the container type, or when the chain ends at
        // Any.
        return false
    }

    /**
     * Extracts the five bits that start at offset. Example: value 736 (binary 1011100000) with
     * offset 5 shifts to 23, and masking with 0x1f keeps 23.
     */
    fun extractBits(value: Int, offset: Int) = (value shr offset) and 0x1f

    /**
     * A null date counts as not in the future, and a date equal to the current instant is not
     * after it.
     */
    fun isFutureDate(date: Date?): Boolean {
        val now = Date()
        return date?.after(now) == true
    }

    /**
     * True for a companion object whose outer class id is among the companion-object mapping's
     * class ids. A class with no class id gives false through the null outer id.
     */
    fun isSpecialClass(classDescriptor: ClassDescriptor) =
        DescriptorUtils.isCompanionObject(classDescriptor) &&
            CompanionMapping.INSTANCE.classIds.contains(DescriptorExtensions.getClassId(classDescriptor)?.getOuterClassId())

    /**
     * Null and whitespace-only strings give false, so " " counts as blank and "a" does not.
     */
    fun String?.isNotBlank(): Boolean = !isNullOrBlank()

    /**
     * A variant counts as valid when its value is present and is not "control" or "off". The
     * comparison is case-sensitive, so "Off" is accepted.
     */
    fun hasValidVariant(dto: AmplitudeVariantDTO): Boolean {
        val rawValue = dto.value

        return !rawValue.isNullOrEmpty() && rawValue != "control" && rawValue != "off"
    }

    /**
     * Accepts only https links on the Play Store host whose path starts with the app-details path
     * and that carry an id query parameter; scheme and host are compared without regard to case.
     * parseUrl is supplied by the caller, so the check works with whatever Uri parser it passes.
     */
    fun isPlayStoreLink(rawUrl: String, parseUrl: (String) -> Uri): Boolean {
        val uri = parseUrl(rawUrl)

        // A null scheme or host makes equals return false, so relative or malformed links fail
        // here rather than throwing.
        val isHttps = uri.scheme.equals("https", ignoreCase = true)
        if (isHttps && uri.host.equals("play.google.com", ignoreCase = true)) {
            val path = uri.path.orEmpty()
            // startsWith also accepts longer paths such as "/store/apps/details/extra", and the id
            // parameter may have an empty value, since only its presence is checked.
            if (path.startsWith("/store/apps/details") && uri.queryParameterNames.contains("id")) {
                return true
            }
        }

        return false
    }

    /**
     * Opens uri through three fallbacks and reports whether any of them launched: first an intent
     * pinned to the Play Store package, then a Custom Tab, then any activity that resolves the
     * plain browsable intent. intentFactory builds a fresh intent each time, so the package set in
     * the first attempt does not carry over to the last.
     */
    fun tryOpenInPlayStore(
        context: Context,
        uri: Uri,
        intentFactory: (Uri) -> Intent,
    ): Boolean {
        val packageManager = context.packageManager

        // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-activity context. setPackage
        // limits resolution to the store app, so the check below fails when that app is not
        // installed.
        val playStoreIntent = intentFactory(uri)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setPackage("com.android.vending")

        // resolveActivity returns null when no matching activity exists, which moves on to the
        // Custom Tab attempt instead of letting startActivity throw.
        if (playStoreIntent.resolveActivity(packageManager) != null) {
            context.startActivity(playStoreIntent)
            return true
        }

        // Any exception from building or starting the Custom Tab, such as
        // ActivityNotFoundException, is caught by runCatching and leads to the last fallback.
        val customTabResult = runCatching {
            val customTabs = CustomTabsBuilder().build()
            val tabIntent = customTabs.intent as Intent
            tabIntent.data = uri
            // The Custom Tab's start-animation bundle is passed as activity options, so its
            // configured enter animation is used.
            ContextCompat.startActivity(context, tabIntent, customTabs.startAnimationBundle as Bundle?)
            true
        }

        if (customTabResult.exceptionOrNull() == null) return true

        val intent = intentFactory(uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // The result is false only when neither the store, a Custom Tab nor any browsable handler
        // could be started.
        val handledInBrowser = if (intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent)
            true
        } else {
            false
        }

        return handledInBrowser
    }

    /**
     * Runs operation on json and gives null on any exception; a null result from operation itself
     * cannot be told apart from a failure.
     */
    fun <T> safeExecute(
        json: JSONObject,
        operation: (JSONObject) -> T,
    ): T? = runCatching { operation(json) }.getOrNull()

    /**
     * Layers theme styles onto the context in a fixed order. Each applyStyle with force true
     * overwrites attributes set by earlier ones, so later layers win. The order is a base style,
     * the context's own theme, optionally the host app's theme, another fixed style, and last an
     * app-defined ApptentiveThemeOverride style when one exists.
     */
    fun applyApptentiveTheme(context: ThemedContextWrapper) {
        // The context's theme resource id is read before any style is applied, so it can be
        // reapplied over the base style.
        val themeResId = context.themeResId
        context.theme.applyStyle(2132018380, true)
        context.theme.applyStyle(themeResId, true)
        // The host-theme flag defaults to true, so the host app's theme is layered in unless the
        // flag was stored as false.
        if ((ApptentiveKitSDKState.getSharedPrefDataStore() as AndroidSharedPrefDataStore)
                .getBoolean("com.apptentive.sdk.hostapptheme", "host_app_theme_key", true)
        ) {
            applyDefaultAppTheme(context)
        }
        context.theme.applyStyle(2132017819, true)
        // getIdentifier returns 0 when the app defines no style with that name; in that case no
        // override is applied.
        val identifier = context.resources.getIdentifier("ApptentiveThemeOverride", "style", context.packageName)
        if (identifier != 0) {
            context.theme.applyStyle(identifier, true)
        }
    }

    /**
     * Extracts the "pfcfg" query parameter, decodes it as URL-safe Base64 into a JSON object, and
     * returns its top-level entries as a map. It returns null when queryParams or the parameter is
     * missing, or when decoding or JSON parsing fails.
     */
    fun parseConfigFromQuery(queryParams: String?): HashMap<String, Any>? {
        queryParams?.let {
            (QueryParser.parseQueryStringToMap(it)["pfcfg"] as String?)?.let {
                try {
                    // URL-safe Base64 uses '-' and '_' in place of '+' and '/', so the value
                    // survives in a query string. A malformed value throws
                    // IllegalArgumentException, which is caught below.
                    val decoded: String = String(Base64.decode(it, Base64.URL_SAFE))

                    val jsonObject = JSONObject(decoded)
                    val dataMap = HashMap<String, Any>()

                    for (key in jsonObject.keys()) {
                        // Values are kept as JSONObject returns them, so nested objects and arrays
                        // stay JSONObject and JSONArray rather than being converted.
                        val value = jsonObject.get(key)
                        dataMap.put(key, value)
                    }

                    return dataMap
                } catch (e: Exception) {
                    return null
                }
            }
        }

        return null
    }

    @Throws(
        IOException::class,
    )
    /**
     * Locates the emoji metadata inside a font file and returns it as a flatbuffer table. The sfnt
     * table directory is read big-endian to find the table tagged "meta", and that table's data
     * map is then searched for an "Emji" or "emji" entry, whose data is read little-endian as a
     * flatbuffer root. IOException is thrown when the directory is implausibly large or when no
     * such table or entry exists.
     */
    fun readFontCollection(mappedFile: MappedByteBuffer): MetadataTable {
        // duplicate shares the bytes but has its own position and byte order, so reading here
        // leaves the caller's buffer untouched.
        val buffer = mappedFile.duplicate()
        buffer.order(ByteOrder.BIG_ENDIAN)
        // Skips the 4-byte sfnt version to reach the table count.
        buffer.position(
            buffer.position() + 4,
        )

        // The count is an unsigned 16-bit field, so masking with 0xffff keeps a value such as
        // 0xFFFF as 65535 instead of -1.
        val numTables = buffer.short.toInt() and 0xffff

        // Sanity limit so corrupted data is not read as a table directory.
        if (numTables > 100) {
            throw IOException("Cannot read metadata.")
        }

        // Skips searchRange, entrySelector and rangeShift, three 16-bit fields, leaving the buffer
        // at the first 16-byte table record.
        buffer.position(
            buffer.position() + 6,
        )

        var metaTableOffset: Long = -1L
        for (i in 0 until numTables) {
            val tableTag = buffer.int
            buffer.position(
                buffer.position() + 4,
            ) // skip checksum
            // Offsets are unsigned 32-bit, so they are widened to Long and masked to keep large
            // values positive.
            val tableOffset = buffer.int.toLong() and 0xffffffffL
            buffer.position(
                buffer.position() + 4,
            ) // skip tableSize
            if (1835365473 == tableTag) { // "meta"
                metaTableOffset = tableOffset
                break
            }
        }

        if (metaTableOffset != -1L) {
            // Moves the buffer to the absolute offset of the meta table.
            buffer.position(buffer.position() + (metaTableOffset - buffer.position()).toInt())
            buffer.position(
                buffer.position() + 12,
            ) // skip version, flags, reserved

            // The entry count is read as unsigned for the same reason as the offsets. A count of 0
            // skips the loop and ends in the IOException.
            val entryCount = buffer.int.toLong() and 0xffffffffL

            for (i in 0 until entryCount) {
                val tag = buffer.int
                val dataOffset = buffer.int.toLong() and 0xffffffffL
                buffer.int // skip data length

                if (tag == 1164798569 || tag == 1701669481) { // "Emji" or "emji"
                    // Entry offsets are relative to the start of the meta table, so the table
                    // offset is added to get an absolute position.
                    buffer.position((dataOffset + metaTableOffset).toInt())
                    val result = MetadataTable()
                    // Flatbuffers are little-endian, unlike the big-endian font headers read
                    // before.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    // A flatbuffer begins with a 32-bit offset to its root table, so the root sits
                    // at the current position plus that stored value.
                    val rootOffset = buffer.position() + buffer.getInt(buffer.position())
                    result.__init(rootOffset, buffer)
                    return result
                }
            }
        }
        throw IOException("Cannot read metadata.")
    }

    /**
     * Looks up a class by fully qualified name, first as a top-level class in its parent package
     * and, failing that, as an inner class of the class named by the parent. Example: for
     * a.b.Outer.Inner, the package a.b.Outer has no class Inner, so a.b.Outer is resolved
     * recursively from package a.b and Inner is found in its inner-classes scope. The root name
     * returns null.
     */
    fun resolveClassByFqName(module: ModuleDescriptor, fqName: FqName): ClassDescriptor? {
        val location = LookupLocation.FROM_BUILTINS
        val unsafeName = fqName.toUnsafe()
        if (!unsafeName.isRoot()) {
            val classifier = (module.getPackage(fqName.parent()) as PackageView).memberScope
                .getContributedClassifier(unsafeName.shortName(), location)
            // A classifier that is not a class, such as a type alias, is not returned here, and
            // the inner-class path is tried instead.
            val classDescriptor = classifier as? ClassDescriptor
            if (classDescriptor != null) {
                return classDescriptor
            }
            // The recursion stops when the parent name is the root, which returns null, or when a
            // parent resolves to a class.
            val outerClass = resolveClassByFqName(module, fqName.parent())
            val innerScope = outerClass?.getUnsubstitutedInnerClassesScope()
            val innerClassifier = innerScope?.getContributedClassifier(unsafeName.shortName(), location)
            if (innerClassifier is ClassDescriptor) {
                return innerClassifier
            }
        }
        return null
    }

    /**
     * Gives the built-in serializer for String through the reified serializer() lookup.
     */
    fun String.Companion.serializer(): KSerializer<String> = kotlinx.serialization.serializer<String>()

    /**
     * Sets the paint's 0–255 alpha from a fraction clamped to 0..1; NaN leaves the paint
     * unchanged. Example: 0.5 becomes round(127.5) = 128, and 1.7 is clamped to 1.0 and gives 255.
     */
    fun setTextAlpha(paint: TextPaint, alpha: Float) {
        if (!alpha.isNaN()) {
            val clamped = if (alpha < 0.0f) 0.0f else alpha
            paint.alpha = Math.round((if (clamped > 1.0f) 1.0f else clamped) * 255)
        }
    }

    /**
     * Applies one interpolated custom attribute to view by calling its setter, "set" plus the
     * attribute name, through reflection. The setter's parameter type is chosen by the ordinal of
     * the attribute type. value holds the interpolated components: one for numbers and booleans,
     * and four (red, green, blue, alpha) for colours.
     */
    fun setInterpolatedValue(
        attribute: androidx.constraintlayout.widget.ConstraintAttribute,
        view: View,
        value: FloatArray,
    ) {
        val viewClass = view.javaClass
        val methodName = "set" + attribute.name
        try {
            when (attribute.type.ordinal) {
                // Ordinal 0 truncates the float toward zero, so 2.9 is set as 2.
                0 -> viewClass.getMethod(methodName, Int::class.javaPrimitiveType).invoke(view, value[0].toInt())
                1 -> viewClass.getMethod(methodName, Float::class.javaPrimitiveType).invoke(view, value[0])
                2 -> {
                    val method = viewClass.getMethod(methodName, Int::class.javaPrimitiveType)
                    // Colour channels are interpolated in linear space and converted back with the
                    // exponent 1/2.2 before scaling to 0–255; for example, 0.5 becomes about 0.73
                    // and then 186. Alpha in value[3] is scaled without that curve.
                    val red = clampColor((Math.pow(value[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val green = clampColor((Math.pow(value[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val blue = clampColor((Math.pow(value[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    // Channels are packed as ARGB with alpha in the top byte. clampColor keeps
                    // each channel within 0–255, so an overshooting interpolation cannot spill
                    // into a neighbouring byte.
                    val color = (red shl 16) or (clampColor((value[3] * 255.0f).toInt()) shl 24) or
                        (green shl 8) or blue
                    method.invoke(view, color)
                }
                3 -> {
                    // Ordinal 3 targets a setter that takes a Drawable, so the colour is wrapped
                    // in a ColorDrawable.
                    val method = viewClass.getMethod(methodName, Drawable::class.java)
                    val red = clampColor((Math.pow(value[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val green = clampColor((Math.pow(value[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val blue = clampColor((Math.pow(value[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val color = (red shl 16) or (clampColor((value[3] * 255.0f).toInt()) shl 24) or
                        (green shl 8) or blue
                    val drawable = ColorDrawable()
                    drawable.color = color
                    method.invoke(view, drawable)
                }
                // String attributes cannot be interpolated. This RuntimeException is not among the
                // caught exceptions, so it reaches the caller.
                4 -> throw RuntimeException("unable to interpolate strings " + attribute.name)
                // Booleans switch at the midpoint: values above 0.5 set true.
                5 -> viewClass.getMethod(methodName, Boolean::class.javaPrimitiveType).invoke(view, value[0] > 0.5f)
                6 -> viewClass.getMethod(methodName, Float::class.javaPrimitiveType).invoke(view, value[0])
                else -> {}
            }
        } catch (e: NoSuchMethodException) {
            // A missing setter is logged with the view's name rather than rethrown, so the call
            // returns normally.
            Log.e("CustomSupport", "no method " + methodName + " on View \"" + ViewNames.getName(view) + "\"")
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            Log.e(
                "CustomSupport",
                "cannot access method " + methodName + " on View \"" + ViewNames.getName(view) + "\"",
            )
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            // Exceptions thrown by the setter itself are only printed, not logged under the tag.
            e.printStackTrace()
        }
    }

    /**
     * Builds Java type attributes, with defaults as a bitmask of which arguments to replace by
     * their defaults. Bit 1 forces isForAnnotationParameter to false, bit 4 drops the upper bound,
     * and isRaw is true unless bit 2 is set. Example: defaults 0 keeps both arguments and gives
     * isRaw true; defaults 6 gives isRaw false and no upper bound.
     */
    fun toAttributes(
        typeUsage: TypeUsage,
        isForAnnotationParameter: Boolean,
        upperBoundOfTypeParameter: TypeParameterDescriptor?,
        defaults: Int,
    ): JavaTypeAttributes {
        val forAnnotationParameter = if ((defaults and 1) != 0) false else isForAnnotationParameter
        val isRaw = (defaults and 2) == 0
        val upperBound = if ((defaults and 4) != 0) null else upperBoundOfTypeParameter
        // The upper bound, when kept, becomes the only visited type parameter; without one the
        // visited set is null.
        val visitedTypeParameters = if (upperBound != null) setOf(upperBound) else null
        // Flexibility is fixed to INFLEXIBLE, and the last argument is null in every case.
        return JavaTypeAttributes(typeUsage, JavaTypeFlexibility.INFLEXIBLE, isRaw, forAnnotationParameter, visitedTypeParameters, null)
    }

    /**
     * Produces the trace and baggage headers for an outgoing request. They come from the active
     * span when there is a real one, otherwise from the scope's propagation context, and the
     * result is null when neither yields tracing data.
     */
    fun configureSentryScope(scopes: C_2, span: U_2?): TaggedPair? {
        val options = scopes.options

        // A no-op span carries no real trace, so it is treated like no span at all.
        if (span != null && !span.isNoOp) {
            return TaggedPair(span.toSentryTrace(), span.toBaggageHeader(null))
        }

        var propagationContext: J0_2? = null
        // When the hub is disabled, a warning is logged, the scope is not touched, and null is
        // returned at the end.
        if (!scopes.isEnabled) {
            val optionsLogger = scopes.options.logger
            optionsLogger.log(
                q1_2.WARNING,
                "Instance is disabled and this 'configureScope' call is a no-op."
            )
        } else {
            try {
                // maybeUpdateBaggage returns the scope's propagation context, which is captured
                // into the local var for use after the callback.
                scopes.configureScope { scope ->
                propagationContext = TracingUtils.maybeUpdateBaggage(scope, options) }
            } catch (e: Throwable) {
                // A failure inside the callback is logged as an error and leaves
                // propagationContext null, which gives null headers.
                val optionsLogger = scopes.options.logger
                optionsLogger.log(
                    q1_2.ERROR,
                    "Error in the 'configureScope' callback.",
                    e
                )
            }
        }

        propagationContext?.let { context ->
            val baggage = context.baggage
            // The baggage is turned into a header without merging any incoming header (second
            // argument null); without baggage the pair carries null.
            val baggageCopy = if (baggage != null) io.sentry.BaggageHeader.fromBaggageAndOutgoingHeader(baggage, null) else null

            // The sampled flag is passed as null, so the trace header carries the trace and span
            // ids without a sampling decision.
            return TaggedPair(J1_2(context.traceId, context.spanId, null), baggageCopy)
        }

        return null
    }

    /**
     * Fills the available space with a centred progress indicator. The clickable modifier with an
     * empty handler takes taps, so they do not reach content underneath.
     */
    @Composable
    fun ClickableBox(
        modifier: Modifier = Modifier,
    ) {
        // remember keeps the same lambda instance across recompositions, so the clickable modifier
        // does not see a new handler each time.
        val onClick: () -> Unit = remember { {} }
        Box(
            modifier = modifier.fillMaxSize(1.0f).clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            ProgressIndicator()
        }
    }

    /**
     * An error screen (app.ui2.ActionHandler kind 0, called with its composer): the geolocation
     * troubleshooter's dialog for [errorState] (GeolocationTroubleshooterContent, in the base
     * branding), its buttons handing their action to [action].
     */
    fun ErrorScreenStub(
        errorState: ErrorState,
        action: (Any?) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        (@Composable {
            GeolocationTroubleshooterContent(
                GeolocationTroubleshooterUiState(BaseCategory.INSTANCE, TroubleshooterScreen(errorState), false),
                action,
            )
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * A loading screen (app.ui2.ActionHandler kind 1, called with its composer): the screen frame
     * with its progress indicator while [state] is loading; it has no buttons, so [action] is not
     * called.
     */
    @Suppress("UNUSED_PARAMETER")
    fun LoadingStub(
        state: LoadingState,
        action: (Any?) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        (@Composable {
            ScreenContainer(state.isLoading, false) {}
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Shows the geolocation troubleshooter content for state inside the screen frame. The state's
     * loading flag goes to the frame, and action goes to the content's buttons.
     */
    @Composable
    fun ActionContent(
        state: GeolocationTroubleshooterUiState,
        action: (Any?) -> Unit,
    ) {
        ScreenContainer(state.isLoading, false) {
            GeolocationTroubleshooterContent(state, action)
        }
    }

    /**
     * Builds a serializer for a single Map.Entry from the key and value serializers.
     */
    fun <K, V> createMapSerializer(
        keySerializer: KSerializer<K>,
        valueSerializer: KSerializer<V>,
    ): KSerializer<Map.Entry<K, V>> = MapEntrySerializer(
        keySerializer,
        valueSerializer,
    )

    /**
     * Draws content on a shaped, shadowed background whose colour may be lightened for elevation,
     * without click handling. The elevation is added to the ambient absolute elevation and
     * provided to children along with contentColor, so nested surfaces accumulate: a parent at 2
     * dp with elevation 4 gives children 6 dp.
     */
    @Composable
    fun ShadowSurface(
        modifier: Modifier,
        shape: Shape = RectangleShape,
        color: Color,
        contentColor: Color,
        elevation: Float = 0f,
        content: @Composable () -> Unit,
    ) {
        // LocalAbsoluteElevation holds a Dp; its raw value is added to the float elevation in dp
        // units.
        val absoluteElevation = LocalAbsoluteElevation.current.value + elevation
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalAbsoluteElevation provides DpValue(absoluteElevation),
        ) {
            // The shadow uses only this surface's own elevation, while the overlay colour uses the
            // accumulated absolute elevation. propagateMinConstraints passes the box's minimum
            // size on to its content.
            Box(
                modifier = shadowModifier(
                    elevation,
                    surfaceColorAtElevation(color, LocalElevationOverlay.current, absoluteElevation),
                    modifier,
                    shape,
                ),
                propagateMinConstraints = true,
            ) {
                content()
            }
        }
    }

    /**
     * Uses the same layering as ShadowSurface, plus a click handler that reports presses to
     * interactionSource and draws the theme's indication.
     */
    @Composable
    fun ClickableSurface(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = true,
        shape: Shape,
        color: Color,
        contentColor: Color,
        elevation: Float,
        interactionSource: MutableInteractionSource,
        content: @Composable () -> Unit,
    ) {
        val absoluteElevation = LocalAbsoluteElevation.current.value + elevation
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalAbsoluteElevation provides DpValue(absoluteElevation),
        ) {
            // clickable is added after the clip, so its indication is drawn inside the clipped
            // layer and follows the shape. When enabled is false, the surface does not respond to
            // clicks.
            Box(
                modifier = shadowModifier(
                    elevation,
                    surfaceColorAtElevation(color, LocalElevationOverlay.current, absoluteElevation),
                    modifier,
                    shape,
                ).clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = onClick,
                ),
                propagateMinConstraints = true,
            ) {
                content()
            }
        }
    }

    /**
     * Throws unless file resolves to a location strictly inside dirLoc. Canonical paths resolve
     * ".." segments and symbolic links, so an entry named "../x" is caught even though its raw
     * path starts with the directory.
     */
    @Throws(Exception::class)
    fun checkZipEntryPath(
        file: File,
        dirLoc: String,
    ) {
        val path1 = File(dirLoc)

        val canonicalPath1 = path1.canonicalPath
        val canonicalPath2 = file.canonicalPath

        // The entry has to resolve to a location inside the destination directory.
        val dirPrefix =
            if (canonicalPath1.endsWith(File.separator)) canonicalPath1 else canonicalPath1 + File.separator
        // The appended separator stops a sibling such as "out2" from passing as inside "out". A
        // path equal to the directory itself fails, since it lacks the trailing separator.
        if (!canonicalPath2.startsWith(dirPrefix)) {
            throw Exception(String.format("found zip path traversal vulnerability with " + file.canonicalPath))
        }
    }

    /**
     * Copies everything left in inputStream into the file at path s, creating or truncating that
     * file.
     */
    @Throws(IOException::class)
    fun copyStreamToFile(
        inputStream: InputStream,
        s: String,
    ) {
        val bos =
            BufferedOutputStream(
                FileOutputStream(s),
            )
        // The stream is copied in 4 KB chunks, so memory use does not depend on the stream's
        // length.
        val buffersize = 4096
        val buffer = ByteArray(buffersize)
        var read: Int

        try {
            while (true) {
                read = inputStream.read(buffer)
                // read returns -1 at end of stream; a read of 0 bytes writes nothing and loops
                // again.
                if (read == -1) break
                bos.write(buffer, 0, read)
            }
        } finally {
            // The output is closed, which also flushes its buffer, even when a read or write
            // fails. inputStream is left open for the caller to close.
            bos.close()
        }
    }

    /**
     * Stacks a shadow for the given elevation, the shape filled with color, and a layer clipped to
     * the shape, in that order. The shadow itself does not clip content (clip false); the final
     * layer clip keeps later content inside the shape.
     */
    fun shadowModifier(
        elevation: Float,
        color: Color,
        modifier: Modifier,
        shape: Shape,
    ): Modifier {
        // then(Modifier) appends the empty modifier, so the chain is unchanged.
        val shadowed = modifier.shadow(DpValue(elevation), shape, false).then(Modifier)

        return clipToShape(shadowed.background(color, shape), shape)
    }

    /**
     * Returns color lightened for elevation when four things hold: color is the theme's surface
     * colour, an overlay is available, the theme is dark and elevation is positive. Otherwise
     * color is returned unchanged. The overlay is the content colour for color, at an alpha that
     * grows with the logarithm of elevation, composited over color.
     */
    @Composable
    fun surfaceColorAtElevation(
        color: Color,
        elevationOverlay: ElevationOverlay?,
        elevation: Float,
    ): Color {
        val colorsLocal = LocalColors
        // Only the presence of elevationOverlay is checked; its own implementation is not called.
        if (color != colorsLocal.current.surface || elevationOverlay == null) {
            return color
        }

        val colors = colorsLocal.current

        return if (elevation.compareTo(0f) > 0 && !colors.isLight) {
            // Example: elevation 1 gives (ln 2 × 4.5 + 2) / 100 ≈ 0.051, and elevation 8 gives (ln
            // 9 × 4.5 + 2) / 100 ≈ 0.119.
            val alpha = (ln(elevation + 1) * 4.5f + 2.0f) / 100.0f

            androidx.compose.material.contentColorFor(color).copy(alpha = alpha).compositeOver(
                color,
            )
        } else {
            color
        }
    }

    /**
     * Applies the application's manifest theme, if one is declared, over the current theme of
     * context.
     */
    fun applyDefaultAppTheme(context: ContextWrapper) {
        var defaultThemeResId: Int? = null
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA or PackageManager.GET_RECEIVERS,
                )
            val theme = packageInfo.applicationInfo?.theme
            // A theme id of 0 means none was declared and is skipped. A null applicationInfo
            // leaves the id null, which is also skipped below.
            if (theme == null || theme != 0) {
                defaultThemeResId = theme
            }
        } catch (e: Exception) {
            // Lookup failures are logged under the general tag and leave the theme untouched.
            ApptentiveLog.e(
                LogTags.GENERAL,
                "Unable to resolve application default theme",
                e,
            )
        }

        defaultThemeResId?.let {
            context.theme.applyStyle(it, true)
        }
    }

    /**
     * Extracts every file entry of the zip into destDirectory, creating that directory and any
     * needed parent folders. Entries whose path contains "__MACOSX" are skipped. An entry that
     * fails the path check or cannot be written is left out, and extraction continues with the
     * rest.
     */
    @Throws(IOException::class)
    fun unzipFile(
        zipFilePath: File,
        destDirectory: String,
    ) {
        val destDir = File(destDirectory)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }

        // use closes the ZipFile, and each entry's stream, even when extraction throws.
        ZipFile(zipFilePath).use { zip ->
            for (entry in zip.entries().asSequence()) {
                zip.getInputStream(entry).use { input ->
                    val filePath = destDirectory + File.separator + entry.name
                    // Entry names are appended to the destination as they are, so nested names
                    // produce nested paths.
                    if (!entry.isDirectory) {
                        // if the entry is a file, extracts it
                        if (!filePath.contains("__MACOSX")) {
                            try {
                                // The path check runs before any folder or file is created, so an
                                // entry that points outside the destination writes nothing.
                                checkZipEntryPath(File(filePath), destDirectory)
                                // Parent folders are created here because a file entry can come
                                // before, or without, the entry for its directory.
                                File(filePath).parentFile?.mkdirs()
                                copyStreamToFile(input, filePath)
                            } catch (ex: Exception) {
                            }
                        }
                    } else {
                        // if the entry is a directory, make the directory
                        val dir = File(filePath)
                        // mkdir creates only the last level; with a missing parent it fails
                        // without an error, and later file entries create their folders anyway.
                        dir.mkdir()
                    }
                }
            }
        }
    }

    /**
     * Calculates the crop rectangle of each participating use case so that all of them show the
     * same region of the sensor.
     *
     * @param scaleType 0, 1 and 2 fit the aspect-ratio rectangle to the start, center and end of the
     *                  common region; 3 keeps the common region as it is.
     * @param layoutDirection 1 mirrors the result in addition to [isFrontFacing].
     *
     * @return a map containing the final crop rectangle for each participating use case.
     */
    fun computeViewportCropRects(
        sensorRect: Rect,
        isFrontFacing: Boolean,
        fovAspectRatio: Rational,
        rotation: Int,
        scaleType: Int,
        layoutDirection: Int,
        participatingCameraInfos: HashMap<CameraUseCase, SurfaceStreamInfo>
    ): HashMap<CameraUseCase, Rect> {
        // A zero-area sensor rect would make the mapping matrices degenerate, so it is rejected
        // with IllegalArgumentException.
        Preconditions.checkArgument(
            sensorRect.width() > 0 && sensorRect.height() > 0,
            "Cannot compute viewport crop rects zero sized sensor rect.",
        )

        // The sensor rect is the shared coordinate space: each use case's output is mapped into it
        // before the crops are combined.
        val fovRect = RectF(sensorRect)
        val rectFovMatrix = HashMap<CameraUseCase, Matrix>()

        // Calculate the constraint rect in the FOV rect space
        var rectInFovImage = RectF(sensorRect)

        // Each use case's output resolution is centred and scaled to fit inside the sensor rect,
        // and the common region shrinks to the part covered by all of them. Example: on a
        // 4000×3000 sensor, a 1920×1080 output scales by about 2.083 to (0, 375, 4000, 2625), a
        // 640×480 output fills the whole sensor, and so the common region is (0, 375, 4000, 2625).
        participatingCameraInfos.forEach {
            val matrix = Matrix()
            val coord = RectF(
                0f,
                0f,
                it.value.getResolution().width.toFloat(),
                it.value.getResolution().height.toFloat()
            )
            matrix.setRectToRect(coord, fovRect, Matrix.ScaleToFit.CENTER)
            rectFovMatrix[it.key] = matrix
            val rectInFov = RectF()
            matrix.mapRect(rectInFov, coord)
            // intersect leaves the rect unchanged when there is no overlap. An empty map leaves
            // the common region equal to the sensor rect.
            rectInFovImage.intersect(rectInFov)
        }

        // Flip the FOV rational value if the camera is not in the upright position.
        val aspectCropRectFloat =
            if (rotation != 90 && rotation != 270) {
                Rational(
                    fovAspectRatio.numerator,
                    fovAspectRatio.denominator
                )
            } else {
                Rational(fovAspectRatio.denominator, fovAspectRatio.numerator)
            }

        // Scale type 3 keeps the common region as the crop; types 0 to 2 fit a rectangle of the
        // requested aspect ratio into it.
        if (scaleType != 3) {
            val regionFitMatrix = Matrix()
            val viewPortRect = RectF(
                0f, 0f,
                aspectCropRectFloat.numerator.toFloat(),
                aspectCropRectFloat.denominator.toFloat()
            )

            when (scaleType) {
                // START, CENTER and END keep the aspect rectangle's proportions while fitting it,
                // aligning it at the top-left, the centre or the bottom-right. Continuing the
                // example, a 1:1 ratio with CENTER gives (875, 375, 3125, 2625).
                0 -> regionFitMatrix.setRectToRect(viewPortRect, rectInFovImage, Matrix.ScaleToFit.START)
                1 -> regionFitMatrix.setRectToRect(viewPortRect, rectInFovImage, Matrix.ScaleToFit.CENTER)
                2 -> regionFitMatrix.setRectToRect(viewPortRect, rectInFovImage, Matrix.ScaleToFit.END)
                else -> {
                    // Values other than 0 to 3 are rejected.
                    throw IllegalStateException("Unexpected scale type: $scaleType")
                }
            }

            val fittedRect = RectF()
            // Mapping the unscaled ratio rectangle through the fit matrix gives the largest rect
            // of that ratio inside the region.
            regionFitMatrix.mapRect(fittedRect, viewPortRect)

            // A front camera and a right-to-left layout each mirror once, so both together cancel
            // out.
            val mirrored = isFrontFacing xor (layoutDirection == 1)
            // The fitted rect is reflected about the common region's centre, horizontally,
            // vertically or both depending on rotation and mirroring; at rotation 0 without
            // mirroring, and at 90 with mirroring, it is kept as is.
            rectInFovImage =
                if ((rotation == 0 && !mirrored) || (rotation == 90 && mirrored)) {
                    fittedRect
                } else if ((rotation == 0 && mirrored) || (rotation == 270 && !mirrored)) {
                    // Reflecting x about a centre c maps left to 2c − right. For a region centred
                    // at 2000, a fitted rect from 0 to 1000 becomes 3000 to 4000.
                    val centerX = rectInFovImage.centerX()
                    val doubleCenterX = centerX + centerX
                    RectF(doubleCenterX - fittedRect.right, fittedRect.top, doubleCenterX - fittedRect.left, fittedRect.bottom)
                } else if ((rotation == 90 && !mirrored) || (rotation == 180 && mirrored)) {
                    val centerY = rectInFovImage.centerY()
                    val doubleCenterY = centerY + centerY
                    RectF(fittedRect.left, doubleCenterY - fittedRect.bottom, fittedRect.right, doubleCenterY - fittedRect.top)
                } else if ((rotation == 180 && !mirrored) || (rotation == 270 && mirrored)) {
                    val centerY = rectInFovImage.centerY()
                    val doubleCenterY = centerY + centerY
                    val flipped = RectF(
                        fittedRect.left,
                        doubleCenterY - fittedRect.bottom,
                        fittedRect.right,
                        doubleCenterY - fittedRect.top
                    )
                    val centerX = rectInFovImage.centerX()
                    val doubleCenterX = centerX + centerX
                    RectF(doubleCenterX - flipped.right, flipped.top, doubleCenterX - flipped.left, flipped.bottom)
                } else {
                    // Rotations other than 0, 90, 180 and 270 are rejected, but only when a scale
                    // type is being fitted.
                    throw IllegalArgumentException("Invalid argument: mirrored $mirrored rotation $rotation")
                }
        }

        val finalRectPerCamera = HashMap<CameraUseCase, Rect>()
        // tmpFovRect and inverseFovMatrix are reused for every use case, and each iteration
        // overwrites them completely.
        val tmpFovRect = RectF()
        val inverseFovMatrix = Matrix()
        // Each use case's inverse matrix maps the final region back into that use case's own pixel
        // space. Example: (875, 375, 3125, 2625) in the 1920×1080 use case becomes (420, 0, 1500,
        // 1080).
        rectFovMatrix.forEach { (key, value1) ->
            value1.invert(inverseFovMatrix)
            // Crop region rect in the space of each camera sensor
            inverseFovMatrix.mapRect(tmpFovRect, rectInFovImage)
            val rect = Rect()
            // round rounds each edge to the nearest integer.
            tmpFovRect.round(rect)
            finalRectPerCamera[key] = rect
        }

        return finalRectPerCamera
    }

    /**
     * Builds elevated card colours for containerColor. The content colour is derived from the
     * theme for that container, disabled content is that colour at 38% alpha, and the disabled
     * container colour is taken from the theme's default elevated card colours.
     */
    @Composable
    fun getDisabledContentColor(
        containerColor: Color,
    ): I_2 {
        val contentColor = contentColorFor(containerColor)
        val disabledContainerColor = Color.Unspecified
        // 0.38 is the disabled content alpha. The container color comes from Color.Unspecified.
        val disabledContentColor = contentColor.copy(alpha = 0.38f)
        // copy treats Color.Unspecified as "keep the existing value", so the disabled container
        // colour stays the default one.
        return getDisabledColors(MaterialTheme.colorScheme).copy(
            containerColor,
            contentColor,
            disabledContainerColor,
            disabledContentColor,
        )
    }

    /**
     * Returns the default elevated card colours for scheme, building them from the design tokens
     * on first use and caching them on the scheme. Later calls with the same scheme object return
     * the same instance; a different scheme object builds its own.
     */
    fun getDisabledColors(scheme: ColorScheme): I_2 {
        val cached = scheme.defaultElevatedCardColorsCached
        if (cached == null) {
            // The disabled container is the disabled token colour at its token opacity, composited
            // over the low surface container to give an opaque colour. Disabled content is the
            // normal content colour at 38% alpha.
            val colors = I_2(
                scheme.fromToken(ColorSchemeKeyTokens.SurfaceContainerLow),
                scheme.contentColorFor(scheme.fromToken(ColorSchemeKeyTokens.SurfaceContainerLow)),
                (
                    scheme.fromToken(CardTokens.DisabledContainerColor)
                        .copy(alpha = CardTokens.DisabledContainerOpacity)).compositeOver(
                    scheme.fromToken(ColorSchemeKeyTokens.SurfaceContainerLow),
                ),
                scheme.contentColorFor(scheme.fromToken(ColorSchemeKeyTokens.SurfaceContainerLow)).copy(alpha = 0.38f),
            )
            scheme.defaultElevatedCardColorsCached = colors
            return colors
        }

        return cached
    }

    /**
     * Returns the elevated card elevations from the tokens for the default, pressed, focused,
     * hovered, dragged and disabled states, in that parameter order.
     */
    fun defaultSpacing(): M_2 =
        M_2(
            CardTokens.ContainerElevation,
            CardTokens.PressedContainerElevation,
            CardTokens.FocusContainerElevation,
            CardTokens.HoverContainerElevation,
            CardTokens.DraggedContainerElevation,
            CardTokens.DisabledContainerElevation,
        )

    /**
     * Clamps to the byte range: 300 becomes 255 and -5 becomes 0.
     */
    fun clampColor(value: Int) = max(0, min(255, value))

    /**
     * Clips drawing of the modified content to shape through a graphics layer.
     */
    fun clipToShape(
        modifier: Modifier,
        shape: Shape,
    ) = modifier.graphicsLayer(
        shape = shape,
        clip = true,
    )

    /**
     * Clips to the layer bounds, using the layer's default rectangle shape.
     */
    fun removeShadow(modifier: Modifier) =
        modifier.graphicsLayer(
            clip = true,
        )

    fun containsPoint(
        range: androidx.compose.ui.geometry.Rect,
        x: Float,
        y: Float,
    ): Boolean {
        val left = range.left
        val right = range.right
        val top = range.top
        val bottom = range.bottom
        // Bounds are inclusive, so a point exactly on the right or bottom edge counts as inside.
        return x >= left && x <= right && y >= top && y <= bottom
    }

    /**
     * Returns a new array of size newLength holding the leading values of floats, padded with
     * zeros when newLength is longer. Example: newLength 2 with [1, 2, 3] gives [1, 2], and
     * newLength 4 gives [1, 2, 3, 0]. A negative newLength throws IllegalArgumentException.
     */
    fun copyOfFloats(
        newLength: Int,
        floats: FloatArray,
    ): FloatArray {
        if (newLength < 0) {
            throw IllegalArgumentException()
        }
        val length = floats.size
        if (length < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        val min = min(newLength, length)
        val newArray = FloatArray(newLength)
        System.arraycopy(floats, 0, newArray, 0, min)
        return newArray
    }

    /**
     * Splits SVG-style path data into nodes, one per command letter, each holding the numbers that
     * follow it. Example: "M10,20L30,40Z" is cut at 'L' and 'Z' into "M10,20", "L30,40" and a
     * trailing "Z", giving nodes M [10, 20], L [30, 40] and Z with no values.
     */
    fun parsePathData(pathData: String): Array<PathDataNode> {
        var start = 0
        // end starts after the first character, so the first command letter is not found again as
        // the next one.
        var end = 1

        val list = ArrayList<PathDataNode>()
        // Each pass takes the text from start up to the next command letter.
        while (end < pathData.length) {
            end = nextStart(pathData, end)
            // Trimming removes spaces between commands; a chunk that is empty after trimming adds
            // no node.
            val chunk: String = pathData.substring(start, end).trim()
            if (chunk.isNotEmpty()) {
                val values = getFloats(chunk)
                // PathDataNode's (char, float[]) constructor is not public, so it is opened
                // through reflection for each node.
                list.add(PathDataNode::class.java.getDeclaredConstructor(Char::class.javaPrimitiveType, FloatArray::class.java).apply { isAccessible = true }.newInstance(chunk[0], values))
            }

            // The next search starts one past the letter just found, so that letter begins the
            // next chunk.
            start = end
            end++
        }
        // A single command letter at the very end, such as the final Z, is not reached by the
        // loop, which stops once end reaches the length. It is added here with no values.
        if (end - start == 1 && start < pathData.length) {
            list.add(
                PathDataNode::class.java.getDeclaredConstructor(Char::class.javaPrimitiveType, FloatArray::class.java).apply { isAccessible = true }.newInstance(
                    pathData[start],
                    FloatArray(
                        0,
                    ),
                ),
            )
        }
        return list.toTypedArray()
    }

    /**
     * Parses the numbers after a command letter. A number ends at a space or comma, at a '-' that
     * is neither at its start nor right after an exponent, and at a second '.'. Example:
     * "l-1.5.5-2" yields -1.5, 0.5 and -2.
     */
    private fun getFloats(s: String): FloatArray {
        // Close commands take no numbers, so anything after z or Z is ignored.
        if (s[0] == 'z' || s[0] == 'Z') {
            return FloatArray(
                0,
            )
        }
        try {
            // Each number takes at least one character, so the chunk's length is an upper bound on
            // how many it holds; the array is trimmed to count at the end.
            val results = FloatArray(s.length)
            var count = 0
            // Index 0 is the command letter, so parsing starts at 1.
            var startPosition = 1
            val length = s.length
            while (startPosition < length) {
                var seenExponent = false
                var seenDot = false
                var foundSeparator = false
                var endWithNegOrDot = false
                var currentIndex = startPosition
                while (currentIndex < s.length) {
                    val isPrevExponent = seenExponent
                    seenExponent = false
                    when (s[currentIndex]) {
                        ' ', ',' -> foundSeparator = true
                        '-' -> {
                            // '-' right after an exponent belongs to the same number
                            if (currentIndex != startPosition && !isPrevExponent) {
                                foundSeparator = true
                                endWithNegOrDot = true
                            }
                        }
                        '.' -> {
                            if (!seenDot) {
                                seenDot = true
                            } else {
                                foundSeparator = true
                                endWithNegOrDot = true
                            }
                        }
                        'e', 'E' -> seenExponent = true
                    }
                    if (foundSeparator) {
                        break
                    }
                    currentIndex++
                }

                // Consecutive separators such as ", ," give an empty span, which is skipped
                // instead of parsed.
                if (startPosition < currentIndex) {
                    results[count++] = s.substring(startPosition, currentIndex).toFloat()
                }
                // A '-' or second '.' belongs to the next number, so parsing resumes on it; a
                // space or comma is stepped over.
                startPosition = if (endWithNegOrDot) {
                    currentIndex
                } else {
                    currentIndex + 1
                }
            }

            return copyOfFloats(count, results)
        } catch (e: NumberFormatException) {
            // A malformed number is rethrown as a RuntimeException that names the chunk.
            throw RuntimeException("error in parsing \"$s\"", e)
        }
    }

    /**
     * Returns the index of the next command letter at or after end, or the string length when none
     * remains.
     */
    private fun nextStart(s: String, end: Int): Int {
        var index = end
        while (index < s.length) {
            // (c − 'A') × (c − 'Z') is zero or negative only when c lies between 'A' and 'Z'
            // inclusive, and the same holds for the lowercase pair, so the test picks out ASCII
            // letters other than e and E.
            val c = s[index]
            // Note that 'e' or 'E' are not valid path commands, but could be
            // used for floating point numbers' scientific notation.
            // Therefore, when searching for next command, we should ignore 'e'
            // and 'E'.
            if ((((c - 'A') * (c - 'Z') <= 0) || ((c - 'a') * (c - 'z') <= 0)) && c != 'e' && c != 'E') {
                return index
            }
            index++
        }
        return index
    }

    /**
     * Builds an android.graphics.Path from path data text. A failure while turning nodes into path
     * segments is rethrown with the whole string in its message; parse errors from parsePathData
     * propagate as they are.
     */
    fun String.toNewPath(): Path {
        val path = Path()
        val nodes = parsePathData(this)
        try {
            PathDataNode.nodesToPath(
                nodes,
                path,
            )
        } catch (e: RuntimeException) {
            throw RuntimeException("Error in parsing $this", e)
        }
        return path
    }

    /**
     * Copies each node, so changes to the copy's values do not affect the original array.
     */
    fun Array<PathDataNode>.deepCopy(): Array<PathDataNode> =
        PathParser.deepCopyNodes(this)

    /**
     * Encodes value with serializer as JSON into writer, using this Json's configuration and
     * starting in object mode. The encoder cache has one slot per WriteMode, so nested structures
     * of the same mode can reuse an encoder.
     */
    fun <T> Json.encodeToWriter(
        writer: JsonWriter,
        serializer: KSerializer<T>,
        value: T,
    ) {
        val modeReuseCache = arrayOfNulls<kotlinx.serialization.json.JsonEncoder>(WriteMode.values().size)
        val mode = WriteMode.OBJ
        // Pretty printing needs a composer that writes indentation and line breaks; otherwise the
        // plain composer writes compact output.
        val composer: JsonComposer =
            if (configuration.prettyPrint) PrettyPrintComposer(writer, this) else {
                JsonComposer(
                    writer,
                )
            }

        StreamingJsonEncoder(composer, this, mode, modeReuseCache).encodeSerializableValue(serializer, value)
    }

    /**
     * Finds the serializer registered in the encoder's module for the runtime class of value under
     * this base class, and throws a subtype-not-registered error when there is none.
     */
    fun PolymorphicSerializerBase<Any>.findPolymorphicSerializer(encoder: ValueEncoder, value: Any): kotlinx.serialization.SerializationStrategy<*> {
        val found = encoder.serializersModule.getPolymorphic(this.baseClass, value)
        if (found == null) {
            val subClass = value::class
            val baseClass = this.baseClass
            val subClassName = subClass.simpleName
            // throwSubtypeNotRegistered does not return, so found is non-null after this block. An
            // anonymous class has no simple name, so its toString is used instead.
            throwSubtypeNotRegistered(subClassName ?: subClass.toString(), baseClass)
        }
        return found
    }

    /**
     * Builds a map of only those device and user attributes whose current value differs from the
     * copy read with getString, under a matching SHARED_SAVED_ key, from a_2.S(context). Each
     * block compares one attribute and adds it under its own map key when it changed, so a device
     * whose values all match the saved copies yields an empty map. The saved copies are not
     * written here.
     */
    @JvmStatic
    fun collectDeviceMetadata(context: Context): HashMap<String, String?> {
        val metadata = HashMap<String, String?>()
        run {
            // auth token
            val saved = a_2.S(context)
                .getString("SHARED_SAVED_AUTH_TOKEN", "")
            val current = a_2.R(context)
            if (saved != current) {
                metadata["auth_token"] = current
            }
        }

        // token
        val savedToken = a_2.S(context)
            .getString("SHARED_SAVED_TOKEN", "")
        // token is read outside its own block because the bundle-version block below also reports
        // it.
        val token = a_2.Y(context, "registration_iid", "")
        if (savedToken != token) {
            metadata["token"] = token
        }
        run {
            // Android name
            val saved =
                a_2.S(context)
                    .getString("SHARED_SAVED_ANDROID_NAME", "")
            // The device name reported is Build.BRAND.
            val current: String = Build.BRAND
            if (saved != current) {
                metadata["name"] = current
            }
        }
        run {
            // Device id
            val saved =
                a_2.S(context)
                    .getString("SHARED_SAVED_ANDROID_ID", "")
            val cResolver = context.applicationContext.contentResolver
            // ANDROID_ID is read through the application context's content resolver.
            val current =
                Settings.Secure.getString(cResolver, Settings.Secure.ANDROID_ID)
            if (saved != current) {
                metadata["device_id"] = current
            }
        }
        run {
            // Device os
            val saved =
                a_2.S(context)
                    .getString("SHARED_SAVED_DEVICE_OS", "")
            val current = Build.VERSION.RELEASE
            if (saved != current) {
                metadata["device_os"] = current
            }
        }
        run {
            // Country name
            val saved =
                a_2.S(context)
                    .getString("SHARED_SAVED_GEOCODE", "")
            // When a_2.Y gives an empty value for this key, the country is taken from the SIM and
            // then from the network, as a lowercase two-letter code.
            var current = a_2.Y(context, "current device latitude", "")
            if (current.isEmpty()) {
                try {
                    val telephonyManager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val simCountry = telephonyManager.simCountryIso

                    // Only a two-letter code is accepted; any other length falls through.
                    if (simCountry != null && simCountry.length == 2) {
                        current = simCountry.lowercase(Locale.US)
                    } else if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                        val networkCountry = telephonyManager.networkCountryIso
                        current = if (networkCountry != null && networkCountry.length == 2) {
                            networkCountry.lowercase(Locale.US)
                        } else {
                            ""
                        }
                    } else {
                        current = ""
                    }
                } catch (e: Exception) {
                    // Any failure, such as a missing telephony service, is reported and leaves the
                    // country empty.
                    ErrorReporter.report(e, "GeocodeUtils")
                    current = ""
                }
            }
            if (saved != current) {
                metadata["country"] = current
            }
        }
        run {
            // Device Carrier name
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val saved =
                a_2.S(context)
                    .getString("SHARED_SAVED_CARRIER_NAME", "")
            val current =
                telephonyManager.simOperatorName
            val fallback =
                telephonyManager.networkOperatorName
            // The SIM operator name is preferred. The network operator name is used only when the
            // SIM name is empty, and nothing is reported when both are empty.
            if (current == null || current == "") {
                if (fallback != null && fallback != "") {
                    if (saved != fallback) {
                        metadata["carrier_name"] = fallback
                    }
                }
            } else {
                if (saved != current) {
                    metadata["carrier_name"] = current
                }
            }
        }
        run {
            // Timezone
            val saved =
                a_2.S(context)
                    .getString("SHARED_SAVED_TIME_ZONE", "")
            val current =
                TimeZone.getDefault().id.replace("\\", "")
            if (saved != current) {
                metadata["timezone"] = current
            }
        }
        run {
            // Bundle version
            val saved =
                a_2.S(context)
                    .getString("SHARED_SAVED_VERSION_NAME", "")
            // The version is "versionName versionCode", for example "2.3.1 45". It stays "none"
            // when the package lookup fails and is null when there is no package manager.
            var current: String?
            val packageManager = context.packageManager
            if (packageManager != null) {
                current = "none"
                try {
                    val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                    current = "" + packageInfo.versionName + " " + packageInfo.versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    // Handle the exception if the package is not found
                }
            } else {
                current = null
            }
            if (saved != current) {
                metadata["bundle_version"] = current
                // A version change also reports token, even when token itself did not change.
                metadata["token"] = token
            }
        }
        run {
            // lib_version
            val saved = a_2.S(context)
                .getString("SHARED_SAVED_LIBRARY_NAME", "")
            // lib_version is a fixed string compared with the saved copy, so it is reported until
            // the saved copy matches it.
            if (saved != "a-10102025") {
                metadata["lib_version"] = "a-10102025"
            }
        }
        run {
            // Language
            val saved =
                a_2.S(context)
                    .getString("SHARED_SAVED_LANGUAGE", "")
            val current = Locale.getDefault().language
            if (saved != current) {
                metadata["language"] = current
            }
        }
        run {
            // User agent
            val saved = a_2.S(context)
                .getString("SHARED_SAVED_USERAGENT", "")
            val current = a_2.Y(context, "SHARED_USERAGENT", "")
            if (saved != current) {
                metadata["user_agent"] = current
            }
        }
        // The advertising id and referrer are considered only when a_2.U returns true for this
        // key; false is passed as its third argument.
        val attributionsEnabledSaved =
            a_2.U(context, "SHARED_ATTRIBUTIONS_ENABLED", false)
        if (attributionsEnabledSaved) {
            run {
                // Device adid
                val saved = a_2.S(context)
                    .getString("SHARED_SAVED_ADID", "")
                val current = a_2.Y(context, "SHARED_ADID", "")
                if (saved != current) {
                    metadata["device_adid"] = current
                }
            }
            run {
                // Referrer
                val saved = a_2.S(context)
                    .getString("SHARED_SAVED_REFERRER", "")
                val current = a_2.Y(context, "SHARED_REFERRER", "")
                if (saved != current) {
                    metadata["referrer"] = current
                }
            }
        }
        run {
            // Push permission status
            val saved = a_2.S(context)
                .getString("SHARED_SAVED_SUBSCRIPTION_STATUS", "")
            // "1" is passed as the third argument to a_2.Y for the subscription status.
            val current = a_2.Y(context, "SHARED_SUBSCRIPTION_STATUS", "1")
            if (saved != current) {
                metadata["subscription"] = current
            }
        }
        run {
            // External id
            val saved = a_2.S(context)
                .getString("SHARED_SAVED_EXTERNAL_ID", "")
            val current = a_2.Y(context, "SHARED_EXTERNAL_ID", "")
            if (saved != current) {
                metadata["external_id"] = current
            }
        }
        run {
            // User id
            val saved =
                a_2.S(context)
                    .getString("SHARED_SAVED_USER_ID", "")
            val current =
                a_2.T(context)
            if (saved != current) {
                metadata["user_id"] = current
            }
        }
        run {
            // Device id
            val saved =
                a_2.S(context)
                    .getString("SHARED_SAVED_DEVICE_ID", "")
            val current = a_2.P(context)
            // Null or empty ids are not reported, even when they differ from the saved copy; the
            // sender id and push key blocks below follow the same rule.
            if (saved != current && current != null && current != "") {
                metadata["xp_device_id"] = current
            }
        }
        run {
            // Sender id
            val saved =
                a_2.S(context)
                    .getString("SHARED_SAVED_SENDER_ID", "")
            // a_2.Y is called with "sender_id" and, as its third argument, the result for
            // "fallback_sender_id".
            val current = a_2.Y(context, "sender_id", a_2.Y(context, "fallback_sender_id", ""))
            if (saved != current && current != null && current != "") {
                metadata["push_sender_id"] = current
            }
        }
        run {
            // Push public key
            val saved =
                a_2.S(context)
                    .getString("SHARED_SAVED_RSA_PUBLIC_KEY", "")
            // null is passed as the third argument here, and a null result is not reported.
            val current = a_2.Y(context, "SHARED_PUSH_PUBLIC", null)
            if (saved != current && current != null && current != "") {
                metadata["push_keys"] = current
            }
        }
        return metadata
    }
}
