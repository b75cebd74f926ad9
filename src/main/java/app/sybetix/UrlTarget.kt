package app.sybetix

/**
 * Where a footer icon leads: a Path, or NoTarget when the config gives none.
 */
sealed interface UrlTarget
