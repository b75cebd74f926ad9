package app.ui3

import Af.w_2
import D.K0_2
import D.M0_2
import F.r_2
import Jf.c_2
import Jf.p_2
import Jf.q_2
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import dg.f0_2
import dg.z
import e1.g_2
import java.io.Serializable
import java.lang.reflect.Type
import kotlin.math.abs
import kotlin.reflect.KClass
import app.compose.util.i_2
import app.core2.WebHosts as a_2
import locals.LocalSpacing
import m0.G_2
import m0.M_2
import m0.N_2
import m0.P_2
import m0.Q0_2
import m0.j1_2
import app.domain.Country as j
import app.domain.ProductionConfig as k_2
import app.domain.QaEnvironment as l_2
import app.domain.CertEnvironment as m_2
import app.domain.DevStackEnvironment as n_2
import app.domain.CustomEnvironment as o_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import r0.e_2
import r0.s_2
import se.F_2
import theme.AppTheme

abstract class ComposeHelpers : M0_2 {

    abstract fun resolve(list: List<*>, scope: K0_2): Int

    companion object {
        @JvmStatic
        fun regionOf(source: a_2): j {
            // There is no else branch, so each new subtype of a_2 has to be listed here before
            // this compiles.
            return when (source) {
                is n_2 -> j.USA
                is o_2 -> j.USA
                is k_2 -> j.USA
                is m_2 -> j.USA
                is l_2 -> j.USA
            }
        }

        // ==== URL rendering helpers ====
        @JvmStatic
        fun authorityString(url: F_2): String = buildString {
            val user = url.e
            val pass = url.f
            if (user != null) {
                append(user)
                if (pass != null) {
                    append(':')
                    append(pass)
                }
                append("@")
            }
            append(url.b_3)
            val actualPort = url.c
            // The port is left out when it is 0 or equals url.a.b. For example, host "h" with port
            // 8080 gives "h:8080".
            if (actualPort != 0 && actualPort != url.a.b) {
                append(":")
                append(actualPort.toString())
            }
        }

        @JvmStatic
        fun encodedPathOf(url: F_2): String {
            val segments = url.h
            if (segments.isEmpty()) return ""
            // A single empty segment stands for the root and becomes "/". For example, ["a"] gives
            // "a" and [""] gives "/".
            if (segments.size == 1) return segments.last().ifEmpty { "/" }
            // A leading empty segment keeps the leading slash, so ["", "a", "b"] gives "/a/b".
            return segments.joinToString("/")
        }

        @JvmStatic
        fun appendUrl(url: F_2, builder: StringBuilder) {
            builder.append(url.a.a)

            when (url.a.a) {
                "file" -> {
                    val host = url.b_3
                    val encodedPath = encodedPathOf(url)
                    builder.append("://")
                    builder.append(host)
                    if (!encodedPath.startsWith('/')) builder.append('/')
                    builder.append(encodedPath)
                    return
                }

                "mailto" -> {
                    val userinfo = buildString {
                        val user = url.e
                        val pass = url.f
                        if (user != null) {
                            append(user)
                            if (pass != null) {
                                append(':')
                                append(pass)
                            }
                            append("@")
                        }
                    }
                    val domain = url.b_3
                    // mailto writes only ":", the user info and the domain. Path, query and
                    // fragment are never written.
                    builder.append(":")
                    builder.append(userinfo)
                    builder.append(domain)
                    return
                }
            }

            builder.append("://")
            builder.append(authorityString(url))
            val encodedPath = encodedPathOf(url)
            val queryParameters = url.i
            val trailingQuery = url.d

            // A slash is inserted only before a non-blank path that lacks one, so an empty path
            // adds nothing after the authority.
            if (!encodedPath.isBlank() && !encodedPath.startsWith("/")) builder.append('/')
            builder.append(encodedPath)
            // url.d alone also writes "?", even when no parameters follow.
            if (!queryParameters.b_3.isEmpty() || trailingQuery) builder.append("?")

            // A name with no values is written bare. Repeated values repeat the name, so a=[1, 2]
            // and b=[] give "a=1&a=2&b".
            queryParameters.entries().flatMap { (name, values) ->
                if (values.isEmpty()) listOf(name to null)
                else values.map { name to it }
            }.joinTo(builder, "&") {
                val (name, value) = it
                if (value == null) {
                    "$name"
                } else {
                    "$name=$value"
                }
            }

            if (url.g.isNotEmpty()) {
                builder.append('#')
                builder.append(url.g)
            }
        }

        // ==== URL path helpers ====

        @JvmStatic
        fun setPathSegments(url: F_2, value: String) {
            url.h = if (value.isBlank()) {
                emptyList()
            } else if (value == "/") {
                se.G_2.a
            } else {
                // "/a/b" splits to ["", "a", "b"], and encodedPathOf joins that back to "/a/b".
                value.split('/').toMutableList()
            }
        }

        // ==== Member kind helpers ====
        @JvmStatic
        fun mapDeclarationKind(kind: z?): c_2 {
            return when (kind) {
                z.DECLARATION -> c_2.DECLARATION
                z.FAKE_OVERRIDE -> c_2.FAKE_OVERRIDE
                z.DELEGATION -> c_2.DELEGATION
                z.SYNTHESIZED -> c_2.SYNTHESIZED
                else -> c_2.DECLARATION
            }
        }


        // ==== Visibility helpers ====

        @JvmStatic
        fun mapVisibility(visibility: f0_2?): p_2 {
            return when (visibility) {
                f0_2.PRIVATE -> q_2.a
                f0_2.PRIVATE_TO_THIS -> q_2.b
                f0_2.PROTECTED -> q_2.c
                f0_2.INTERNAL -> q_2.d
                f0_2.PUBLIC -> q_2.e
                f0_2.LOCAL -> q_2.f
                else -> q_2.a
            }
        }




        // ==== TypeInfo helpers ====
        @JvmStatic
        fun createTypeInfo(type: w_2?, reifiedType: Type, kClass: KClass<*>): ze.a_2 {
            return ze.a_2(type, reifiedType, kClass)
        }

        // ==== Channel helpers ====
        @JvmStatic
        suspend fun readBody(channel: io.ktor.utils.io.r_2): Serializable =
            l3.H_2.A0((channel as io.ktor.utils.io.n_2).v())

        // Returns the direction of a velocity, or 0 while it stays under the threshold.
        @JvmStatic
        fun directionOf(f: Float, density: Density): Int {
            // A value exactly at the threshold counts as movement and does not return 0.
            if (abs(f) < density.J0(s_2.a)) return 0
            return if (f > 0f) e_2.a else e_2.b
        }

        // ==== Resource helpers ====

        // Loads a vector drawable through the vector cache, any other resource as a bitmap.
        @Composable
        @JvmStatic
        fun resourcePainter(id: Int): Painter {
            val context = LocalContext.current
            // This is read only so that a configuration change recomposes the composable and looks
            // the resource up again.
            LocalConfiguration.current
            val resources = context.resources
            val value = LocalResourceIdCache.current.b(resources, id)
            val path = value.string
            if (path != null && path.endsWith(".xml")) {
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val cache = LocalImageVectorCache.current
                // The cache key is theme plus id, so each theme parses the XML once and later
                // calls reuse the cached entry.
                val key = y1.c_2(theme, id)
                var entry = cache.b(key)
                if (entry == null) {
                    val parser = resources.getXml(id)
                    var next = parser.next()
                    while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                        next = parser.next()
                    }
                    // The loop also stops at END_DOCUMENT, so a file with no start tag ends up
                    // here.
                    if (next != XmlPullParser.START_TAG) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Any other ".xml" resource, such as one whose root tag is not "vector", is
                    // rejected here rather than loaded as a bitmap.
                    if (parser.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    }
                    entry = i_2.p(theme, resources, parser, changingConfigurations)
                    cache.d(key, entry)
                }
                return rememberVectorPainter(entry.b())
            }
            val theme = context.theme
            // The bitmap is decoded again only when path, id or theme changes.
            val bitmap: ImageBitmap = remember(path, id, theme) {
                try {
                    // A drawable that is not a BitmapDrawable fails this cast. The error is
                    // rethrown as r_2 with the resource path.
                    g_2((resources.getDrawable(id, null) as BitmapDrawable).bitmap)
                } catch (e: Exception) {
                    throw r_2(11, "Error attempting to load resource: $path", e)
                }
            }
            return BitmapPainter(bitmap)
        }

        //<editor-fold desc="Animation">

        @Composable
        @JvmStatic
        fun animateFloat(
            transition: M_2,
            from: Float,
            to: Float,
            spec: m0.F_2,
            label: String = "FloatAnimation",
        ): G_2 = animateNumber(transition, from, to, j1_2.a, spec, label)

        @Composable
        @JvmStatic
        fun animateNumber(
            transition: M_2,
            from: Number,
            to: Number,
            typeConverter: Q0_2,
            spec: m0.F_2,
            label: String = "ValueAnimation",
        ): G_2 {
            // The animatable is created once. Later from, to, typeConverter or label values do not
            // replace it.
            val animatable = remember {
                G_2(transition, from, to, typeConverter, spec, label)
            }
            val update = remember(spec) { N_2(from, animatable, to, spec) }
            // SideEffect runs the update after every successful composition.
            SideEffect(update)
            // Registers the animation with the transition while it stays in composition.
            val register = remember(transition) { P_2(transition, animatable) }
            DisposableEffect(animatable, register)
            return animatable
        }

        @Composable
        @JvmStatic
        fun rememberTransition(label: String = "InfiniteTransition"): M_2 {
            val transition = remember { M_2(label) }
            // This runs on every composition, not only the first.
            transition.e()
            return transition
        }

        //</editor-fold>

        //<editor-fold desc="Color">

        // Packs the value into the high 32 bits, leaving the low half zero.
        @JvmStatic
        fun HexFromU(value: Int): Long = value.toLong() shl 32 or (0L and 0xFFFFFFFFL)

        @Composable
        @JvmStatic
        fun ColorSwatch(
            color: Long,
            size: Int
        ) {
            val spacing = LocalSpacing.current
            // Padding comes before size, so the circle is size.dp across and the padding is added
            // around it.
            Canvas(
                modifier = Modifier
                    .padding(spacing.medium)
                    .size(size.dp)
            ) {
                // color must already be in that packed form, such as the result of HexFromU, not a
                // plain ARGB value.
                drawCircle(color = Color(color.toULong()))
            }
        }

        @Composable
        @JvmStatic
        fun ColorSwatchSmall(hex: Long) {
            ColorSwatch(hex, 16)
        }

        @Composable
        @JvmStatic
        fun ColorSwatchLarge(hex: Long) {
            ColorSwatch(hex, 32)
        }

        @Composable
        @JvmStatic
        fun ButtonContent(modifier: Modifier, checked: Boolean, enabled: Boolean, count: Int) {
            Card(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        start = AppTheme.spacing.medium,
                        end = AppTheme.spacing.medium,
                        top = AppTheme.spacing.extraSmall,
                        bottom = AppTheme.spacing.small,
                    ),
                border = BorderStroke(1.dp, AppTheme.colors.outline),
            ) {
                // The caller's modifier goes to the body. The Card always fills the width with
                // fixed padding.
                ButtonContentBody(modifier, count, checked, enabled)
            }
        }

        @Composable
        @JvmStatic
        fun ColorSwatchPadded(
            color: Long,
            modifier: Modifier
        ) {
            val spacing = LocalSpacing.current
            val radius = spacing.large
            Canvas(
                modifier = modifier.aspectRatio(3.4f)
            ) {
                drawRoundRect(
                    color = Color(color.toULong()),
                    cornerRadius = CornerRadius(radius.toPx())
                )
            }
        }

        //</editor-fold>
    }
}
