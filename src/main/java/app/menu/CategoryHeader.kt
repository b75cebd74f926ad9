/*
 * Renders one menu row in Compose: an optional leading icon, a one-line label, and either an alert
 * icon or an expand/collapse icon at the end, with a product-specific background behind VIP rows.
 * renderItem keeps a mutable int state holding the measured pixel width of the expand/collapse
 * icon. The icon writes it through onSizeChanged and drawCategoryBackground reads it to keep the
 * background image clear of the icon. The state starts at zero, so the padding is only correct
 * once the icon has been measured and the background recomposes.
 */
package app.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.R
import expand.ExpandCollapseIcon
import icons.MenuIcon
import icons.TintedIcon
import account.hub.ExpansionState
import account.hub.MenuItemState
import modifiers.menuItemClickable
import app.dispatch.IconSize
import app.adapters.TextRenderer.render as AppText
import theme.LocalColors
import theme.LocalDimensions
import theme.LocalTypography

@Composable
fun renderItem(
    state: MenuItemState,
    isExpanded: Boolean,
    modifier: Modifier
) {
    // Measured width of the expand/collapse icon, keeps the VIP background image clear of it
    val endInset = remember { mutableIntStateOf(0) }
    // The Box stacks its children, so the background is drawn first and the Row paints over it.
    Box {
        if (state.isVip) {
            drawCategoryBackground(endInset, state.vipProduct)
        }

        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            val icon = state.leadingIcon
            // A non-VIP row hides its leading icon while expanded; a VIP row shows it in both
            // states, provided the icon string is non-empty.
            if (!icon.isNullOrEmpty() && (!isExpanded || state.isVip)) {
                MenuIcon(
                    icon,
                    true,
                    IconSize.XLarge,
                    LocalDimensions.current.iconSize,
                    contentDescription = stringResource(
                        R.string.icon_content_description,
                        state.label
                    )
                )
            }

            val textColor = if (state.isVip) {
                LocalColors.current.vipContent
            } else {
                LocalColors.current.textPrimary
            }
            drawLabel(
                label = state.label,
                flavorString = state.tint,
                textColor = textColor,
                modifier = Modifier.weight(1f)
            )

            // Null and empty children both count as having no children.
            val hasChildren = state.children?.isNotEmpty() == true

            // For example, a row with three children and isExpanded false gets PARENT_COLLAPSED,
            // while a row with no children gets null and shows no expand/collapse icon.
            val expansionState = when {
                !hasChildren -> null
                isExpanded -> ExpansionState.PARENT_EXPANDED
                else -> ExpansionState.PARENT_COLLAPSED
            }

            when {
                // A pre-alert wins over the expand/collapse icon. In that case nothing writes
                // endInset, so it keeps its last value, which is zero unless the icon was measured
                // earlier.
                state.preAlert != null -> {
                    // Only the "linkDestructiveBase" tint picks a colour here; any other tint
                    // passes Color.Unspecified.
                    val alertColor = if (state.tint == "linkDestructiveBase") LocalColors.current.linkDestructive else null
                    TintedIcon(
                        state.trailingIcon.orEmpty(),
                        null,
                        tint = alertColor ?: Color.Unspecified,
                        contentDescription = stringResource(
                            R.string.icon_content_description,
                            state.label
                        )
                    )
                }
                expansionState != null -> {
                    val expandCollapseColor = if (state.isVip) {
                        LocalColors.current.vipContent
                    } else {
                        LocalColors.current.iconPrimary
                    }
                    // onSizeChanged stores the icon's width in pixels, which
                    // drawCategoryBackground turns into end padding.
                    ExpandCollapseIcon(
                        expansionState,
                        state.label,
                        expandCollapseColor,
                        Modifier
                            .onSizeChanged { endInset.intValue = it.width }
                            .menuItemClickable(state.hasLightBackground) {}
                    )
                }
                else -> Unit
            }
        }
    }
}

@Composable
fun drawLabel(
    label: String,
    flavorString: String?,
    textColor: Color,
    modifier: Modifier
) {
    // Only the "linkDestructiveBase" flavour overrides the caller's colour; any other value,
    // including null, keeps textColor.
    val customTextColor = if (flavorString == "linkDestructiveBase") {
        LocalColors.current.linkDestructive
    } else {
        null
    }

    // The label is limited to one line and ends in an ellipsis when cut off. The weight modifier
    // passed in lets it shrink so the end icons keep their space.
    AppText(
        label,
        modifier,
        customTextColor ?: textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalTypography.current.label
    )
}

@Composable
fun BoxScope.drawCategoryBackground(
    endInset: MutableIntState,
    flavorString: String?
) {
    // matchParentSize sizes the background to the Box after the Row is measured, so the background
    // never makes the row larger.
    val categoryBackgroundModifier = Modifier.matchParentSize()

    // Sportsbook and casino use the gradients defined below; every other value, including null,
    // uses the theme's VIP background.
    val background = when (flavorString) {
        "sportsbook" -> sportsbookBackgroundGradient
        "casino" -> casinoBackgroundGradient
        else -> LocalColors.current.vipBackground
    }

    Box(
        modifier = categoryBackgroundModifier.background(
            brush = background,
            shape = RoundedCornerShape(LocalDimensions.current.cornerRadius)
        ),
        contentAlignment = Alignment.CenterEnd
    ) {
        // The plain drawable layer is drawn only for products without a gradient, on top of the
        // brush and under the foreground image.
        val drawableId = when (flavorString) {
            "sportsbook" -> null
            "casino" -> null
            else -> R.drawable.vipbar_background
        }

        // Plain background layer, only for products without their own gradient
        drawableId?.let {
            val cachedImagePainter = painterResource(drawableId)
            Image(
                painter = cachedImagePainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Inside,
            )
        }

        // A foreground image is always drawn, chosen per product, with the generic VIP image as
        // the fallback.
        val cachedImagePainter = painterResource(
            when (flavorString) {
                "sportsbook" -> R.drawable.vipbar_sportsbook_background_image
                "casino" -> R.drawable.vipbar_casino_background_image
                else -> R.drawable.vipbar_background_image
            }
        )

        // The pixel width is converted to dp and the theme spacing is added. For example, 48 px at
        // density 2 gives 24 dp plus spacing.
        val endPadding = with(LocalDensity.current) {
            endInset.intValue.toDp()
        } + LocalDimensions.current.spacing

        // ContentScale.Inside only scales down, never up, and CenterEnd alignment places the image
        // just before the padded icon area.
        Image(
            painter = cachedImagePainter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(end = endPadding),
            contentScale = ContentScale.Inside,
        )
    }
}

/**
 * The getter builds a new Brush on every read. It runs left to right from black through
 * increasingly light blues, with most of the change between the 0.3 and 0.7 stops.
 */
private val sportsbookBackgroundGradient: Brush
    get() = Brush.horizontalGradient(
        Pair(0f, Color(0xFF000000)),
        Pair(0.025f, Color(0xFF01030B)),
        Pair(0.3f, Color(0xFF05143A)),
        Pair(0.7f, Color(0xFF081E57)),
        Pair(1f, Color(0xFF0A2262)),
    )

/**
 * The gradient goes from grey at the start to near-black at 90% of the width; the last 10% stays
 * the final colour.
 */
private val casinoBackgroundGradient: Brush
    get() = Brush.horizontalGradient(
        Pair(0f, Color(0xFF6F767A)),
        Pair(0.9f, Color(0xFF04090D))
    )
