package com.cylanix.libs.geolocationsdk.radar

/**
 * Enum for metadata keys used with Radar tracking requests.
 *
 * @property key The string key used in the metadata map.
 */
enum class RadarMetadataKeyEnum(val key: String) {
    /** Product area identifier */
    PRODUCT("fd_product"),

    /** Session identifier */
    SESSIONID("fd_session_id"),

    /** Name of the application */
    APPNAME("fd_app_name"),

    /** Version of the application */
    APPVERSION("fd_app_version"),

    /** Version of the SDK */
    SDKVERSION("fd_sdk_version"),

    /** Flow identifier for tracking */
    FLOWIDENTIFIER("fd_flow_identifier")
}
