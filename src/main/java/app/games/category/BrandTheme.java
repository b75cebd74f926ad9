package app.games.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.style.StyleToken;
import app.typescale.TypeScale;

import theme.AppColors;
import theme.AppSpacing;
import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The brand theme of the Compose screens: it provides a game category's colour set and type
 * scale to the content through composition locals. A dark theme takes the category's secondary
 * colour set, a light one its primary set (the casino theme's primary set has a white b0 and its
 * secondary set a near-black one).
 */
public final class BrandTheme {
    /** The one theme's spacing (theme.AppTheme), as the account menu reads it through BrandTheme. */
    public static final ProvidableCompositionLocal<AppSpacing> LocalDimensions = AppThemeKt.getLocalAppSpacing();

    /** The one theme's colours (theme.AppTheme), as the account menu reads them through BrandTheme. */
    public static final ProvidableCompositionLocal<AppColors> LocalColors = AppThemeKt.getLocalAppColors();

    /** The colour set in force; without a theme it is the base theme's primary set. */
    public static final ProvidableCompositionLocal<StyleToken> brandLocal =
            CompositionLocalKt.staticCompositionLocalOf(() -> new StyleToken(1));

    /** The type scale in force. */
    public static final ProvidableCompositionLocal<TypeScale> brandStyleLocal =
            CompositionLocalKt.staticCompositionLocalOf(() -> {
                throw new IllegalStateException("No brand type scale provided");
            });

    /** The sizes in force; their values are not in the code, so there is no default. */
    public static final ProvidableCompositionLocal<BrandAssets> brandAssetLocal =
            CompositionLocalKt.staticCompositionLocalOf(() -> {
                throw new IllegalStateException("No brand assets provided");
            });

    /** The text roles in force; like the sizes, they come from whoever provides the local. */
    public static final ProvidableCompositionLocal<BrandTypography> brandTypographyLocal =
            CompositionLocalKt.staticCompositionLocalOf(() -> {
                throw new IllegalStateException("No brand typography provided");
            });

    private BrandTheme() {}

    public static void ProvideBrandTheme(GameCategory category, boolean darkTheme,
            Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(1536372519); // the group key of this composable
        StyleToken colors = darkTheme ? category.secondary : category.primary;
        ProvidedValue<?>[] values = new ProvidedValue<?>[] {
                brandLocal.provides(colors),
                brandStyleLocal.provides(category.style),
        };
        CompositionLocalKt.CompositionLocalProvider(values, (inner, innerChanged) -> {
            content.invoke(inner, innerChanged);
            return Unit.INSTANCE;
        }, restart, 0);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope((again, ignored) -> {
                ProvideBrandTheme(category, darkTheme, content, again,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /** Same as ProvideBrandTheme, under the name the response screens use. */
    public static void wrap(GameCategory category, boolean darkTheme,
            Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
        ProvideBrandTheme(category, darkTheme, content, composer, changed);
    }
}
