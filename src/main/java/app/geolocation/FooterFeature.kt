/*
 * Supplies a footer fragment and fixed placeholder values to the feature interfaces it implements,
 * and parses footer configuration from JSON. The instance methods return constants or empty
 * values, except createModelLoader, which wraps a reader-built component in a StreamLoader. The
 * companion functions keep no state: the two enum parsers search integer codes for a matching JSON
 * name, and parseFooter builds a Footer and its FooterIcon from a nested object.
 */
package app.geolocation

import androidx.customview.widget.d_2
import androidx.fragment.app.Fragment
import app.sybetix.Footer
import app.sybetix.FooterIcon
import app.sybetix.NoTarget
import app.sybetix.Path as Path2
import app.geolocation.ImageWrapper
import app.enumswitch.FooterFragment
import dataloading.ContextCallback
import dataloading.CoreConfigReader
import dataloading.DataLoader
import dataloading.SourceModel
import features.FeatureSpec
import java.io.InputStream
import mapping.EnumJsonMapper
import model.Platform
import navigation.EventListener2
import org.json.JSONObject
import streamloading.StreamLoader
import util.IntRangeUtils

class FooterFeature : WalletFacade, FeatureSpec, ImageWrapper, ContextCallback, d_2, EventListener2, locationapi.FooterFeatureApi {
    override fun create(): Fragment = FooterFragment()

    override fun getItems(): ArrayList<Any> = ArrayList()

    override fun getSortOrder(): Int = 1

    override fun getDisplayMode(): Int = 1

    override fun getTitle(): String = ""

    override fun getSubtitle(): String = ""

    override fun getDescription(): String = ""

    override fun getActionLabel(): String = ""

    override fun getPlatform(): Platform = Platform.MOBILE

    override fun getFooterId(): String = ""

    /**
     * The reader is asked for a component for the SourceModel and InputStream pair, and whatever
     * it returns goes straight into the StreamLoader.
     */
    override fun createModelLoader(factory: CoreConfigReader): DataLoader =
        StreamLoader(
            factory.build(
                SourceModel::class.java,
                InputStream::class.java
            )
        )

    override fun getIconUrl(): String = ""

    override fun getTargetUrl(): String = ""

    override fun getAccessibilityLabel(): String = ""

    companion object {
        /**
         * Returns the first code whose footerStyleToJson name equals the input; first throws
         * NoSuchElementException when nothing matches, so an unknown name is never turned into a
         * default.
         */
        @JvmStatic
        fun parseFooterStyle(jsonString: String): Int =
            IntRangeUtils.values(4).first { EnumJsonMapper.footerStyleToJson(it) == jsonString }

        @JvmStatic
        fun parseFooterAlignment(jsonString: String): Int =
            IntRangeUtils.values(4).first { EnumJsonMapper.footerAlignmentToJson(it) == jsonString }

        /**
         * Missing footer, id, icon, item, item id or text makes the get calls throw JSONException,
         * while the target, accessibility label and modal title fall back to empty or null.
         */
        @JvmStatic
        fun parseFooter(json: JSONObject): Footer {
            val footer = json.getJSONObject("footer")
            val id = footer.getString("id")

            val icon = footer.getJSONObject("icon")
            val targetUrl = icon.optJSONObject("target_url")?.optString("path")
            val lottieRes = icon.getJSONObject("item")
            val iconId = lottieRes.getString("id")
            val accessibilityLabel = lottieRes.optString("accessibility_label")
            // A missing target_url gives null and a missing path gives an empty string, so both,
            // like a path of only spaces, yield NoTarget; a path such as /promo becomes Path2.
            val iconTarget =
                if (targetUrl == null || targetUrl.isBlank()) NoTarget else Path2(
                    targetUrl,
                )
            val modalTitle = icon.optString("modal_title", "")

            val text = footer.getString("text")

            return Footer(
                id = id, text = text, icon = FooterIcon(
                    iconId,
                    accessibilityLabel,
                    iconTarget,
                    modalTitle,
                )
            )
        }
    }
}
