/*
 * Carries a repository and an ImageType array into one of two repository methods. Kind 0 casts its
 * input to ResponseGetImages for mapImagesResponse, and any other kind casts it to RemoteResult
 * for fetchImagesForResult.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteResult;

import app.functional.ObjectFunction;

// Forwards the value together with the image types to the callback selected by kind.
public final class ImageTypesMapper implements ObjectFunction {

    public final IncodeWelcomeRepository repository;
    /**
     * The array reference is stored as given, so changes made to it after construction are visible
     * when apply runs.
     */
    public final ImageType[] types;
    public final int kind;

    public ImageTypesMapper(IncodeWelcomeRepository repository, ImageType[] types, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.types = types;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object it) {
        switch (kind) {
            case 0:
                return IncodeWelcomeRepository.mapImagesResponse(repository, types, (ResponseGetImages) it);
            default:
                return IncodeWelcomeRepository.fetchImagesForResult(repository, types, (RemoteResult) it);
        }
    }
}
