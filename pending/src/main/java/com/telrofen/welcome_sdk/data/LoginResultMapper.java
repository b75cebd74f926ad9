/*
 * Feeds a login-related value to either the repository or the selfie activity, passing two
 * booleans along. The constructor used fixes kind and also the types held in owner and extra.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.RemoteResult;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;

import app.functional.ObjectFunction;

// kind is fixed by the constructor that was used.
public final class LoginResultMapper implements ObjectFunction {

    public final int kind;
    public final Object owner;
    public final Object extra;
    public final boolean enabled;
    public final boolean skipCheck;

    /**
     * Kind 0: owner is the repository and extra a String. apply casts the input to RemoteResult
     * for handleIdentityResult.
     */
    public LoginResultMapper(IncodeWelcomeRepository owner, String value, boolean enabled, boolean skipCheck) {
        this.kind = 0;
        this.owner = owner;
        this.extra = value;
        this.enabled = enabled;
        this.skipCheck = skipCheck;
    }

    /**
     * Kind 1: owner is the selfie activity and extra a FaceLoginResult. apply passes the input
     * uncast, so handleLoginResult receives whatever type the caller supplies.
     */
    public LoginResultMapper(SelfieActivity owner, boolean enabled, boolean skipCheck, FaceLoginResult result) {
        this.kind = 1;
        this.owner = owner;
        this.enabled = enabled;
        this.skipCheck = skipCheck;
        this.extra = result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object it) {
        switch (kind) {
            case 0:
                return IncodeWelcomeRepository.handleIdentityResult((IncodeWelcomeRepository) owner, (String) extra, enabled, skipCheck, (RemoteResult) it);
            default:
                // Here enabled and skipCheck come before extra, whereas kind 0 passes extra first.
                return SelfieActivity.handleLoginResult((SelfieActivity) owner, enabled, skipCheck, (FaceLoginResult) extra, it);
        }
    }
}
