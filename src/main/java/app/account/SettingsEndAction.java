/*
 * Marks the end of one of three account flows. It logs the matching ended event, then completes
 * the shared CompletableDeferred with Unit, which releases anything awaiting it. Kind 0 is
 * settings, kind 1 is support, and any other kind is setup-mfa.
 */
package app.account;

import app.accountflow.AccountLogger;
import kotlinx.coroutines.CompletableDeferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsEndAction implements Function0 {
    public final int kind;
    public final CompletableDeferred completion;
    public final AccountCoordinator controller;

    public SettingsEndAction(AccountCoordinator coordinator, CompletableDeferred completion, int kind) {
        this.kind = kind;
        this.controller = coordinator;
        this.completion = completion;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.controller.logEventUseCase.log("account-settings-ended", "AccountFlow", "AccountLibrary", null);
                Unit unit = Unit.INSTANCE;
                // Because completion comes after logging, the event is recorded before any waiter
                // resumes. A second invoke leaves an already completed deferred unchanged.
                this.completion.complete(Unit.INSTANCE);
                return unit;
            }
            case 1: {
                this.controller.logEventUseCase.log("account-support-ended", "AccountFlow", "AccountLibrary", null);
                Unit unit = Unit.INSTANCE;
                this.completion.complete(Unit.INSTANCE);
                return unit;
            }
            default: {
                this.controller.logEventUseCase.log("setup-mfa-ended", "AccountFlow", "AccountLibrary", null);
                Unit unit = Unit.INSTANCE;
                this.completion.complete(Unit.INSTANCE);
                return unit;
            }
        }
    }
}
