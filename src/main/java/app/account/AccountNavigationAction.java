/*
 * Routes an account request to the AccountCoordinator by a kind fixed at construction. Kinds 0 to
 * 3 call a coordinator method directly. Kinds 4 to 6 launch a coroutine in the coordinator's scope
 * and return before it finishes. Kinds 7 and 8 log a start event and open a modal web screen.
 * AccountNavigationEnd's default branch creates these instances and registers them against route
 * names.
 */
package app.account;

import app.account.destination.JoinDestination;
import app.account.destination.LoginDestination;
import app.account.pages.LinkAccount;
import app.account.pages.PasswordReset;
import app.account.pages.SessionFlows;
import app.accountflow.AccountLogger;
import app.accountflow.ScreenLauncher;
import app.domain.AppDomain;
import app.theme.CoroutineHelpersKt;
import kotlinx.coroutines.CompletableDeferred;
import app.webview.plugins.Capability;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * One routing action per kind. Kinds 0 to 6 take an AppDomain and kinds 7 and 8 take a String, so
 * the wrong argument type throws ClassCastException.
 */
public final class AccountNavigationAction implements Function1 {
    public final int kind;
    /**
     * Every kind shares this coordinator; it supplies the scope, the logger and the screen
     * presenter that the branches use.
     */
    public final AccountCoordinator controller;

    public AccountNavigationAction(AccountCoordinator coordinator, int kind) {
        this.kind = kind;
        this.controller = coordinator;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AppDomain domain = (AppDomain) obj;
                // Kinds 0 and 1 differ only in the destination object handed to startAuthFlow.
                this.controller.startAuthFlow(LoginDestination.INSTANCE, domain);
                return Unit.INSTANCE;
            }
            case 1: {
                AppDomain domain = (AppDomain) obj;
                this.controller.startAuthFlow(JoinDestination.INSTANCE, domain);
                return Unit.INSTANCE;
            }
            case 2:
                this.controller.verifyAccountVerification((AppDomain) obj);
                return Unit.INSTANCE;
            case 3:
                this.controller.acceptTerms((AppDomain) obj);
                return Unit.INSTANCE;
            case 4: {
                AppDomain domain = (AppDomain) obj;
                // Each call hands a fresh deferred to the coroutine. Nothing here waits on it, so
                // invoke returns Unit while the work goes on.
                CompletableDeferred deferred = CoroutineHelpersKt.createDeferred();
                AccountCoordinator coordinator = this.controller;
                CoroutineHelpersKt.launchCoroutine(coordinator.coroutineScope, new PrefetchLazyCoroutine(coordinator, domain, deferred, null));
                return Unit.INSTANCE;
            }
            case 5: {
                AppDomain domain = (AppDomain) obj;
                CompletableDeferred deferred = CoroutineHelpersKt.createDeferred();
                AccountCoordinator coordinator = this.controller;
                CoroutineHelpersKt.launchCoroutine(coordinator.coroutineScope, new PrefetchCoroutine(coordinator, domain, deferred, null));
                return Unit.INSTANCE;
            }
            case 6: {
                AppDomain domain = (AppDomain) obj;
                CompletableDeferred deferred = CoroutineHelpersKt.createDeferred();
                AccountCoordinator coordinator = this.controller;
                CoroutineHelpersKt.launchCoroutine(coordinator.coroutineScope, new PrefetchBackgroundCoroutine(coordinator, domain, deferred, null));
                return Unit.INSTANCE;
            }
            case 7: {
                String param = (String) obj;
                AccountCoordinator coordinator = this.controller;
                // This is logged before the screen is presented; the AccountNavigationEnd of kind
                // 1 passed below logs the matching account-link-ended event.
                coordinator.logEventUseCase.log("account-link-started", "AccountFlow", "AccountLibrary", null);
                // A null parameter becomes an empty string, so LinkAccount never gets null. The
                // map has a single entry, binding the flowComplete capability to a handler.
                coordinator.presentModalWebViewUseCase.presentScreen(new LinkAccount(param == null ? "" : param), new AccountNavigationEnd(coordinator, 1), MapsKt.mapOf(new Pair((Capability) SessionFlows.flowComplete.getValue(), new GeolocationEventHandler(2))), false, null, null, null, null);
                return Unit.INSTANCE;
            }
            default: {
                String param = (String) obj;
                AccountCoordinator coordinator = this.controller;
                coordinator.logEventUseCase.log("password-reset-started", "AccountFlow", "AccountLibrary", null);
                // Same shape as kind 7, but with the password-reset screen and an end callback of
                // kind 0 that logs password-reset-ended. It also passes an extra handler built
                // around the coordinator as the sixth argument.
                coordinator.presentModalWebViewUseCase.presentScreen(new PasswordReset(param == null ? "" : param), new AccountNavigationEnd(coordinator, 0), MapsKt.mapOf(new Pair((Capability) SessionFlows.flowComplete.getValue(), new GeolocationEventHandler(0))), false, null, new GeolocationEventHandler(coordinator), null, null);
                return Unit.INSTANCE;
            }
        }
    }
}
