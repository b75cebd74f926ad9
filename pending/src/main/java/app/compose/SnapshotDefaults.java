/*
 * Singleton holding a default Dispatcher, which ComposableLambdas.createDispatcher creates once at
 * class load.
 */
package app.compose;

import persistent.ComposableLambdas;
import persistent.Dispatcher;

public final class SnapshotDefaults {

    public static final SnapshotDefaults INSTANCE = new SnapshotDefaults();

    public static final Dispatcher DEFAULT_DISPATCHER = ComposableLambdas.createDispatcher();
}
