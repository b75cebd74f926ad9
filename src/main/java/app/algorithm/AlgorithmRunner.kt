package app.algorithm

import account.login.SessionLogger

/**
 * Built by ProviderFactory2 kind 6 from its parameters and the session event logger. No
 * first-commit file reads its members.
 */
class AlgorithmRunner(val parameters: AlgorithmParameters, val logSessionEventUseCase: SessionLogger)
