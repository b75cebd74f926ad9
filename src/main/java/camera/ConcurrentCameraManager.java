package camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Set;

import app.core2.ApplicationResolver;

/**
 * A {@link CameraManagerWrapper} wrapper of a Java {@link CameraManager}.
 */
public final class ConcurrentCameraManager extends CameraManagerWrapper {

    public ConcurrentCameraManager(final Context cameraManager, final ApplicationResolver context) {
        super(cameraManager, context);
    }

    /**
     * Gets the CameraManager.getConcurrentCameraIds and wraps CameraAccessException.
     * @return set of string Ids
     * @throws CameraException on error
     */
    @Override
    public final Set<Set<String>> getConcurrentCameraIds2() throws CameraException {
        try {
            // The inherited cameraManager field is cast to the platform CameraManager, and the
            // cast throws if it holds any other type.
            return ((CameraManager) cameraManager).getConcurrentCameraIds();
        }
        catch (CameraAccessException e) {
            // Access errors surface as a CameraException that carries the platform reason code.
            throw new CameraException(e);
        }
    }
}
