package B;

import dagger.internal.Preconditions;

/**
 * Dagger's checks under the name the app's Dagger code uses.
 */
public final class d_2 {
    private d_2() {
    }

    /** A provides-method gave null: throws, else hands the value back. */
    public static <T> T q(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    /** A component builder was not given a required module. */
    public static <T> void o(T requirement, Class<T> type) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }
}
