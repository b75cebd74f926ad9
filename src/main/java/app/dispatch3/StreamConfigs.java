package app.dispatch3;

import java.util.HashMap;

/**
 * A camera's stream configurations as CameraInfo2 builds them once per camera: the platform's
 * configuration map (configMap), the holder of the camera id (sessionHolder), and two caches that
 * start empty.
 */
public final class StreamConfigs {

    public HashMap primaryCache;
    public HashMap secondaryCache;
    public Object configMap;
    public ChatSessionHolder sessionHolder;
}
