/*
 * Holds a coroutine scope, an HttpClientHolder, a SessionLogger and a CoreIoC, fixed at
 * construction in final fields and exposed both directly and through getters.
 */
package app.di9;

import account.login.SessionLogger;

import ioc.CoreIoC;

import kotlinx.coroutines.CoroutineScope;

import app.network2.HttpClientHolder;

public final class ScopedDependencies {
    public final CoroutineScope scope;
    public final HttpClientHolder repository;
    public final SessionLogger config;
    public final CoreIoC logger;

    /**
     * The arguments are stored as passed, with no null checks.
     */
    public ScopedDependencies(CoroutineScope scope, HttpClientHolder repository, SessionLogger config, CoreIoC logger) {
        this.scope = scope;
        this.repository = repository;
        this.config = config;
        this.logger = logger;
    }

    /*
     * The same four under the names that app.session.UserDetailsJob reads them by, where this is
     * the user-details store's GetUserUseCase factory.
     */
    public CoroutineScope getCoroutineScope() {
        return scope;
    }

    /**
     * Returns the HttpClientHolder kept in the field named repository.
     */
    public HttpClientHolder getUserApi() {
        return repository;
    }

    public SessionLogger getLogSessionEventUseCase() {
        return config;
    }

    /**
     * Returns the CoreIoC kept in the field named logger.
     */
    public CoreIoC getCoreIoC() {
        return logger;
    }
}
