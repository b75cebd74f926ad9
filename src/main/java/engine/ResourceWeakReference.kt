package engine

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * The weak reference by which the active-resources cache (ComponentHolder kind 4) holds an
 * [EngineResource]: it keeps the key and, for a cacheable resource, the underlying resource, so
 * that it can be given back to the memory cache once the engine resource is collected.
 */
class ResourceWeakReference(
    val key: Key,
    referent: EngineResource,
    queue: ReferenceQueue<in EngineResource>
) : WeakReference<EngineResource>(referent, queue) {

    val isCacheable: Boolean = referent.isMemoryCacheable

    var resource: Resource<*>? = if (referent.isMemoryCacheable) referent.resource else null
}
