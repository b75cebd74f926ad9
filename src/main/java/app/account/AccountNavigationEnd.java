/*
 * Runs one of five no-argument actions on an AccountCoordinator, chosen by kind. Kinds 0 and 1 log
 * the end of the password-reset and account-link flows. Kinds 2 and 3 look up a Router and an
 * ICoreConfig in the coordinator's service registry. Any other kind registers every account route.
 */
package app.account;

import app.accountflow.AccountLogger;
import app.domain.ICoreConfig;

import app.router.Router;
import ioc.ServiceRegistry;
import webview.GetParams2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountNavigationEnd implements Function0 {
    public final int kind;
    public final AccountCoordinator controller;

    public AccountNavigationEnd(AccountCoordinator coordinator, int kind) {
        this.kind = kind;
        this.controller = coordinator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.controller.logEventUseCase.log("password-reset-ended", "AccountFlow", "AccountLibrary", null);
                return Unit.INSTANCE;
            case 1:
                this.controller.logEventUseCase.log("account-link-ended", "AccountFlow", "AccountLibrary", null);
                return Unit.INSTANCE;
            case 2: {
                // ioc is cast to ServiceRegistry, so any other type throws ClassCastException. A
                // missing registration throws IllegalArgumentException instead of returning null.
                Object service = ((ServiceRegistry) this.controller.ioc).resolve(Router.class);
                if (service == null) {
                    throw new IllegalArgumentException("Please ensure that IBeltaNix is registered on CoreIoC");
                }
                return (Router) service;
            }
            case 3: {
                Object service = ((ServiceRegistry) this.controller.ioc).resolve(ICoreConfig.class);
                if (service == null) {
                    throw new IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC");
                }
                return (ICoreConfig) service;
            }
            default: {
                AccountCoordinator coordinator = this.controller;
                // Each path maps to the AccountNavigationAction kind in the same position, 0 to 6.
                // For example, account/settings runs kind 5, which launches a PrefetchCoroutine.
                coordinator.registerRoute("account/login", new AccountNavigationAction(coordinator, 0));
                coordinator.registerRoute("account/join", new AccountNavigationAction(coordinator, 1));
                coordinator.registerRoute("account/verification", new AccountNavigationAction(coordinator, 2));
                coordinator.registerRoute("account/accept-terms", new AccountNavigationAction(coordinator, 3));
                coordinator.registerRoute("account/setup-mfa", new AccountNavigationAction(coordinator, 4));
                coordinator.registerRoute("account/settings", new AccountNavigationAction(coordinator, 5));
                coordinator.registerRoute("account/support", new AccountNavigationAction(coordinator, 6));
                ((Router) coordinator.pluginBridge.getValue()).register("link", new GetParams2(new AccountNavigationAction(coordinator, 7)));
                ((Router) coordinator.pluginBridge.getValue()).register("password-reset", new GetParams2(new AccountNavigationAction(coordinator, 8)));
                return Unit.INSTANCE;
            }
        }
    }
}
