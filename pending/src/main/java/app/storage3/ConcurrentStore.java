/*
 * Builds one store per instance: a LockedStore with its own lock, a new StoreState, a private
 * monitor object and an empty member set, plus an SdkHelper cache. The static LOCK and registry
 * are shared by all instances but are not used here.
 */
package app.storage3;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jetbrains.annotations.NotNull;

import app.dispatch3.LockedStore;
import app.telemetry.SdkHelper;

public final class ConcurrentStore {
  @NotNull
  public static final ConcurrentStoreCompanion Companion = new ConcurrentStoreCompanion();

  public static final Object LOCK = new Object();

  public static final LinkedHashMap registry = new LinkedHashMap<>();

  public final LockedStore lockedStore;

  public final SdkHelper cache;

  public ConcurrentStore() {
    // The store is guarded by a fair read/write lock.
    LockedStore store = new LockedStore();
    // Fair mode grants the lock to the longest-waiting thread, so a steady run of readers cannot
    // starve a waiting writer.
    store.lock = new ReentrantReadWriteLock(true);
    store.state = new StoreState(null, null, 7);
    store.monitor = new Object();
    // LinkedHashSet keeps members in the order they were added.
    store.members = new LinkedHashSet<>();
    lockedStore = store;
    cache = new SdkHelper(14);
  }
}
