/*
 * Reacts to the user's consent decision. When consent is given, it stores the session and flow
 * configs in DelayedOnboardingHandler and then runs handleModules inside a Completable. That
 * subscription is added to the welcome's module disposables, so it is cleared together with them.
 * A refusal only reports cancellation.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.IncodeWelcome.OnboardingListener
import com.telrofen.welcome_sdk.commons.extensions.addDisposable
import com.telrofen.welcome_sdk.commons.utils.RxUtils
import io.reactivex.rxjava3.core.Completable

internal class ConsentResultHandler(
    private val sessionConfig: SessionConfig?, private val flowConfig: FlowConfig?,
    private val welcome: IncodeWelcome, private val context: Context,
    private val listener: OnboardingListener
) : (Boolean) -> Unit {

    override fun invoke(hasConsented: Boolean) {
        if (hasConsented) {
            DelayedOnboardingHandler.getInstance().setConfigs(sessionConfig, flowConfig)
            val disposables = welcome.moduleCompositeDisposable
            // Run the module handling asynchronously once consent is given
            val completable: Completable = Completable.fromAction({
                welcome.handleModules(context, flowConfig, listener)
            })
            disposables.addDisposable(
                completable.subscribe(RxUtils.listenerCallback(welcome.onboardingListener), RxUtils.defaultCallback)
            )
        } else {
            // This uses welcome.onboardingListener through a safe call rather than the constructor
            // listener, so nothing is reported when that listener is null.
            welcome.onboardingListener?.onUserCancelled()
        }
    }
}
