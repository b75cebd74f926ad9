package analytics.session

/**
 * Where an Experiment variant came from, as the copied VariantAndSource names it; the fallback
 * config is its default, the only source a file names.
 */
enum class PushApi {
    FALLBACK_CONFIG,
}
