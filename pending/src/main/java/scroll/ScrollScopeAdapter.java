/*
 * Passes ScrollScope deltas to the owning ScrollableStateImpl. It records the direction of each
 * consumed delta in the owner's two direction flags.
 */
package scroll;

import androidx.compose.foundation.gestures.ScrollScope;

public final class ScrollScopeAdapter implements ScrollScope {

    final ScrollableStateImpl owner;

    public ScrollScopeAdapter(ScrollableStateImpl scrollable) {
        this.owner = scrollable;
    }

    @Override
    public final float scrollBy(float pixels) {
        float result = 0.0f;
        // A NaN delta returns 0 and leaves both flags as they were. Otherwise the flags follow the
        // consumed amount: for 12 pixels with 5 consumed, forward becomes true and backward false.
        // Zero consumed sets both flags false.
        if (!Float.isNaN(pixels)) {
            float consumed = ((Number) this.owner.getOnScrollDelta().invoke(Float.valueOf(pixels))).floatValue();
            ScrollableStateImpl.getCanScrollForwardState(this.owner).setValue(Boolean.valueOf(consumed > 0.0f));
            ScrollableStateImpl.getCanScrollBackwardState(this.owner).setValue(Boolean.valueOf(consumed < 0.0f));
            result = consumed;
        }
        return result;
    }
}
