/*
 * Completes the given deferred with credentials stored under the apiEnvironment key, serving
 * BiometricsCredentialsPlugin.getCredentials.
 */
package app.biometrics

import app.biometrics.BiometricResult
import kotlinx.coroutines.CompletableDeferred as DeferredImpl

internal suspend fun BiometricsCredentialsPlugin.getCredentialsCoroutine(
    deferred: DeferredImpl<BiometricResult>
) {
    deferred.complete(
        getCredentialsUseCase.repository.getCredentials(apiEnvironment()),
    )
}
