package engine

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource

/**
 * An image resource of the active-resources cache (ComponentHolder kind 4) with what it was
 * loaded under: its key, whether the memory cache may keep it and whether it may be recycled, and
 * the listener told when it is released.
 */
class EngineResource(
    val resource: Resource<*>,
    val isMemoryCacheable: Boolean,
    val isRecyclable: Boolean,
    val key: Key,
    val listener: ResourceListener
)
