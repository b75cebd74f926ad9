/*
 * Binds a repository, one extra value and a boolean so that one later call reaches one of three
 * repository methods. Kind 0 expects a match type as extra, kind 1 an ImageType array and any
 * other kind an IdInfoModel. The input is cast to RemoteResult for kinds 0 and 1 but to String
 * otherwise.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.RemoteResult;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import app.functional.ObjectFunction;

// Forwards the value with an extra argument and a flag to the callback selected by kind.
public final class ExtraArgMapper implements ObjectFunction {

    public final IncodeWelcomeRepository repository;
    public final Object extra;
    public final boolean flag;
    public final int kind;

    public ExtraArgMapper(IncodeWelcomeRepository repository, Object extra, boolean flag, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.extra = extra;
        this.flag = flag;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object it) {
        // A wrong extra or input type only shows up here as ClassCastException, not when the
        // object is built.
        switch (kind) {
            case 0:
                return IncodeWelcomeRepository.mapFaceMatchResult(repository, (FaceMatch.MatchType) extra, flag, (RemoteResult) it);
            case 1:
                return IncodeWelcomeRepository.mapImageTypesResult(repository, (ImageType[]) extra, flag, (RemoteResult) it);
            default:
                return IncodeWelcomeRepository.mapIdInfo(repository, (IdInfoModel) extra, flag, (String) it);
        }
    }
}
