/*
 * Lets one ObjectFunction be applied through another. apply hands the stored inner function and
 * the incoming RemoteResult to applyMapperToResult for kind 0, or to chainMapperOnResult for any
 * other kind.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.RemoteResult;

import app.functional.ObjectFunction;

// Forwards the result together with an inner function to the callback selected by kind.
public final class NestedMapper implements ObjectFunction {

    public final IncodeWelcomeRepository repository;
    /**
     * Passed on unchanged; whether and when it runs is decided by the repository method.
     */
    public final ObjectFunction inner;
    public final int kind;

    public NestedMapper(IncodeWelcomeRepository repository, ObjectFunction inner, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.inner = inner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object it) {
        switch (kind) {
            case 0:
                return IncodeWelcomeRepository.applyMapperToResult(repository, inner, (RemoteResult) it);
            default:
                return IncodeWelcomeRepository.chainMapperOnResult(repository, inner, (RemoteResult) it);
        }
    }
}
