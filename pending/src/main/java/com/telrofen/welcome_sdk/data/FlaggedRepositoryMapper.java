/*
 * Wraps a repository, a string and a flag into a function on RemoteResult values. The two
 * constructors take the same fields in a different parameter order, and that order alone decides
 * which repository handler apply calls.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.RemoteResult;

import app.functional.ObjectFunction;

// kind is fixed by the constructor that was used.
public final class FlaggedRepositoryMapper implements ObjectFunction {

    public final IncodeWelcomeRepository repository;
    public final String text;
    public final boolean flag;
    public final int kind;

    /**
     * The (text, flag) order selects kind 0, handleResultWithValue.
     */
    public FlaggedRepositoryMapper(IncodeWelcomeRepository repository, String text, boolean flag) {
        kind = 0;
        this.repository = repository;
        this.text = text;
        this.flag = flag;
    }

    /**
     * The (flag, text) order selects kind 1, handleResultWithOption, so swapping arguments at a
     * call site changes behaviour, not just parameter order.
     */
    public FlaggedRepositoryMapper(IncodeWelcomeRepository repository, boolean flag, String text) {
        kind = 1;
        this.repository = repository;
        this.flag = flag;
        this.text = text;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object it) {
        // Both branches pass text before flag, so only the method called differs.
        switch (kind) {
            case 0:
                return IncodeWelcomeRepository.handleResultWithValue(repository, (RemoteResult) it, text, flag);
            default:
                return IncodeWelcomeRepository.handleResultWithOption(repository, (RemoteResult) it, text, flag);
        }
    }
}
