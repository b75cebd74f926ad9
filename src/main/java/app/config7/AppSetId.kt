package app.config7

/**
 * The helper that generates the app set id; CoreConfig.appSetIdFactory builds it ("Helper to
 * generate appSetId"). No caller reads a member of it yet.
 */
class AppSetId
