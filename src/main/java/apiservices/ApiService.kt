package apiservices

import interceptors.RequestExecutor

/**
 * The core API's service: its calls go through the shared [executor]; [clientFactory] reads and
 * writes their JSON bodies.
 */
class ApiService(
    val executor: RequestExecutor,
    val clientFactory: com.google.gson.Gson,
)
