package app.steps

import environment.Environment2
import session.prefill.ApiDefaults

/**
 * The environment the mobile-auth steps call (RedirectStep, VfpRequestStep): the one set for all
 * Prove calls, ApiDefaults.authFlow.
 */
internal val environment: Environment2
    get() = ApiDefaults.authFlow
