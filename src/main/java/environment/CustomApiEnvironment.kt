package environment

import java.net.URI

/**
 * The API of a custom environment (the app config's custom api and web URLs): requests go to the
 * api URL's scheme and host, with its port when it names one (as AppHelpers.getApiHost reads a
 * custom api URL), and the api URL's query, if any, follows each step's path. A malformed api URL
 * throws URISyntaxException, which AuthManager.resolveTarget declares.
 */
class CustomApiEnvironment private constructor(api: URI) : Environment2(
    api.scheme ?: "https",
    if (api.port == -1) api.host ?: "" else "${api.host}:${api.port}",
    api.rawQuery?.let { "?$it" }
) {
    constructor(apiBaseUrl: String, webViewUrl: String) : this(URI(apiBaseUrl))
}
