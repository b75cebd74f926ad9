/*
 * Holds scroll state around a delta function supplied by the caller. Deltas from scroll blocks go
 * through a ScrollScopeAdapter bound to this object, which calls onScrollDelta and updates the
 * direction flags. dispatchRawDelta calls the function directly. The public static accessors let
 * other code reach the private mutex, scope and state holders.
 */
package scroll;

import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScrollableStateImpl implements ScrollState2 {
    @NotNull
    private final MutableState<Boolean> canScrollBackward;
    @NotNull
    private final MutableState<Boolean> canScrollForward;
    @NotNull
    private final n0.Q0_2 mutatorMutex;
    @NotNull
    private final Function1<Float, Float> onScrollDelta;
    /**
     * This flag is only read in this class, so any change must come through
     * getScrollInProgressState.
     */
    @NotNull
    private final MutableState<Boolean> scrollInProgress;
    @NotNull
    private final ScrollScope scrollScope;

    /**
     * onScrollDelta must return a Number, because both the adapter and dispatchRawDelta unbox its
     * result with floatValue().
     */
    public ScrollableStateImpl(Function1 onScrollDelta) {
        this.onScrollDelta = onScrollDelta;
        // The adapter keeps this object and fetches onScrollDelta on each scrollBy, so scroll
        // blocks always use the same function.
        this.scrollScope = new ScrollScopeAdapter(this);
        this.mutatorMutex = new n0.Q0_2();
        // All three flags start from Boolean.FALSE.
        Boolean initial = Boolean.FALSE;
        this.scrollInProgress = M0.v_2.G(2, initial);
        this.canScrollForward = M0.v_2.G(2, initial);
        this.canScrollBackward = M0.v_2.G(2, initial);
    }

    public static final n0.Q0_2 getMutatorMutex(ScrollableStateImpl scrollableState) {
        return scrollableState.mutatorMutex;
    }

    public static final ScrollScope getScrollScope(ScrollableStateImpl scrollableState) {
        return scrollableState.scrollScope;
    }

    public static final MutableState getCanScrollBackwardState(ScrollableStateImpl scrollableState) {
        return scrollableState.canScrollBackward;
    }

    public static final MutableState getCanScrollForwardState(ScrollableStateImpl scrollableState) {
        return scrollableState.canScrollForward;
    }

    public static final MutableState getScrollInProgressState(ScrollableStateImpl scrollableState) {
        return scrollableState.scrollInProgress;
    }

    @Override
    public final boolean isScrollInProgress() {
        return ((Boolean) this.scrollInProgress.getValue()).booleanValue();
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return ((Number) this.onScrollDelta.invoke(Float.valueOf(delta))).floatValue();
    }

    @Override
    public final Object scroll(n0.L0_2 priority, Function2 block, Continuation continuation) {
        Object outcome = CoroutineScopeKt.coroutineScope(new ScrollScopeRunner(this, priority, block, null), continuation);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    public final Function1 getOnScrollDelta() {
        return this.onScrollDelta;
    }
}
