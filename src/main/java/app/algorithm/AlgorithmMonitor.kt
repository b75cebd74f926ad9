package app.algorithm

import account.login.SessionLogger

/**
 * Built by ProviderFactory2's default kind from its parameters and the session event logger. No
 * first-commit file reads its members.
 */
class AlgorithmMonitor(val parameters: AlgorithmParameters, val logSessionEventUseCase: SessionLogger)
