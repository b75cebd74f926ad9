package app.config5;

import app.initializers.IndexedInitializer;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Each field wraps its own IndexedInitializer, differing only by index.
 */
public abstract class LazyConstants {
    public static final Lazy primaryConfig = LazyKt.lazy(new IndexedInitializer(25));
    public static final Lazy secondaryConfig = LazyKt.lazy(new IndexedInitializer(26));

    public static String text;
}
