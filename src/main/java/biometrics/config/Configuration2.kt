/*
 * Top-level configuration holding biometrics settings, printed under the name Configuration.
 */
package biometrics.config

data class Configuration2(val biometrics: BiometricsConfiguration) {
    override fun toString(): String = "Configuration(biometrics=$biometrics)"
}
