package app.algorithm

/**
 * The parameters that [AlgorithmRunner] and [AlgorithmMonitor] are built with (ProviderFactory2
 * kinds 6 and 7 take it from their first provider). No first-commit file reads its members.
 */
class AlgorithmParameters
