package app.alrador

import account.HintType
import app.domain.AppConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user as the reality check needs it (AlraDorManager reads it through
 * CoreIoC.getUserRepository()): the user that a hint proves for an app config, and the id of each
 * new user.
 */
interface UserRepository {
    /** Completes with the user that [hint] proves under [appConfig], or null when none is proved. */
    fun prove(hint: HintType, appConfig: AppConfig?): Deferred<SessionSnap?>

    val userIdFlow: Flow<String?>
}

/** The user repository registered on CoreIoC; throws until one is registered. */
fun ioc.CoreIoC.getUserRepository(): UserRepository =
    resolve(UserRepository::class.java)
        ?: throw IllegalArgumentException("Please ensure that UserRepository is registered on CoreIoC")
