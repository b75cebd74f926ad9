package session.prefill

import environment.Environment2
import environment.ProductionEnvironment

/**
 * The verification environment that the Prove calls go to (PrefillRequest, and the mobile-auth
 * steps through app.steps.environment): production until ProveManager.start sets the one
 * AuthManager.resolveTarget chose.
 */
object ApiDefaults {
    @JvmField
    @Volatile
    var authFlow: Environment2 = ProductionEnvironment.PRODUCTION
}
