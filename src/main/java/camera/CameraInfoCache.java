package camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.ArrayMap;

public final class CameraInfoCache {

    public final CameraManagerWrapper cameraManager;
    /**
     * Maps each camera id to its CameraInfo2 and starts with a capacity of 4.
     */
    public final ArrayMap cache = new ArrayMap(4);

    /**
     * Creates a CameraInfo instance that caches results of calls to {@link
     * CameraManager#getCameraCharacteristics(String)}.
     *
     * @param cameraManager The {@link CameraManagerWrapper} for accessing camera characteristics.
     */
    public CameraInfoCache(
            final CameraManagerWrapper cameraManager) {
        this.cameraManager = cameraManager;
    }

    /**
     * Gets the {@link CameraCharacteristics} info for the requested cameraId.
     * @param cameraId a string Id of the camera
     * @return {@link CameraInfo2} object
     * @throws CameraException on error
     */
    public CameraInfo2 getCameraInfo(final String cameraId) throws CameraException {
        final CameraInfo2 cameraInfo;
        // The whole lookup runs under the cache lock, so an id's characteristics are fetched once
        // while it stays cached.
        synchronized (this.cache) {
            final CameraInfo2 cameraInfo2 = (CameraInfo2) this.cache.get(cameraId);
            if (cameraInfo2 == null) {
                try {
                    final CameraCharacteristics cameraCharacteristics;
                    try {
                        cameraCharacteristics = ((CameraManager) cameraManager.cameraManager)
                                .getCameraCharacteristics(cameraId);
                    } catch (CameraAccessException e) {
                        // Access errors become a CameraException that carries the platform reason
                        // code.
                        throw new CameraException(e);
                    }
                    cameraInfo = new CameraInfo2(cameraId, cameraCharacteristics);
                    // Stored only after success, so a failed id is tried again on the next call.
                    this.cache.put(cameraId, cameraInfo);
                } catch (AssertionError e) {
                    // An AssertionError from the lookup or the constructor is also wrapped, with
                    // code 10002.
                    throw new CameraException(e.getMessage(), e);
                }
            }
            else {
                cameraInfo = cameraInfo2;
            }
        }
        return cameraInfo;
    }
}
