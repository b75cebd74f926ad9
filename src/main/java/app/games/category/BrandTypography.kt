package app.games.category

import typography.StyledText

/**
 * The text roles of a brand theme that the screens read through BrandTheme.brandTypographyLocal
 * (the fit-for-play status page: its title, body text and footnote). Whoever provides the local
 * takes them from the category's type scale.
 */
class BrandTypography(
    val title: StyledText,
    val body: StyledText,
    val caption: StyledText,
)
