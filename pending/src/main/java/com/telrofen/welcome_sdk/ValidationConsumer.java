/*
 * Routes a validation or onboarding result to one of three static IncodeWelcome handlers, passing
 * the stored target along with the result.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.OnboardingResult;
import com.telrofen.welcome_sdk.results.GovernmentValidationResult;
import com.telrofen.welcome_sdk.results.TaxIdValidationResult;
import androidx.core.util.Consumer;

/**
 * The code picks the handler, and target must match it: IncodeWelcome for the default branch,
 * Consumer otherwise.
 */
public final class ValidationConsumer implements Consumer {
    /**
     * 0 handles a tax-ID result, 1 a government-validation result, and any other value an
     * onboarding result.
     */
    public final int value;
    /**
     * Typed as Object because its runtime type depends on value; the cast happens only inside
     * accept.
     */
    public final Object target;

    public ValidationConsumer(Object target, int value) {
        this.value = value;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // A wrong type for target or obj surfaces as ClassCastException only when accept is
        // called, not at construction.
        switch (this.value) {
            case 0:
                IncodeWelcome.passTaxIdValidationResult((Consumer) this.target, (TaxIdValidationResult) obj);
                return;
            case 1:
                IncodeWelcome.passGovernmentValidationResult((Consumer) this.target, (GovernmentValidationResult) obj);
                return;
            default:
                IncodeWelcome.handleOnboardingResult((IncodeWelcome) this.target, (OnboardingResult) obj);
                return;
        }
    }
}
