/*
 * Builds one shared BuiltIns subclass instance during class loading, backed by its own named
 * StorageManager, and reports the DEFAULT declaration filter.
 */
package app.builtins;

import org.jetbrains.annotations.NotNull;

import Platform.BuiltIns;
import Storage.StorageManager;
import app.reflect.DeclarationFilters;
import app.reflect.ReferenceMatcher;

public final class FallbackBuiltIns extends BuiltIns {

    @NotNull
    public static final Companion Companion = new Companion();

    public static final FallbackBuiltIns instance;

    @Override
    public ReferenceMatcher getDeclarationFilter() {
        return DeclarationFilters.DEFAULT;
    }

    public FallbackBuiltIns(StorageManager storageManager) {
        super(storageManager);
    }

    static {
        FallbackBuiltIns builtIns = new FallbackBuiltIns((new StorageManager("FallbackBuiltIns")));
        // initialize() runs before the instance is published, so readers of instance never see it
        // uninitialized.
        builtIns.initialize();
        instance = builtIns;
    }
}
