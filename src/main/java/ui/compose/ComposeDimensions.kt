package ui.compose

/**
 * The dimensions object that DependencyFactory kind 27 builds with no arguments. No caller reads a
 * member of it, so it has none.
 */
class ComposeDimensions
