package app.handlers;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a deep-link action of the wallet bridge for the path router (kind 4,
 * WalletBridge.registerHandlers): the router's argument, the destination, goes to the wrapped
 * action and its result comes back.
 */
public final class HandlerAdapter implements Function1<Object, Object> {
    public final Function1 handler;
    public final int kind;

    public HandlerAdapter(Function1<?, ?> handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object destination) {
        return this.handler.invoke(destination);
    }
}
