/*
 * Adapts a single-argument function type to five static callbacks: four on the repository and one
 * on the selfie presenter. The constructor stores the extra arguments, and apply appends the
 * incoming value as the last parameter. kind is fixed at construction, and apply only casts and
 * delegates. So owner, first and second must hold the types that kind's casts expect, or apply
 * throws ClassCastException.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.UploadHelper;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureMetadata;
import com.telrofen.welcome_sdk.data.remote.beans.RequestParams;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceAuthentication;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteResult;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter;

import java.io.File;

import app.functional.ObjectFunction;
import app.functional.TriFunction;
import kotlin.jvm.functions.Function0;

// Forwards the value with owner and two arguments to the callback selected by kind.
public final class ArgumentMapper implements ObjectFunction {

    /**
     * Cast to the repository for kinds 0, 2 and 3, to String for kind 1, and to the selfie
     * presenter for any other kind.
     */
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public ArgumentMapper(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object it) {
        // Any kind outside 0–3, negatives included, falls to the default branch, so an unknown
        // kind reaches handleFaceAuthentication instead of failing here.
        switch (kind) {
            case 0:
                return IncodeWelcomeRepository.uploadFileForResult((IncodeWelcomeRepository) owner, (File) first, (UploadHelper.Callback) second, (RemoteResult) it);
            case 1:
                return IncodeWelcomeRepository.applyCaptureMetadata((String) owner, (CaptureMetadata) first, (TriFunction) second, (String) it);
            case 2:
                return IncodeWelcomeRepository.runForResult((IncodeWelcomeRepository) owner, (String) first, (Function0) second, (RemoteResult) it);
            case 3:
                return IncodeWelcomeRepository.handleParamsForResult((IncodeWelcomeRepository) owner, (String) first, (RequestParams) second, (RemoteResult) it);
            default:
                return SelfiePresenter.handleFaceAuthentication((SelfiePresenter) owner, (String) first, (String) second, (ResponseFaceAuthentication) it);
        }
    }
}
