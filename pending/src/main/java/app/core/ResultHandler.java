package app.core;

import app.types.CameraCapability;

public interface ResultHandler {
    /**
     * Compares two capabilities; this interface requires neither symmetry nor any handling of
     * null.
     */
    boolean areEqual(CameraCapability cameraCapability, CameraCapability cameraCapability2);
}
