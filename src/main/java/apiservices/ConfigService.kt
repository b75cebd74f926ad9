package apiservices

import interceptors.RequestExecutor

/** The core API's configuration service; its calls go through the shared [executor]. */
class ConfigService(val executor: RequestExecutor)
