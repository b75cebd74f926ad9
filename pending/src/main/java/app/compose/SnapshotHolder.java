/*
 * Interface whose Companion field refers to the SnapshotDefaults singleton.
 */
package app.compose;

import org.jetbrains.annotations.NotNull;

public interface SnapshotHolder {

    @NotNull
    SnapshotDefaults Companion = SnapshotDefaults.INSTANCE;
}
