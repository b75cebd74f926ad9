/*
 * Binds a repository and a boolean so that one function type can route to five repository methods,
 * each receiving the flag before the incoming value. Kinds 0, 2 and 4 expect OCR, success and
 * status response objects, while kinds 1 and 3 expect RemoteResult.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.StatusResponse;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteResult;

import app.functional.ObjectFunction;

// Forwards the value together with a flag to the callback selected by kind.
public final class FlaggedResultMapper implements ObjectFunction {

    public final IncodeWelcomeRepository repository;
    public final boolean flag;
    public final int kind;

    /**
     * kind is not range-checked: 4, anything above it and any negative value all reach
     * mapStatusResponse.
     */
    public FlaggedResultMapper(IncodeWelcomeRepository repository, boolean flag, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.flag = flag;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object it) {
        // The cast runs before the call, so a RemoteResult given to kind 0, for example, fails
        // with ClassCastException before mapOcrData starts.
        switch (kind) {
            case 0:
                return IncodeWelcomeRepository.mapOcrData(repository, flag, (ResponseOCRData) it);
            case 1:
                return IncodeWelcomeRepository.mapResultWithFlag(repository, flag, (RemoteResult) it);
            case 2:
                return IncodeWelcomeRepository.mapSuccessResponse(repository, flag, (ResponseSuccess) it);
            case 3:
                return IncodeWelcomeRepository.checkResultWithFlag(repository, flag, (RemoteResult) it);
            default:
                return IncodeWelcomeRepository.mapStatusResponse(repository, flag, (StatusResponse) it);
        }
    }
}
