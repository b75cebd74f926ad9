/*
 * Top-level helpers used around sign-in, each independent of the others with no shared state:
 * small time, number and logging conversions, Compose helpers for dividers, density and scroll
 * checks, and Koin root-scope lookup. The two ResponseData extensions turn a response body or
 * error body into session or login-failure data by reading nested values through
 * GeometryUtils.safeGet with SwitchFunction1 selectors. buildQueryString and parseQueryParams
 * convert between a string map and a URL query. The last two functions build or replace the
 * annotations attribute inside a Kotlin reflection TypeAttributes set.
 */
package app.auth3

import Af.GeometryUtils
import app.date.DateFormatter
import androidx.compose.ui.unit.Constraints
import Uh.ContextUtils
import model.DeviceRemembered
import X9.ColorPalette
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.screens.SwitchFunction1
import kotlin.collections.toList
import app.core2.WebHosts
import app.domain.CustomEnvironment
import app.domain.CertEnvironment as CoreConfigLoader
import app.domain.DevStackEnvironment
import app.domain.QaEnvironment as ModuleStatus
import app.domain.ProductionConfig
import app.domain.Country as Region
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import t0.DensityHolder
import t0.LayoutSource
import app.auth4.DecodedSessionResponseData
import app.auth4.LoginFailedAnalyticsData
import app.auth4.RefreshableSession
import app.auth4.ResponseData
import app.auth4.Token
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes.Companion as P_2
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes as Q_2
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import android.content.ComponentCallbacks
import android.net.Uri
import io.ktor.util.logging.KtorSimpleLogger
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttribute
import kotlin.reflect.jvm.internal.impl.types.TypeAttribute
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttributeKt.getAnnotations
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttributeKt.getAnnotationsAttribute

fun createLogger(name: String): org.slf4j.Logger {
    return KtorSimpleLogger(name)
}

/**
 * Truncates toward zero rather than rounding, so 1.2345 seconds gives 1234.5 and then 1234 ms; by
 * Kotlin's conversion rules NaN becomes 0 and out-of-range values clamp to the Long bounds.
 */
fun secondsToMillis(value: Double): Long {
    return (value * 1000.0).toLong()
}

@Composable
fun ThemedContainer(
    modifier: Modifier,
) {
    // Passes the caller's modifier, the value 1 and the palette's divider colour straight to
    // ContextUtils.Divider.
    ContextUtils.Divider(modifier, 1, ColorPalette.divider)
}

/**
 * The argument is a 1-based ordinal: 1 gives "?", 2 gives "&", 0 throws NullPointerException and
 * any other value throws NoWhenBranchMatchedException.
 */
fun querySeparator(index: Int): String {
    // 0 stands for no value
    if (index == 0) throw NullPointerException()
    return when (index - 1) {
        0 -> "?"
        1 -> "&"
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun createDensityHolder(layoutSource: LayoutSource): DensityHolder {
    // Reads LocalDensity from the current composition, so it works only inside a composable.
    return DensityHolder(layoutSource, LocalDensity.current)
}

/**
 * The Long is a packed Constraints value; check throws IllegalStateException when the maximum
 * along the scroll axis is unbounded (Int.MAX_VALUE), and every orientation other than Vertical is
 * checked as horizontal.
 */
fun checkScrollConstraints(constraints: Long, orientation: Orientation) {
    if (orientation === Orientation.Vertical) {
        check(Constraints(constraints).maxHeight != Integer.MAX_VALUE) { "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container." }
    } else {
        check(Constraints(constraints).maxWidth != Integer.MAX_VALUE) { "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container." }
    }
}

/**
 * Returns null only for a null body; a non-JSON body makes the JSONObject constructor throw, and a
 * missing required key makes getString or getBoolean throw. Either inner result may be null on its
 * own.
 */
fun ResponseData.parseSessionInfo(dateFormatter: DateFormatter): DecodedSessionResponseData? {
    val string = this.body
    if (string != null) {
        val jSONObject = JSONObject(string)
        val jSONObject2 = GeometryUtils.safeGet(jSONObject, SwitchFunction1(16)) as JSONObject?
        var buyingRefreshableSession: RefreshableSession? = null
        if (jSONObject2 != null) {
            val sessionId = jSONObject2.getString("session_id")
            val userToken = jSONObject2.getString("id")
            val userToken2 = Token(userToken)
            val loginToken = jSONObject2.getString("login_token")
            val loginToken2 = Token(loginToken)
            // The session time comes from the response's Date header, not from the JSON body.
            val date = dateFormatter.parse(this.headers["Date"])
            val jSONObject3 = GeometryUtils.safeGet(jSONObject2, SwitchFunction1(17)) as JSONObject?
            val deviceRemembered = if (jSONObject3 != null) DeviceRemembered(jSONObject3.getBoolean("enabled"), jSONObject3.getBoolean("mandatory")) else null
            buyingRefreshableSession = RefreshableSession(sessionId, userToken2, loginToken2, date, deviceRemembered)
        }
        // This second id is read from the top-level object, independently of whether a session
        // object was found.
        val jSONObject4 = GeometryUtils.safeGet(jSONObject, SwitchFunction1(18)) as JSONObject?
        val string2 = if (jSONObject4 != null) jSONObject4.getString("id") else null
        return DecodedSessionResponseData(buyingRefreshableSession, string2)
    }
    return null
}

/**
 * Rounds to three places using the default locale, so 1.23456 gives "1.235" where the decimal
 * separator is a dot.
 */
fun formatThreeDecimals(value: Double): String {
    return String.format("%.3f", value)
}

/**
 * Every listed WebHosts subtype maps to USA; any other subtype throws
 * NoWhenBranchMatchedException.
 */
fun WebHosts.resolveLocale(): Region {
    return when (this) {
        is ProductionConfig -> Region.USA
        is CustomEnvironment -> Region.USA
        is DevStackEnvironment -> Region.USA
        is CoreConfigLoader -> Region.USA
        is ModuleStatus -> Region.USA
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Prefers the Koin instance of the component itself, falls back to the global context, and throws
 * when neither is available.
 */
fun getKoinScope(callbacks: ComponentCallbacks): Scope {
    if (callbacks is KoinComponent) return callbacks.getKoin().scopeRegistry.rootScope
    val koin = GlobalContext.getOrNull()
    if (koin != null) return koin.scopeRegistry.rootScope
    throw IllegalStateException("KoinApplication has not been started")
}

/**
 * Never throws for an unparsable error body: any failure to build the JSON ends in the fixed
 * fallback message instead of partial data.
 */
fun ResponseData.parseLoginError(): LoginFailedAnalyticsData {
    val errorBody = this.errorBody
    var jsonObject: JSONObject? = null
    if (errorBody != null) {
        val parsed = runCatching { JSONObject(errorBody) }.getOrNull()
        if (parsed != null) {
            // Two selectors are tried in order for the nested error object; the first non-null
            // result is used.
            jsonObject = GeometryUtils.safeGet(parsed, SwitchFunction1(19)) as JSONObject?
            if (jsonObject == null) {
                jsonObject = GeometryUtils.safeGet(parsed, SwitchFunction1(10)) as JSONObject?
            }
        }
    }
    if (jsonObject != null) {
        // The code is taken from four candidates in order, the first non-null one winning; integer
        // candidates are stringified, so 401 becomes "401".
        var string = GeometryUtils.safeGet(jsonObject, SwitchFunction1(9)) as String?
        string = if (string == null) {
            val num = GeometryUtils.safeGet(jsonObject, SwitchFunction1(11)) as Int?
            if (num != null) {
                val string2 = num.toString()
                string2
            } else {
                val string3 = GeometryUtils.safeGet(jsonObject, SwitchFunction1(12)) as String?
                if (string3 == null) {
                    val num2 = GeometryUtils.safeGet(jsonObject, SwitchFunction1(13)) as Int?
                    if (num2 != null) {
                        val string4 = num2.toString()
                        string4
                    } else {
                        null
                    }
                } else {
                    string3
                }
            }
        } else {
            string
        }
        // Message and number are read independently of which code candidate matched, and either
        // may be null.
        val string5 = GeometryUtils.safeGet(jsonObject, SwitchFunction1(14)) as String?
        val num3 = GeometryUtils.safeGet(jsonObject, SwitchFunction1(15)) as Int?
        return LoginFailedAnalyticsData(string, string5, num3)
    } else {
        return LoginFailedAnalyticsData("Could not parse login failed response body")
    }
}

/**
 * Joins the entries with "&" and adds no leading "?"; HashMap iteration order is unspecified, so
 * parameter order may vary between runs.
 */
fun buildQueryString(map: HashMap<String?, String?>): String {
    val stringBuilder = StringBuilder()
    for (entry in map.entries) {
        var key = entry.key
        var value = entry.value
        if (stringBuilder.length > 0) {
            stringBuilder.append("&")
        }
        // A null key or value becomes an empty string, so a null value yields "a=". Keys and
        // values are form-encoded, so {"a b": "x&y"} gives "a+b=x%26y"; on an encoding exception
        // the platform-default encoder is used.
        if (key == null) {
            key = ""
        } else {
            key = try {
                URLEncoder.encode(key, "UTF-8")
            } catch (e: Exception) {
                URLEncoder.encode(key)
            }
        }
        stringBuilder.append(key)
        stringBuilder.append("=")
        if (value == null) {
            value = ""
        } else {
            value = try {
                URLEncoder.encode(value, "UTF-8")
            } catch (e: Exception) {
                URLEncoder.encode(value)
            }
        }
        stringBuilder.append(value)
    }
    return stringBuilder.toString()
}

/**
 * The result holds every distinct decoded parameter name with its first decoded value, plus a
 * "url" entry; a parameter that is itself named "url" overwrites that entry because it is put
 * afterwards.
 */
fun parseQueryParams(url: String): HashMap<String?, String?> {
    val parse = Uri.parse(url)
    val encodedQuery = parse.encodedQuery
    val queryParameterNames: Set<String>
    if (encodedQuery == null) {
        queryParameterNames = Collections.emptySet()
    } else {
        // Collects the decoded parameter names in query order
        val names = LinkedHashSet<String>()
        var start = 0
        // Each pass takes the text up to the next '&' and the name up to the first '=' inside it,
        // so "a=1&b&a=2" yields names a and b once each; an empty query still adds one empty name
        // because the loop runs at least once.
        do {
            var end = encodedQuery.indexOf('&', start)
            if (end == -1) {
                end = encodedQuery.length
            }
            var separator = encodedQuery.indexOf('=', start)
            if (separator > end || separator == -1) {
                separator = end
            }
            names.add(Uri.decode(encodedQuery.substring(start, separator)))
            start = end + 1
        } while (start < encodedQuery.length)
        queryParameterNames = Collections.unmodifiableSet(names)
    }
    val hashMap = HashMap<String?, String?>()
    // The regex removes everything from "requestSignature=" to the end of the line, so
    // "h?x=1&requestSignature=abc&y=2" is stored as "h?x=1&".
    hashMap.put("url", url.replace("requestSignature=.*".toRegex(), ""))
    val keys = queryParameterNames.iterator()
    while (keys.hasNext()) {
        val key = keys.next()
        hashMap.put(key, parse.getQueryParameter(key))
    }
    return hashMap
}

fun currentTimeSeconds(): Double {
    // Epoch time in seconds with millisecond fraction, e.g. 1500 ms gives 1.5.
    return System.currentTimeMillis() * 1.0E-3
}

fun Q_2.withAnnotations(newAnnotations: Annotations): Q_2 {
    // Compares by reference, so an equal but distinct Annotations object still rebuilds the set.
    if (getAnnotations(this) === newAnnotations) return this
    var result = this
    val value = getAnnotationsAttribute(this)
    if (value != null) {
        // Drops the existing annotations attribute and rebuilds the set only when something was
        // actually removed.
        if (!this.isEmpty()) {
            val list = ArrayList<TypeAttribute<*>>()
            for (item in this) {
                if (item != value) {
                    list.add(item)
                }
            }
            if (list.size != this.count()) {
                result = P_2.create(list)
            }
        }
    }
    // An empty newAnnotations leaves the set stripped of annotations instead of adding an empty
    // attribute.
    if (newAnnotations.iterator().hasNext() || !newAnnotations.isEmpty()) {
        val annotationAttribute = AnnotationsTypeAttribute(newAnnotations)
        val kClassName = AnnotationsTypeAttribute::class.qualifiedName!!
        val index = P_2.getId(kClassName)
        if (!result.contains(annotationAttribute)) {
            if (result.isEmpty()) {
                return P_2.create(listOf(annotationAttribute))
            }
            return P_2.create(result.toList() + annotationAttribute)
        }
    }
    return result
}

fun createAnnotations(annotations: Annotations): Q_2 {
    // Empty annotations map to the shared empty set; otherwise the set holds a single annotations
    // attribute.
    return if (annotations.isEmpty()) P_2.empty else P_2.create(listOf(AnnotationsTypeAttribute(annotations)))
}
