/*
 * Closes over a repository and two strings. apply casts the incoming value to RemoteResult and
 * passes all four to handleFirstPairResult for kind 0, or to handleSecondPairResult for any other
 * kind.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.RemoteResult;

import app.functional.ObjectFunction;

// Forwards the result together with two strings to the callback selected by kind.
public final class StringPairMapper implements ObjectFunction {

    public final IncodeWelcomeRepository repository;
    /**
     * first and second keep their order in both branches, so swapping them at construction swaps
     * them in the handler.
     */
    public final String first;
    public final String second;
    public final int kind;

    public StringPairMapper(IncodeWelcomeRepository repository, String first, String second, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object it) {
        switch (kind) {
            case 0:
                return IncodeWelcomeRepository.handleFirstPairResult(repository, first, second, (RemoteResult) it);
            default:
                return IncodeWelcomeRepository.handleSecondPairResult(repository, first, second, (RemoteResult) it);
        }
    }
}
