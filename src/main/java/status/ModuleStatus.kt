package status

/** A module that can be shut down (app.pelmeto.SentryCacheHandler has nothing to release). */
interface ModuleStatus {
    fun close()
}
