/*
 * Shows the account menu screen. AccountMenuScreenNew collects the view model's menu state and
 * passes it to CrossfadeLoadingContent, which shows LoadingIndicator until the value counts as
 * loaded and then hands off to AccountMenuScreen, imported as ScreenContent. ActionSection draws a
 * separate card with a logo and HTML text, and its logo click is enabled only when the icon has a
 * target.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import app.sybetix.NoTarget
import app.container.TintedContainer
import app.core2.ApplicationResolver
import app.core2.CrossfadeLoadingContent
import app.core2.HTML
import app.core2.cardShadow
import app.screens.AccountMenuScreen as ScreenContent
import app.ui3.UiHelpers
import app.dispatch.IconSize
import app.session4.AccountMenuViewModel
import app.support.AppHelpers
import account.hub.IconLoaded
import app.auth3.ThemeAlpha

/**
 * Screen Composable that observes ViewModel and delegates to ScreenContent.
 */
@Composable
fun AccountMenuScreenNew(
  viewModel: AccountMenuViewModel,
  modifier: Modifier = Modifier,
) {
  // collectAsState turns the flow into Compose State, so this screen recomposes on each new
  // emission; the State object itself is handed on, not a snapshot of its value.
  val state = viewModel.menuItemsState.collectAsState()

  // Only values of type model.MenuItems count as loaded; any other value keeps the loading content
  // in place.
  CrossfadeLoadingContent(
    uiData = state,
    isCurrentValLoaded = { it is model.MenuItems },
    loadingContent = { LoadingIndicator() },
  ) {
    // The content gets the whole view model rather than the collected value.
    ScreenContent(
      modifier = modifier,
      viewModel = viewModel,
    )
  }
}

/**
 * Action section with logo and HTML body text.
 * Logo is clickable when the icon has a target.
 */
@Composable
fun ActionSection(
  iconLoaded: IconLoaded,
  modifier: Modifier,
  onLoadFailed: (app.sybetix.FooterIcon) -> Unit,
) {
  // The non-null assertion throws if icon is null, so callers must pass an IconLoaded whose icon
  // is set.
  val hasTargetUrl = iconLoaded.icon!!.targetUrl != NoTarget
  // The caller's modifier plus outer padding go into cardShadow, so the shadow sits inside those
  // margins. The clip uses the same corner radius before the background is drawn, so the
  // rectangular fill is cut to the rounded shape. The last padding insets the content inside the
  // card.
  Box(
    modifier = cardShadow(
      AppHelpers.dimensions().cardElevation,
      Color.Black,
      modifier
        .fillMaxWidth()
        .padding(
          start = AppHelpers.dimensions().horizontalPadding,
          end = AppHelpers.dimensions().horizontalPadding,
          bottom = AppHelpers.dimensions().cardBottomPadding,
        ),
      RoundedCornerShape(AppHelpers.dimensions().cornerRadius),
    )
      .clip(RoundedCornerShape(AppHelpers.dimensions().cornerRadius))
      .background(AppHelpers.colors().cardBackground, RectangleShape)
      .padding(
        horizontal = AppHelpers.dimensions().horizontalPadding,
        vertical = AppHelpers.dimensions().verticalPadding,
      )
  ) {
    // The logo and the HTML text sit side by side, and the row adds vertical spacing inside the
    // card padding.
    androidx.compose.foundation.layout.Row(
      modifier = Modifier
        .padding(vertical = AppHelpers.dimensions().rowSpacing)
    ) {
      // Logo is only clickable when the icon has a target
      UiHelpers.LogoImage(
        image = iconLoaded.icon.id,
        size = IconSize.XLarge,
        AppHelpers.dimensions().rowSpacing,
        contentDescription = iconLoaded.icon.accessibilityLabel,
        modifier = ApplicationResolver.conditionalClickable(
          modifier = Modifier,
          enabled = hasTargetUrl,
          onClick = { onLoadFailed(iconLoaded.icon) }
        )
      )
      // HTML body text
      iconLoaded.bodyText.HTML(
        testTag = 2131362602,
        textColor = AppHelpers.colors().bodyText,
        textLinkColor = AppHelpers.colors().linkText,
        modifier = Modifier
          .padding(horizontal = AppHelpers.dimensions().horizontalPadding)
          .testTag(TestTag.ACTION)
      )
    }
  }
}

/**
 * Loading state indicator.
 * Used as the loading content in CrossfadeLoadingContent.
 */
@Composable
internal fun LoadingIndicator() {
  Column(
    modifier = Modifier.fillMaxWidth(),
  ) {
    // The top padding reuses the card elevation value rather than the vertical padding used at the
    // bottom.
    TintedContainer(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          start = AppHelpers.dimensions().horizontalPadding,
          top = AppHelpers.dimensions().cardElevation,
          end = AppHelpers.dimensions().horizontalPadding,
          bottom = AppHelpers.dimensions().verticalPadding,
        ),
      color = ThemeAlpha.withAlpha(1.0f, AppHelpers.colors().progressIndicator),
    ) {
      CircularProgressIndicator()
    }
  }
}
