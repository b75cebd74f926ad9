package app.compose;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PreconditionsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers that the compiled composables call: the changed-flag update of a restart lambda,
 * the invalid-applier report, the node property setter of an emitted layout node and the three
 * snapshot equality policies. Each hands on to the Compose runtime.
 */
public final class ComposeNodeUtils {
    private static final PolicyEquivalence REFERENTIAL = (a, b) -> a == b;
    private static final PolicyEquivalence STRUCTURAL = (a, b) -> Intrinsics.areEqual(a, b);
    private static final PolicyEquivalence NEVER_EQUAL = (a, b) -> false;

    private ComposeNodeUtils() {}

    /** The changed flags a restart lambda passes on when it calls its composable again. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Same as updateChangedFlags, under the name some lambdas use. */
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Throws: a node is emitted while the composer has no applier of the expected type. */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /** Same as invalidApplier. */
    public static void reportInvalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /**
     * Sets one property of the node being emitted: on first insertion, or when the value differs
     * from the one remembered, the value is remembered and the setter is applied to the node.
     */
    public static <T, V> void update(Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Same as update. */
    public static <T, V> void setProperty(Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> block) {
        update(composer, value, block);
    }

    /** Throws IllegalStateException with the message. */
    public static void throwUnexpected(String message) {
        PreconditionsKt.throwIllegalStateException(message);
    }

    /** Values are equal when they are the same object. */
    public static PolicyEquivalence referentialPolicy() {
        return REFERENTIAL;
    }

    /** Values are equal when equals says so. */
    public static PolicyEquivalence structuralPolicy() {
        return STRUCTURAL;
    }

    /** No two values are equal, so every write counts as a change. */
    public static PolicyEquivalence neverEqualPolicy() {
        return NEVER_EQUAL;
    }
}
