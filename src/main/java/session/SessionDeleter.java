package session;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import app.core2.ApplicationResolver;
import camera.CameraException;

/**
 * The camera service of the identity SDK's camera (camera.CameraManagerWrapper and its kinds): the
 * platform CameraManager of the context it is given. Cameras that can stream at the same time are
 * only known from API 30 on (camera.ConcurrentCameraManager); here there are none.
 */
public class SessionDeleter {

    /** The platform android.hardware.camera2.CameraManager. */
    public final Object cameraManager;

    public SessionDeleter(final Context context, final ApplicationResolver resolver) {
        this.cameraManager = context.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * A camera service made without a context (camera.CameraEventFilter's, which adds no members
     * and which nothing makes): it holds no CameraManager.
     */
    public SessionDeleter() {
        this.cameraManager = null;
    }

    public Set<Set<String>> getConcurrentCameraIds2() throws CameraException {
        return Collections.emptySet();
    }
}
