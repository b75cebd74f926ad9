/*
 * A ScrollScope whose scrollBy returns its input. Every delta counts as fully consumed, though
 * nothing moves.
 */
package scroll;

import androidx.compose.foundation.gestures.ScrollScope;

public final class NoOpScrollScope implements ScrollScope {

    public NoOpScrollScope() {
    }

    @Override
    public final float scrollBy(float f) {
        return f;
    }

    /**
     * The int argument is ignored.
     */
    public NoOpScrollScope(int i) {
    }
}
