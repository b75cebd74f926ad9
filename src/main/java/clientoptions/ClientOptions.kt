package clientoptions

/** Options of the core API client: extra headers for its requests, none when null. */
class ClientOptions(val headers: Map<String, String>?)
