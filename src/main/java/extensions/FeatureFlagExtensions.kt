package extensions

import app.analytics.amplitude.FeatureFlag2
import app.analytics.amplitude.FeatureFlagProvider

/**
 * A flag is on when its experiment variant has the value "on". A missing variant, or one that
 * could not be read, counts as off.
 */
fun FeatureFlagProvider.isEnabled(featureFlag: FeatureFlag2): Boolean =
    getVariant(featureFlag)?.variant?.value == "on"
