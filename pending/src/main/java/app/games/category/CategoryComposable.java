/*
 * Packages one of two composable calls as a two-argument function that a Compose host invokes with
 * a Composer and an Integer. The constructor used fixes the kind: kind 0 wraps content in the
 * brand theme for a game category, and kind 1 draws a wallet row of a label and a value.
 */
package app.games.category;

import app.compose.ComposeNodeUtils;
import app.composable.ComposableFunction;
import app.screens.WalletComposables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryComposable implements Function2 {
    /**
     * Either 0 or 1. For kind 0, subject and payload hold a GameCategory and a ComposableFunction;
     * for kind 1 they hold two Strings.
     */
    public final int kind;
    public final boolean enabled;
    public final Object subject;
    public final Object payload;

    public CategoryComposable(GameCategory category, boolean enabled, ComposableFunction content, int changed) {
        this.kind = 0;
        this.subject = category;
        this.enabled = enabled;
        this.payload = content;
    }

    public CategoryComposable(String label, int changed, String value, boolean enabled) {
        this.kind = 1;
        this.subject = label;
        this.payload = value;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                GameCategory category = (GameCategory) this.subject;
                ComposableFunction content = (ComposableFunction) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeNodeUtils.updateChangedFlags(385);
                BrandTheme.ProvideBrandTheme(category, enabled, content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                String label = (String) this.subject;
                String value = (String) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeNodeUtils.updateChangedFlags(1);
                WalletComposables.InfoRow(label, value, enabled, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
