package tracking

/**
 * The properties every Amplitude event and revenue of the app carries: the app's name and id,
 * followed by the caller's own [properties] (a caller's key overrides the app's).
 */
fun createUserProperties(appName: String, appId: String, properties: Map<String, Any>?): Map<String, Any> {
    val result = LinkedHashMap<String, Any>()
    result["app_name"] = appName
    result["app_id"] = appId
    if (properties != null) {
        result.putAll(properties)
    }
    return result
}
