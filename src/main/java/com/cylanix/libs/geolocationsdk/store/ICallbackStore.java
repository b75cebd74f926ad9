package com.cylanix.libs.geolocationsdk.store;

/**
 * Holds the app's callback; null until the app sets one.
 */
public interface ICallbackStore {
    IGeolocationCallback getCallback();
}
