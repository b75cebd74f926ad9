package identities

/**
 * The identities the app registers on the service locator for the core API (ICoreApiIdentities):
 * the headers that name the app and the device on each request.
 */
interface CoreApiIdentities {
    val headers: Map<String, String>
}
