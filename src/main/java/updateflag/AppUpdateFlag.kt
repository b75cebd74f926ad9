package updateflag

import app.analytics.amplitude.FeatureFlag2

/**
 * The feature flags that turn on the Play in-app update at launch. When both are on, the
 * immediate update wins.
 */
object AppUpdateFlag {
    val IMMEDIATE_UPDATE = FeatureFlag2("immediate-update")

    val FLEXIBLE_UPDATE = FeatureFlag2("flexible-update")
}
