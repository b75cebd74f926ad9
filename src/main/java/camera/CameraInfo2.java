package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;

import java.util.HashMap;

import app.dispatch3.ChatSessionHolder;
import app.dispatch3.StreamConfigs;
import app.wrapper.InboxMessageCallback;
import app.camera.range.DynamicRangeSpec;

/**
 * Holds the {@link CameraCharacteristics} and additional camera-specific information.
 */
public final class CameraInfo2 {

    public final InboxMessageCallback characteristics;
    public final HashMap cache = new HashMap();
    public StreamConfigs streamConfigs = null;
    public final String cameraId;

    /**
     * Create a new {@link CameraInfo2} info class.
     * @param cameraId the camera id
     * @param characteristics the characteristics to wrap
     */
    public CameraInfo2(final String cameraId, final CameraCharacteristics characteristics) {
        this.characteristics = new InboxMessageCallback(characteristics, 28);
        this.cameraId = cameraId;
    }

    /**
     * Gets a characteristic value for the given camera characteristic with caching.
     *
     * @param key The characteristic to retrieve.
     * @return The value.
     */
    public <T> T getCharacteristic(CameraCharacteristics.Key<T> key) {
        /* Cache all characteristics except SENSOR_ORIENTATION. */
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            // Sensor orientation is read fresh on every call and never stored in the cache.
            return ((CameraCharacteristics) this.characteristics.target).get(key);
        }
        Object value;
        // Holding the lock across the lookup and the insert means concurrent callers do not both
        // fill the same key.
        synchronized (this) {
            value = this.cache.get(key);
            if (value == null) {
                value = ((CameraCharacteristics) this.characteristics.target).get(key);
                // Null results are not cached, so a missing key is queried again on every call.
                if (value != null) {
                    this.cache.put(key, value);
                }
            }
        }
        // Unchecked cast; entries are stored under their own Key, so the value's type matches T.
        return (T) value;
    }

    /**
     * Gets a {@link StreamConfigs} object creating it if it doesn't exist.
     * @return a StreamConfigs class
     * @throws IllegalArgumentException if the stream configuration map can't be read or is null
     */
    public StreamConfigs getStreamConfigs() {
        if (this.streamConfigs == null) {
            final StreamConfigurationMap streamConfigurationMap;
            try {
                streamConfigurationMap = this.getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            } catch (NullPointerException | AssertionError e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            // A missing map raises the same exception type, so callers handle one case.
            if (streamConfigurationMap == null) {
                throw new IllegalArgumentException("StreamConfigurationMap is null!");
            }
            final ChatSessionHolder chatSessionHolder = new ChatSessionHolder(this.cameraId);
            final StreamConfigs configs = new StreamConfigs();
            configs.primaryCache = new HashMap();
            configs.secondaryCache = new HashMap();
            new HashMap();
            configs.configMap = new DynamicRangeSpec(streamConfigurationMap, 24);
            configs.sessionHolder = chatSessionHolder;
            // Stored so that later calls return this same instance.
            this.streamConfigs = configs;
        }
        return this.streamConfigs;
    }
}
