package features

import model.Platform

/** A feature's platform and the footer it belongs to. */
interface FeatureSpec {
    fun getPlatform(): Platform

    fun getFooterId(): String
}
