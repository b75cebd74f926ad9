package experiment

import com.amplitude.experiment.Variant
import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentFeatureFlagsResponse
import com.cylanix.libs.amplitude.plugin.AmplitudeVariantDTO

/**
 * Turns the experiment client's variants into the getFeatureFlags answer, each variant mapped
 * field by field as AmplitudeFeatureFlags.getVariant does for one flag.
 */
object FeatureFlagsMapper {
    fun toResponse(variants: Map<String, Variant>): AmplitudeExperimentFeatureFlagsResponse =
        AmplitudeExperimentFeatureFlagsResponse(
            variants.mapValues { (_, variant) ->
                AmplitudeVariantDTO(
                    variant.key,
                    variant.metadata,
                    variant.payload,
                    variant.value,
                    variant.expKey
                )
            }
        )
}
