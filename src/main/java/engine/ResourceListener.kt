package engine

import com.bumptech.glide.load.Key

/** Told when an active resource is no longer used, so it can go back to the memory cache. */
interface ResourceListener {
    fun onResourceReleased(key: Key, resource: EngineResource)
}
