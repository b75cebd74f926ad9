package app.analytics.amplitude

/**
 * Represents a feature flag
 */
data class FeatureFlag2(
        val flagName: String,
) {
    /**
     * Prints FeatureFlag, not FeatureFlag2, in logs.
     */
    override fun toString(): String = "FeatureFlag(flagName=$flagName)"
}
