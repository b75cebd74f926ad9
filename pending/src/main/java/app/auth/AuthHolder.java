/*
 * Holds shared auth state: a companion instance, a lazily created log delegate, a ProfileResolver
 * field, an initialized flag and a lock object.
 */
package app.auth;

import app.evreren.ProfileResolver;
import kotlin.Lazy;
import kotlin.LazyKt;
import factory.ProviderFactory;

import org.jetbrains.annotations.NotNull;

public final class AuthHolder {

    @NotNull
    public static final AuthHolderCompanion Companion = new AuthHolderCompanion();
    public static final Lazy log$delegate = LazyKt.lazy(new ProviderFactory(4));
    public ProfileResolver state;
    /**
     * Volatile, so a write on one thread is visible to reads on other threads.
     */
    public volatile boolean initialized;
    public final Object lock = new Object();
}
