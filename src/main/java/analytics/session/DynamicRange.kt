package analytics.session

/**
 * An Experiment variant, as the copied VariantAndSource names it (its default: no variant given).
 * No file reads a member of it.
 */
class DynamicRange
