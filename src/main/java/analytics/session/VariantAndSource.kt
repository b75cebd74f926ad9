/*
 * Holds a variant, its source, and a default-variant flag.
 */
package analytics.session

data class VariantAndSource(
    val variant: DynamicRange = DynamicRange(),
    val source: PushApi = PushApi.FALLBACK_CONFIG,
    val hasDefaultVariant: Boolean = false,
)
