/*
 * Builds web host names for each environment and app domain, and also holds unrelated static
 * helpers: a Compose wrapper that shows HTML in an Android view, helpers over Kotlin reflection
 * types and descriptors, flattening of camera capture callbacks, mapping of telemetry events to
 * log categories, and conversion of biometric crypto objects. Every function sits in the companion
 * with @JvmStatic, so no instance of the abstract class is needed. Host names flow from
 * getBaseDomainOrDefault into getSubDomain, which may prefix a product subdomain. The type and
 * descriptor helpers recurse and carry a visited set or result set that the caller creates and
 * owns.
 */
package app.core2

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor as ExpandedTypeAlias
import analytics.logging.LogCategory
import analytics.logging.TelemetryEventId
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.security.identity.IdentityCredential
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import adapters.CallbackAdapter
import adapters.CallbackContainer
import com.datadog.android.internal.telemetry.InternalTelemetryEvent.ApiUsage as ApiUsageLog
import com.datadog.android.internal.telemetry.InternalTelemetryEvent.Configuration as ConfigurationLog
import com.datadog.android.internal.telemetry.InternalTelemetryEvent.Log.Debug as DebugLog
import com.datadog.android.internal.telemetry.InternalTelemetryEvent.Log.Error as ErrorLog
import com.datadog.android.internal.telemetry.InternalTelemetryEvent as LocationCallback
import com.datadog.android.internal.telemetry.InternalTelemetryEvent.Metric as MetricLog
import app.domain.AppDomain
import app.domain.Brand
import app.domain.CasinoDomain
import app.domain.CertEnvironment
import app.domain.CustomEnvironment
import app.domain.DevStackEnvironment
import app.domain.DfsAppDomain
import app.domain.DraftAppDomain
import app.domain.NewVenturesDomain
import app.domain.ProductionConfig
import app.domain.QaEnvironment
import app.domain.RacingAppDomain
import app.domain.SportsbookDomain
import app.chat.ActionLambda
import androidx.camera.core.impl.CameraCaptureCallbacks.ComboCameraCaptureCallback as CallbackGroup
import androidx.camera.core.impl.CameraCaptureCallback as CallbackNode
import androidx.biometric.BiometricPrompt.CryptoObject as CryptoHolder
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as Declaration
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor as TypeAliasDeclaration
import htmlview.HtmlTextViewFactory
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation as LookupSource
import mappings.SwitchMapping
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as ClassMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Companion as ClassMemberScopeCompanion
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope as DescriptorScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter as KindFilter
import app.games.category.BrandTheme
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext.INSTANCE as TypeSystemOps
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker as SimpleTypeNode
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as TypeNode
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ConcreteType
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker as TypeConstructorNode
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext.INSTANCE as TypeParameterBounds
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext.INSTANCE as TypeQueries
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt as InlineClassSupport
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt as SubtypeChecks
import java.net.URLDecoder
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.Mac

/**
 * Used as the environment type that the host-name functions switch on; all of its code lives in
 * the companion.
 */
abstract class WebHosts {

    companion object {
        /**
         * Shows html in an Android view inside Compose. The style and color defaults are read from
         * BrandTheme.brandLocal at the call site, so they follow the brand the composition
         * provides. textSize reaches the factory as its first argument, textColor.
         */
        @JvmStatic
        @Composable
        fun renderHtml(
            html: String,
            modifier: Modifier,
            tokenGenerator: Int? = null,
            style: Long = BrandTheme.brandLocal.current.primaryColor(),
            color: Long = BrandTheme.brandLocal.current.secondaryColor(),
            textSize: Int = 2132017981,
        ) {
            val textColor = textSize
            val themeColor = style
            val defaultColor = color
            val currentMode = tokenGenerator
            // The view factory is rebuilt only when one of these four keys changes, so recomposing
            // with the same values reuses the factory AndroidView already holds.
            val baseTextStyle = remember(currentMode, themeColor, defaultColor, textColor) {
                HtmlTextViewFactory(
                    textColor,
                    themeColor,
                    defaultColor,
                    currentMode
                )
            }
            // The content action is rebuilt only when html changes; the 18 is passed through
            // unchanged.
            val htmlContent = remember(html) { ActionLambda(html, 18) }
            // AndroidView creates the view with baseTextStyle and hands that view to htmlContent
            // in its update block, which applies the current html to it.
            AndroidView(baseTextStyle, modifier, { htmlContent(it) })
        }

        /**
         * [renderHtml] under the name and parameter names that app.screens.TitledActionButton calls it
         * with: [text] in the text style [styleRes].
         */
        @JvmStatic
        @Composable
        fun StyledText(text: String, modifier: Modifier, styleRes: Int) =
            renderHtml(text, modifier, textSize = styleRes)

        /**
         * Returns only when the first entry of SwitchMapping.table is 1. Any other value throws
         * NoWhenBranchMatchedException, so a caller fails at once instead of continuing.
         */
        @JvmStatic
        fun checkDefaultMapping() {
            // Only the first mapped case is expected here
            when (SwitchMapping.table[0]) {
                1 -> return
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Maps an environment to the host that web URLs are built on. The three fixed environments
         * give constant hosts, and a dev stack puts its name into a template. A custom environment
         * takes the host out of its web URL. Any other WebHosts throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun baseDomain(environment: WebHosts): String = when (environment) {
            is ProductionConfig -> "sportsplatform.example"
            is QaEnvironment -> "qa.staging.example"
            is CertEnvironment -> "cert.staging.example"
            is DevStackEnvironment -> String.format("devstack-%s-web.use1.dev.us.internal.example", environment.name)
            is CustomEnvironment -> {
                val url = environment.web
                // Query parameters are parsed but only the host is returned
                val paramsMap = mutableMapOf<String, String?>()
                // With limit = 2, a later "://" stays inside the remainder. A URL with no "://"
                // leaves path null, so the result is an empty string.
                val protocolParts = url.split("://", limit = 2)
                val path: String?
                if (protocolParts.size < 2) {
                    path = null
                } else {
                    // The split is on every "?", so only the text between the first and second "?"
                    // is read as the query.
                    val pathParts = protocolParts[1].split("?")
                    path = pathParts[0].split("/", limit = 2)[0]
                    if (pathParts.size > 1) {
                        // Each query value is URL-decoded as UTF-8 even though only the host is
                        // returned; a value with a bad escape such as "%zz" is kept as it was
                        // given. A key with no "=" maps to null.
                        paramsMap.putAll(pathParts[1].split("&").mapNotNull { part ->
                            val parts = part.split("=", limit = 2)
                            when (parts.size) {
                                1 -> {
                                    parts[0] to null
                                }
                                2 -> {
                                    parts[0] to parts[1]
                                }
                                else -> {
                                    null
                                }
                            }
                        }.map { (key, value) -> key to value?.let { runCatching { URLDecoder.decode(it, "utf-8") }.getOrDefault(it) } })
                    }
                }
                path ?: ""
            }
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Gives the same host for each environment as baseDomain; getSubDomain builds on this one.
         * It throws NoWhenBranchMatchedException for any WebHosts that is not one of the five
         * listed kinds.
         */
        @JvmStatic
        fun getBaseDomainOrDefault(environment: WebHosts): String = when (environment) {
            is ProductionConfig -> "sportsplatform.example"
            is QaEnvironment -> "qa." + "staging.example"
            is CertEnvironment -> "cert." + "staging.example"
            is DevStackEnvironment -> String.format("devstack-%s-web.use1.dev.us.internal.example", environment.name)
            is CustomEnvironment -> {
                val url = environment.web
                // Query parameters are parsed but only the host is returned
                val paramsMap = mutableMapOf<String, String?>()
                val protocolParts = url.split("://", limit = 2)
                val path: String?
                if (protocolParts.size < 2) {
                    path = null
                } else {
                    val pathParts = protocolParts[1].split("?")
                    path = pathParts[0].split("/", limit = 2)[0]
                    if (pathParts.size > 1) {
                        // Decoding still runs here; a value with a malformed escape is kept as it
                        // was given.
                        paramsMap.putAll(pathParts[1].split("&").mapNotNull { part ->
                            val parts = part.split("=", limit = 2)
                            when (parts.size) {
                                1 -> {
                                    parts[0] to null
                                }
                                2 -> {
                                    parts[0] to parts[1]
                                }
                                else -> {
                                    null
                                }
                            }
                        }.map { (key, value) -> key to value?.let { runCatching { URLDecoder.decode(it, "utf-8") }.getOrDefault(it) } })
                    }
                }
                // A custom web value without "://" gives an empty host here. getSubDomain then
                // returns just the subdomain followed by a dot.
                path ?: ""
            }
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Example: brand "b" with stage "qa" gives "account.qa.b". A null or empty stage drops the
         * middle part and gives "account.b".
         */
        @JvmStatic
        fun buildAccountUrl(brand: String, environmentStage: String?): String {
            val stagePrefix = if (environmentStage.isNullOrEmpty()) "" else "${environmentStage}."
            return "account.$stagePrefix$brand"
        }

        /**
         * True only for a NewVenturesDomain whose product is none of the three listed names. Every
         * other AppDomain subtype gives false.
         */
        @JvmStatic
        fun AppDomain.isWebOnlyProduct(): Boolean =
            this is NewVenturesDomain && product !in listOf(
                "picks",
                "poker",
                "lottoshop"
            )

        /**
         * Builds the host for an app domain. The optional subdomain is chosen by domain kind and,
         * for casino, by brand. It is joined with a dot to getBaseDomainOrDefault of the same
         * environment.
         */
        @JvmStatic
        fun AppDomain.getSubDomain(environment: WebHosts, withSubDomain: Boolean): String {
            // This casino brand in production gets a fixed host, returned before withSubDomain is
            // checked, so the flag has no effect in that case.
            if (this is CasinoDomain && brand == Brand.MoheganSun && environment is ProductionConfig) {
                return "partnerbrand.example"
            }
            if (withSubDomain) {
                val subDomain = when (this) {
                    is SportsbookDomain -> "sportsbook"
                    is CasinoDomain -> when (brand.ordinal) {
                        0 -> "casino"
                        1 -> "partnerbrand"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    is RacingAppDomain -> "racing"
                    is DfsAppDomain -> "www"
                    is DraftAppDomain -> if (environment is ProductionConfig) "skillgames" else "games"
                    is NewVenturesDomain -> product
                    else -> throw NoWhenBranchMatchedException()
                }
                // Example: a SportsbookDomain in QaEnvironment with withSubDomain gives
                // "sportsbook." followed by the QA base host.
                return "${subDomain}.${getBaseDomainOrDefault(environment)}"
            }
            return getBaseDomainOrDefault(environment)
        }

        /**
         * Expands a type to a type without type parameters or inline classes. A type parameter is
         * replaced by its representative upper bound, and an inline class by its underlying type,
         * each expanded again. Any other type comes back unchanged. Returns null when a type
         * constructor is already in visited. visited is never cleared, so a constructor met a
         * second time anywhere in the walk also gives null.
         */
        @JvmStatic
        fun expandSupertype(
            type: TypeNode,
            visited: HashSet<TypeConstructorNode>
        ): TypeNode? {
            with(TypeSystemOps) {
                val constructor = typeConstructor(type)
                if (visited.add(constructor)) {
                    // Type parameter: expand its representative upper bound
                    TypeQueries.getTypeParameterClassifier(constructor)?.let { typeParameter ->
                        val upperBound = TypeParameterBounds.getRepresentativeUpperBound(typeParameter)
                        // A null from the bound's expansion propagates as null for the whole call.
                        val expandedBound = expandSupertype(upperBound, visited) ?: return null
                        val isNullableSuperClass = TypeQueries.isInlineClass(typeConstructor(upperBound))
                            || upperBound is SimpleTypeNode && TypeQueries.isPrimitiveType(upperBound)
                        // A primitive result stays as the nullable upper bound when the parameter
                        // is nullable and its bound is an inline class or primitive. Otherwise a
                        // marked-nullable parameter makes the expanded type nullable: T? with
                        // bound String gives String?.
                        return if (expandedBound is SimpleTypeNode && TypeQueries.isPrimitiveType(expandedBound)
                            && TypeQueries.isNullableType(type) && isNullableSuperClass) makeNullable(upperBound)
                        else if (!TypeQueries.isNullableType(expandedBound) && TypeQueries.isMarkedNullable(type)) makeNullable(expandedBound)
                        else expandedBound
                    }
                    // Inline class: expand its underlying type
                    if (TypeQueries.isInlineClass(constructor)) {
                        // Only the classic KotlinType form can be unwrapped to its underlying
                        // type, so any other marker throws.
                        if (type !is ConcreteType)
                            throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $type, ${type::class}")
                        val classicProto = InlineClassSupport.unsubstitutedUnderlyingType(type) ?: return null
                        val expanded = expandSupertype(classicProto, visited) ?: return null
                        // A non-null inline class gives its expanded underlying type. A nullable
                        // one over String gives String?, while a nullable one over Int is left as
                        // the inline type itself.
                        return when {
                            !TypeQueries.isNullableType(type) -> expanded
                            !TypeQueries.isNullableType(expanded)
                                && (expanded !is SimpleTypeNode || !TypeQueries.isPrimitiveType(expanded)) -> makeNullable(expanded)
                            else -> type
                        }
                    }
                    return type
                }
            }
            return null
        }

        /**
         * Adds to result every classifier in target whose direct supertypes include a subtype of
         * baseClass, in scope order. With recursively set, it also descends into the inner-class
         * scope of each classifier found. The LinkedHashSet drops duplicates and keeps the order
         * of first insertion.
         */
        @JvmStatic
        fun collectNestedDescriptors(
            baseClass: ClassDeclaration,
            result: LinkedHashSet<Any?>,
            target: ClassMemberScope,
            recursively: Boolean
        ) {
            // Mask 2 leaves bit 0 clear, so the CLASSIFIERS filter given here is the one applied.
            for (descriptor in descriptorsOf(target, KindFilter.CLASSIFIERS, 2)) {
                when (descriptor) {
                    is ClassDeclaration -> if (descriptor.isExpect) {
                        // An expect class is swapped for whatever classifier the scope returns
                        // under the same name. A type alias resolves to the class it stands for,
                        // and any other result, or an alias with no class, skips the entry.
                        when (val classifier = target.getContributedClassifier(descriptor.name, LookupSource.WHEN_GET_ALL_DESCRIPTORS)) {
                            is ClassDeclaration -> classifier
                            is TypeAliasDeclaration -> (classifier as ExpandedTypeAlias).classDescriptor
                            else -> null
                        }
                    } else {
                        descriptor
                    }
                    else -> null
                }?.let { candidate ->
                    if (candidate.typeConstructor.supertypes.any { type -> SubtypeChecks.isSubtypeOf(type, baseClass.defaultType) }) {
                        result.add(candidate)
                    }
                    // Recursion runs for every candidate, matched or not, so nested matches inside
                    // a non-matching class are still found.
                    if (recursively) {
                        collectNestedDescriptors(
                            baseClass = baseClass,
                            result = result,
                            target = candidate.unsubstitutedInnerClassesScope,
                            recursively = true
                        )
                    }
                }

            }
        }

        /**
         * Returns every descriptor of the scope under the chosen kind filter, with no name
         * filtering. Example: mask 2 keeps kindFilter, while mask 1 or 3 uses KindFilter.ALL.
         */
        @JvmStatic
        fun descriptorsOf(scope: DescriptorScope, kindFilter: KindFilter, mask: Int): Collection<Declaration> {
            // Bit 0 of the mask selects the default kind filter
            val filter = if ((mask and 1) != 0) KindFilter.ALL else kindFilter
            return scope.getContributedDescriptors(filter, ClassMemberScopeCompanion.getALL_NAME_FILTER())
        }

        /**
         * Appends callbacks to box in order, depth first. A group contributes each of its children
         * in turn, a container contributes the callback it wraps, and any other node is added
         * wrapped in a CallbackAdapter.
         */
        @JvmStatic
        fun CallbackNode.flattenResults(box: ArrayList<Any?>) {
            when (this) {
                is CallbackGroup -> callbacks.forEach { result -> result.flattenResults(box) }
                is CallbackContainer -> box.add(callback)
                else -> box.add(CallbackAdapter(this))
            }
        }

        /**
         * Error and debug events keep their message. Every other event gets an empty message with
         * its category from logLevel, which throws for kinds it does not know.
         */
        @JvmStatic
        fun LocationCallback.toLogEvent(): TelemetryEventId = when (this) {
            is ErrorLog -> TelemetryEventId(logLevel(), message)
            is DebugLog -> TelemetryEventId(logLevel(), message)
            else -> TelemetryEventId(logLevel(), "")
        }

        /**
         * Gives the category for the five known event kinds. Any other subtype throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun LocationCallback.logLevel(): LogCategory = when (this) {
            is ErrorLog -> LogCategory.ERROR
            is DebugLog -> LogCategory.DEBUG
            is ConfigurationLog -> LogCategory.CONFIGURATION
            is ApiUsageLog -> LogCategory.API_USAGE
            is MetricLog -> LogCategory.METRIC
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Converts the androidx crypto object to the platform one. The first non-null member wins,
         * tried in the order cipher, signature, mac, then identity credential. A null receiver, or
         * one with none of these set, gives null.
         */
        @JvmStatic
        fun CryptoHolder?.toCryptoObject(): BiometricPrompt.CryptoObject? {
            if (this == null) {
                return null
            }

            (cipher as Cipher?)?.let {
                return BiometricPrompt.CryptoObject(it)
            }

            (signature as Signature?)?.let {
                return BiometricPrompt.CryptoObject(it)
            }

            (mac as Mac?)?.let {
                return BiometricPrompt.CryptoObject(it)
            }

            // The platform constructor that takes an IdentityCredential exists only from API level
            // R, so below it an identity credential alone yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (identityCredential as IdentityCredential?)?.let {
                    return BiometricPrompt.CryptoObject(it)
                }
            }

            return null
        }
    }
}
