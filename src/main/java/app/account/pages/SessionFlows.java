/*
 * Two lazily created values, built on first access: flowComplete yields Capability "flow-complete"
 * with {"complete"}, and flowNew yields "account-session" with {"new"}.
 */
package app.account.pages;

import braze.callbacks.BrazeDefaultCallable;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SessionFlows {
    public static final Lazy flowComplete;
    public static final Lazy flowNew;
    static {
        flowComplete = LazyKt.lazy(new BrazeDefaultCallable(25));
        flowNew = LazyKt.lazy(new BrazeDefaultCallable(26));
    }
}
