package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.OnboardingResult;
import com.telrofen.welcome_sdk.results.GovernmentValidationResult;
import com.telrofen.welcome_sdk.results.TaxIdValidationResult;

/**
 * The code picks the handler, and target must match it: IncodeWelcome for the default branch,
 * l2.a_2 otherwise.
 */
public final class ValidationConsumer implements l2.a_2 {
    public final int value;
    public final Object target;

    public ValidationConsumer(Object target, int value) {
        this.value = value;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.value) {
            case 0:
                IncodeWelcome.passTaxIdValidationResult((l2.a_2) this.target, (TaxIdValidationResult) obj);
                return;
            case 1:
                IncodeWelcome.passGovernmentValidationResult((l2.a_2) this.target, (GovernmentValidationResult) obj);
                return;
            // Any code other than 0 or 1 lands here; obj must then be an OnboardingResult.
            default:
                IncodeWelcome.handleOnboardingResult((IncodeWelcome) this.target, (OnboardingResult) obj);
                return;
        }
    }
}
