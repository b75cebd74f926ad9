/*
 * Reads account-um-config.json from the app assets through the context in CoreIoC, runs the
 * owner's o1_2 parser on it and wraps the cast result in Configuration2.
 */
package biometrics.config

import app.domain.ICoreConfig as CoreConfig
import ioc.CoreIoC
import org.json.JSONObject

class LoadConfigurationAction(
    private val owner: BiometricsConfigLoader,
) {
    suspend operator fun invoke(): Configuration2 {
        // Any failure while reading or parsing the asset means there is no configuration
        val config =
            try {
                // The cast and lookups sit inside the try, so a type mismatch ends in the same
                // IllegalStateException.
                val coreIoC = owner.fileReader.target as CoreIoC
                val context = coreIoC.get(CoreConfig::class.java)?.context
                val inputStream = context?.assets?.open("account-um-config.json")
                val json = inputStream?.use { it.bufferedReader().readText() }
                // A missing context or blank text also yields null and therefore that exception.
                if (json != null && json.isNotBlank()) {
                    Configuration2(owner.biometricsParser.D(JSONObject(json)) as BiometricsConfiguration)
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
        return config ?: throw IllegalStateException("Configuration not found")
    }
}
