/*
 * Kotlin Function0 that, on each invoke, builds a value from a SessionCacheKeys according to the
 * kind fixed at construction. Kind 0 resolves ICoreConfig from the core service registry and
 * returns its context, throwing IllegalArgumentException when either is missing. Every other kind
 * takes the context from the state lazy and opens the "RGAlraDorStorage" shared preferences with
 * mode 0, the private mode.
 */
package app.context;

import android.content.Context;

import app.config7.CoreConfig;
import app.domain.ICoreConfig;
import ioc.ServiceRegistry;

import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {
    /** 0 supplies the configured context; any other value supplies the reality-check preferences. */
    public final int kind;
    public final SessionCacheKeys keys;

    public ContextSupplier(SessionCacheKeys sessionCacheKeys, int i) {
        this.kind = i;
        this.keys = sessionCacheKeys;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SessionCacheKeys sessionCacheKeys = this.keys;
        switch (i) {
            case 0:
                ICoreConfig coreConfig = (ICoreConfig) ((ServiceRegistry) sessionCacheKeys.getCoreIoc()).resolve(ICoreConfig.class);
                Context context = null;
                if (coreConfig != null) {
                    context = ((CoreConfig) coreConfig).getContext();
                }
                // A null coreConfig also ends here, so a missing config and a missing context
                // raise the same error.
                if (context == null) {
                    throw new IllegalArgumentException("Please make sure to set context on ICoreConfig");
                }
                return context;
            default:
                return ((Context) sessionCacheKeys.getStateLazy().getValue()).getSharedPreferences("RGAlraDorStorage", 0);
        }
    }
}
