package app.sybetix

/**
 * The target of a footer icon whose target_url is absent or blank.
 */
data object NoTarget : UrlTarget
