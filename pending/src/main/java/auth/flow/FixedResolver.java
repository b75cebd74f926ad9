/*
 * Serves two unrelated roles through one set of three fields, chosen by the constructor used.
 * Built with a delay, URL and vfp, it is a test Resolver that records a test outcome on the auth
 * state and returns the fixed URL. Built with a capture holder, priority level and timestamp, it
 * is a CameraCaptureResultHolder that forwards each query to the wrapped holder when there is one
 * and otherwise answers with fixed defaults.
 */
package auth.flow;

import camera.PriorityLevel;
import camera.LocationAccuracy;
import camera.ConnectionState;
import camera.SignalQuality;
import camera.CameraCaptureResultHolder;

import app.auth2.AuthState;

import app.connection.ImageReaderSource;

public final class FixedResolver implements Resolver, CameraCaptureResultHolder {
    /**
     * Holds the returned URL String in resolver mode, or the wrapped holder, possibly null, in
     * camera mode.
     */
    public final Object delegate;
    public final long time;
    /**
     * Holds the vfp String or the PriorityLevel, depending on the constructor.
     */
    public final Object value;

    public FixedResolver(long delay, String url, String vfp) {
        this.delegate = url;
        this.time = delay;
        this.value = vfp;
    }

    public FixedResolver(CameraCaptureResultHolder cameraCaptureResultHolder, PriorityLevel priorityLevel, long timestamp) {
        this.delegate = cameraCaptureResultHolder;
        this.value = priorityLevel;
        this.time = timestamp;
    }

    @Override // auth.flow.Resolver
    public String resolve(ImageReaderSource imageReaderSource, AuthState authState) {
        authState.failureReason = "test";
        authState.detail = (String) this.value;
        long delay = this.time;
        // A zero or negative delay returns at once; a positive delay blocks the calling thread for
        // that many milliseconds.
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // An interrupt cuts the sleep short and restores the flag, and the URL is still
                // returned.
                Thread.currentThread().interrupt();
            }
        }
        return (String) this.delegate;
    }

    @Override // camera.CameraCaptureResultHolder
    public PriorityLevel getPriorityLevel() {
        return (PriorityLevel) this.value;
    }

    @Override // camera.CameraCaptureResultHolder
    public int getStatus() {
        CameraCaptureResultHolder cameraCaptureResultHolder = (CameraCaptureResultHolder) this.delegate;
        // The camera getters assume camera mode: in resolver mode delegate is a String and this
        // cast throws ClassCastException.
        if (cameraCaptureResultHolder != null) {
            return cameraCaptureResultHolder.getStatus();
        }
        return 1;
    }

    @Override // camera.CameraCaptureResultHolder
    public long getTimestamp() {
        CameraCaptureResultHolder cameraCaptureResultHolder = (CameraCaptureResultHolder) this.delegate;
        if (cameraCaptureResultHolder != null) {
            return cameraCaptureResultHolder.getTimestamp();
        }
        long timestamp = this.time;
        // A timestamp of -1 means none was supplied, so with no delegate the call fails instead of
        // returning -1.
        if (timestamp == -1) {
            throw new IllegalStateException("No timestamp is available.");
        }
        return timestamp;
    }

    @Override // camera.CameraCaptureResultHolder
    public ConnectionState getConnectionState() {
        CameraCaptureResultHolder cameraCaptureResultHolder = (CameraCaptureResultHolder) this.delegate;
        if (cameraCaptureResultHolder != null) {
            return cameraCaptureResultHolder.getConnectionState();
        }
        return ConnectionState.UNKNOWN;
    }

    @Override // camera.CameraCaptureResultHolder
    public SignalQuality getSignalQuality() {
        CameraCaptureResultHolder cameraCaptureResultHolder = (CameraCaptureResultHolder) this.delegate;
        if (cameraCaptureResultHolder != null) {
            return cameraCaptureResultHolder.getSignalQuality();
        }
        return SignalQuality.UNKNOWN;
    }

    @Override // camera.CameraCaptureResultHolder
    public LocationAccuracy getLocationAccuracy() {
        CameraCaptureResultHolder cameraCaptureResultHolder = (CameraCaptureResultHolder) this.delegate;
        if (cameraCaptureResultHolder != null) {
            return cameraCaptureResultHolder.getLocationAccuracy();
        }
        return LocationAccuracy.UNKNOWN;
    }
}
