package settings;

import java.util.Set;

/**
 * Interface for a class capable of updating / retrieving settings key values.
 */
public interface SettingsEditor {

    /**
     * Takes an Iterable so that one key can receive several values.
     */
    void putValues(String key, Iterable value);

    Set entries();
}
