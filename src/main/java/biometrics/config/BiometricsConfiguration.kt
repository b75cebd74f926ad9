/*
 * Wraps the QuadeDex variant that the biometrics settings resolve to.
 */
package biometrics.config

data class BiometricsConfiguration(val quadeDex: QuadeDex)
