/*
 * Base of the game categories: each holds a primary and a secondary StyleToken and a TypeScale,
 * all fixed at construction.
 */
package app.games.category;

import app.style.StyleToken;
import app.typescale.TypeScale;

public abstract class GameCategory {
    public final StyleToken primary;
    public final StyleToken secondary;
    public final TypeScale style;

    public GameCategory(StyleToken primary, StyleToken secondary, TypeScale style) {
        this.primary = primary;
        this.secondary = secondary;
        this.style = style;
    }
}
