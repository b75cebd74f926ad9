/*
 * Helpers that turn a Ktor URLBuilder into URL text, map Kotlin metadata protobuf enums to
 * descriptor enums, build Ktor TypeInfo, classify fling velocity, load image resources as Compose
 * painters and draw color swatches. URL text is built by appendUrl, which takes the scheme branch
 * first and then the shared authorityString and encodedPathOf pieces; setPathSegments writes paths
 * in the same segment form that encodedPathOf reads back. The painter entry points all funnel into
 * resourcePainter. It reads composition locals for context, configuration, resource-path cache and
 * vector cache, so it must run inside a composition.
 */
package app.ui3

import kotlin.reflect.KType as w_2
import androidx.camera.core.impl.RequestProcessor.Callback as K0_2
import androidx.camera.core.impl.RequestProcessor as M0_2
import androidx.compose.ui.res.ResourceResolutionException
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind as c_2
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility as p_2
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities as q_2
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
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Visibility as f0_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.MemberKind as z
import androidx.compose.ui.graphics.asImageBitmap
import java.io.Serializable
import java.lang.reflect.Type
import kotlin.math.abs
import kotlin.reflect.KClass
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.res.loadVectorResourceInner
import app.core2.WebHosts as a_2
import theme.LocalAppSpacing as LocalSpacing
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.runtime.State
import androidx.compose.animation.core.InfiniteTransition as M_2
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.TwoWayConverter as Q0_2
import androidx.compose.animation.core.VectorConverter
import app.domain.Country as j
import app.domain.ProductionConfig as k_2
import app.domain.QaEnvironment as l_2
import app.domain.CertEnvironment as m_2
import app.domain.DevStackEnvironment as n_2
import app.domain.CustomEnvironment as o_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import androidx.compose.foundation.gestures.snapping.MinFlingVelocityDp
import io.ktor.http.URLBuilder as F_2
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining
import theme.AppTheme

abstract class ComposeHelpers : M0_2 {

    /**
     * Subclasses provide this; nothing in the companion calls it.
     */
    abstract fun resolve(list: List<*>, scope: K0_2): Int

    companion object {
        // ==== URL rendering helpers ====
        @JvmStatic
        fun authorityString(url: F_2): String = buildString {
            val user = url.encodedUser
            val pass = url.encodedPassword
            // The password is written only when a user exists, so user "a", password "b", host "h"
            // and port 8080 under http give "a:b@h:8080".
            if (user != null) {
                append(user)
                if (pass != null) {
                    append(':')
                    append(pass)
                }
                append("@")
            }
            append(url.host)
            val actualPort = url.port
            // Port 0 counts as unset, and a port equal to the scheme's default is left out, so
            // https on 443 renders just the host.
            if (actualPort != 0 && actualPort != url.protocol.defaultPort) {
                append(":")
                append(actualPort.toString())
            }
        }

        @JvmStatic
        fun encodedPathOf(url: F_2): String {
            val segments = url.encodedPathSegments
            // Empty segments mean no path at all, while a single empty segment is the root, so
            // [""] gives "/" and ["x"] gives "x".
            if (segments.isEmpty()) return ""
            if (segments.size == 1) return segments.last().ifEmpty { "/" }
            // Several segments keep any leading empty one, so ["", "a", "b"] joins to "/a/b" with
            // its leading slash.
            return segments.joinToString("/")
        }

        @JvmStatic
        fun appendUrl(url: F_2, builder: StringBuilder) {
            // The scheme name goes first so that each branch below only appends what follows it.
            builder.append(url.protocol.name)

            when (url.protocol.name) {
                "file" -> {
                    val host = url.host
                    val encodedPath = encodedPathOf(url)
                    builder.append("://")
                    builder.append(host)
                    if (!encodedPath.startsWith('/')) builder.append('/')
                    builder.append(encodedPath)
                    return
                }

                "mailto" -> {
                    val userinfo = buildString {
                        val user = url.encodedUser
                        val pass = url.encodedPassword
                        if (user != null) {
                            append(user)
                            if (pass != null) {
                                append(':')
                                append(pass)
                            }
                            append("@")
                        }
                    }
                    val domain = url.host
                    builder.append(":")
                    builder.append(userinfo)
                    builder.append(domain)
                    return
                }
            }

            // Every other scheme, http and https included, falls through to the full authority,
            // path, query and fragment form.
            builder.append("://")
            builder.append(authorityString(url))
            val encodedPath = encodedPathOf(url)
            val queryParameters = url.encodedParameters
            val trailingQuery = url.trailingQuery

            // A blank path adds nothing, and a relative path such as "a" gets a slash so it cannot
            // run into the host.
            if (!encodedPath.isBlank() && !encodedPath.startsWith("/")) builder.append('/')
            builder.append(encodedPath)
            if (!queryParameters.isEmpty() || trailingQuery) builder.append("?")

            // A name with several values repeats once per value, and a name with no values is
            // written bare, so {a:[1,2], b:[]} gives "a=1&a=2&b". Names and values are written
            // exactly as stored, with no escaping here.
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

            // The "#" is written only when there is fragment text, so an empty fragment leaves no
            // dangling marker.
            if (url.encodedFragment.isNotEmpty()) {
                builder.append('#')
                builder.append(url.encodedFragment)
            }
        }

        // ==== URL path helpers ====

        @JvmStatic
        fun setPathSegments(url: F_2, value: String) {
            // This is the inverse of encodedPathOf. Blank text clears the path, "/" becomes [""]
            // for the root, and "/a/b" splits to ["", "a", "b"], whose leading empty segment
            // restores the leading slash.
            url.encodedPathSegments = if (value.isBlank()) {
                emptyList()
            } else if (value == "/") {
                listOf("")
            } else {
                value.split('/').toMutableList()
            }
        }

        // ==== Member kind helpers ====
        @JvmStatic
        fun mapDeclarationKind(kind: z?): c_2 {
            // A null kind or one not listed falls back to DECLARATION instead of failing.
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
            // A null or unlisted visibility falls back to PRIVATE, the narrowest choice.
            return when (visibility) {
                f0_2.PRIVATE -> q_2.PRIVATE
                f0_2.PRIVATE_TO_THIS -> q_2.PRIVATE_TO_THIS
                f0_2.PROTECTED -> q_2.PROTECTED
                f0_2.INTERNAL -> q_2.INTERNAL
                f0_2.PUBLIC -> q_2.PUBLIC
                f0_2.LOCAL -> q_2.LOCAL
                else -> q_2.PRIVATE
            }
        }




        // ==== TypeInfo helpers ====
        @JvmStatic
        fun createTypeInfo(type: w_2?, reifiedType: Type, kClass: KClass<*>): TypeInfo {
            // The argument order differs from this method's own: the class goes first and the
            // nullable KType last.
            return TypeInfo(kClass, reifiedType, type)
        }

        // ==== Channel helpers ====
        @JvmStatic
        suspend fun readBody(channel: io.ktor.utils.io.ByteReadChannel): Serializable =
            channel.readRemaining().readBytes()

        // Returns the direction of a velocity, or 0 while it stays under the threshold.
        @JvmStatic
        fun directionOf(f: Float, density: Density): Int {
            // The dp threshold is converted to pixels with the given density. Because the test is
            // strictly less-than, a speed exactly at the threshold already counts as a fling.
            if (abs(f) < with(density) { MinFlingVelocityDp.toPx() }) return 0
            // Positive velocities map to 1 and all others past the threshold to 2, so the result
            // is 0, 1 or 2.
            return if (f > 0f) 1 else 2
        }

        // ==== Resource helpers ====

        // Loads a vector drawable through the vector cache, any other resource as a bitmap.
        @Composable
        @JvmStatic
        fun resourcePainter(id: Int): Painter {
            val context = LocalContext.current
            // The value is only read, not used; the read ties this composable to the
            // configuration, so a configuration change recomposes it and loads the resource again.
            LocalConfiguration.current
            val resources = context.resources
            // The resolved value carries the resource file path, and an ".xml" suffix is what
            // selects vector loading below.
            val value = LocalResourceIdCache.current.resolveResourcePath(resources, id)
            val path = value.string
            if (path != null && path.endsWith(".xml")) {
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val cache = LocalImageVectorCache.current
                // The key pairs theme and id, so the same vector under another theme is parsed and
                // cached separately.
                val key = ImageVectorCache.Key(theme, id)
                var entry = cache.get(key)
                if (entry == null) {
                    val parser = resources.getXml(id)
                    var next = parser.next()
                    // Skips prolog and whitespace events up to the root element; if the document
                    // ends first, the check below throws.
                    while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                        next = parser.next()
                    }
                    if (next != XmlPullParser.START_TAG) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a root named "vector" is accepted, so other XML drawables such as
                    // shapes or selectors are rejected here.
                    if (parser.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    }
                    // The changing-configuration flags from the resolved value are stored with the
                    // cache entry.
                    entry = loadVectorResourceInner(theme, resources, parser, changingConfigurations)
                    cache.set(key, entry)
                }
                return rememberVectorPainter(entry.imageVector)
            }
            val theme = context.theme
            // The bitmap is decoded once and reused until path, id or theme changes. A drawable
            // that is not a BitmapDrawable fails the cast and is rethrown as
            // ResourceResolutionException naming the path.
            val bitmap: ImageBitmap = remember(path, id, theme) {
                try {
                    (resources.getDrawable(id, null) as BitmapDrawable).bitmap.asImageBitmap()
                } catch (e: Exception) {
                    throw ResourceResolutionException("Error attempting to load resource: $path", e)
                }
            }
            return BitmapPainter(bitmap)
        }

        /** Same as resourcePainter, under the names its callers use (StatusColumnContent, RegionItem, TitledActionButton). */
        @Composable
        @JvmStatic
        fun painterResource(id: Int): Painter = resourcePainter(id)

        /**
         * Another name for resourcePainter with identical behavior.
         */
        @Composable
        @JvmStatic
        fun painter(id: Int): Painter = resourcePainter(id)

        /**
         * Another name for resourcePainter with identical behavior.
         */
        @Composable
        @JvmStatic
        fun loadPainter(id: Int): Painter = resourcePainter(id)

        //<editor-fold desc="Animation">

        @Composable
        @JvmStatic
        fun animateFloat(
            transition: M_2,
            from: Float,
            to: Float,
            spec: InfiniteRepeatableSpec<Float>,
            label: String = "FloatAnimation",
        ): State<Float> = transition.animateValue(from, to, Float.VectorConverter, spec, label)

        @Composable
        @JvmStatic
        fun animateNumber(
            transition: M_2,
            from: Number,
            to: Number,
            typeConverter: Q0_2<Number, AnimationVector1D>,
            spec: InfiniteRepeatableSpec<Number>,
            label: String = "ValueAnimation",
        ): State<Number> {
            // The caller's converter decides how a Number maps to and from the one-dimensional
            // animation vector.
            return transition.animateValue(from, to, typeConverter, spec, label)
        }

        @Composable
        @JvmStatic
        fun rememberTransition(label: String = "InfiniteTransition"): M_2 {
            // remember keeps one transition per call site across recompositions, and run() is
            // called on every composition so the transition keeps advancing while it stays in the
            // tree.
            val transition = remember { M_2(label) }
            transition.run()
            return transition
        }

        //</editor-fold>

        //<editor-fold desc="Color">

        // Packs the value into the high 32 bits, leaving the low half zero.
        @JvmStatic
        fun HexFromU(value: Int): Long = value.toLong() shl 32 or (0L and 0xFFFFFFFFL)

        /**
         * The Long is taken as Compose's packed color bits, not as a 32-bit ARGB int. For sRGB
         * that means ARGB in the high 32 bits, which is the layout HexFromU produces. Padding
         * comes before size, so the spacing surrounds the sized canvas, and the circle fills the
         * smaller side, centered.
         */
        @Composable
        @JvmStatic
        fun ColorSwatch(
            color: Long,
            size: Int
        ) {
            val spacing = LocalSpacing.current
            Canvas(
                modifier = Modifier
                    .padding(spacing.medium)
                    .size(size.dp)
            ) {
                drawCircle(color = Color(color.toULong()))
            }
        }

        @Composable
        @JvmStatic
        fun ColorSwatchSmall(hex: Long) {
            // Draws a 16 dp circle inside the medium padding.
            ColorSwatch(hex, 16)
        }

        @Composable
        @JvmStatic
        fun ColorSwatchLarge(hex: Long) {
            // Draws a 32 dp circle inside the medium padding.
            ColorSwatch(hex, 32)
        }

        @Composable
        @JvmStatic
        fun ButtonContent(modifier: Modifier, checked: Boolean, enabled: Boolean, count: Int) {
            // The Card gets its own full-width, padded modifier with a 1 dp outline border. The
            // caller's modifier is not applied to the card but passed unchanged to
            // ButtonContentBody.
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
            // The corner radius is kept as dp and converted to pixels inside the draw scope, where
            // density is known.
            val radius = spacing.large
            Canvas(
                modifier = modifier.aspectRatio(3.4f)
            ) {
                // The aspect ratio fixes height from width, so a canvas 340 px wide is 100 px
                // tall; the rounded rectangle fills that whole area.
                drawRoundRect(
                    color = Color(color.toULong()),
                    cornerRadius = CornerRadius(radius.toPx())
                )
            }
        }

        //</editor-fold>
    }
}
