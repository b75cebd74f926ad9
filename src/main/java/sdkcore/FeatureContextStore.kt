package sdkcore

import sdkcontext.SdkContext

/**
 * The monitoring SDK's context: the whole context of the SDK ([getContext]) and each feature's own
 * context map, stored under the feature's name (DynamicRangeSpec kind 19 keeps them in a CoreState).
 */
interface FeatureContextStore {

    fun getContext(): SdkContext

    fun getFeatureContext(feature: String): Map<*, *>

    fun setFeatureContext(feature: String, context: LinkedHashMap<*, *>)
}
