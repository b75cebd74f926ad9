package region

/**
 * Where the chosen region goes (BridgeDispatcher kind 18): [regionStorage] keeps the region's id,
 * [sdkProvider] holds the client (app.di10.ProveSdkClient) whose defaults apply when the core
 * config has none.
 */
class RegionRepository(val regionStorage: RegionStorage, val sdkProvider: RegionSdkProvider)

/** Keeps the last region id saved (null: no region set). */
class RegionStorage {
    var pid: String? = null
        private set

    fun save(pid: String?) {
        this.pid = pid
    }
}

/** Holds the SDK client of the region repository. */
class RegionSdkProvider(val client: Any)
