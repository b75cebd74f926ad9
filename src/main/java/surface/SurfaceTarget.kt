package surface

/** What a surface is attached to: it detaches from the surface and is told that it changed. */
interface SurfaceTarget {
    fun detach()

    fun notifyChanged()
}
