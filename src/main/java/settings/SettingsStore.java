/*
 * Defines a string-keyed settings store with readiness and emptiness checks, a transaction method
 * that takes a two-argument block, and a shared Companion.
 */
package settings;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface SettingsStore {
    @NotNull
    CoreConfigLoader Companion = CoreConfigLoader.INSTANCE;

    void transaction(Function2 block);

    boolean isReady();

    Set entries();

    String get(String key);

    boolean isEmpty();
}
