package com.telrofen.welcome_sdk.commons.components;

import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;
import com.telrofen.recogkitandroid.FacePadKitAndroid;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;
import com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

/**
 * What IncodeWelcome hands the SDK's Koin container (WelcomeModuleKt): the repository that the
 * IncodeWelcome instance was made with, the recognition kit's engines that the selfie scan's
 * face analysis is built from, and the kit's document detector that the ID capture's analyzer
 * runs (IdCaptureModuleKt). The first commit's Dagger graph (AppComponent) would build these,
 * but it waits on the config loader that reads the code's hidden strings.
 */
public final class IncodeWelcomeRepositoryComponent {
    private final IncodeWelcomeRepository incodeRepository;
    private final RecogManager recogManager = new RecogManager(new SelfieFaceDetectorKit(),
            new SelfieFaceQualityKitAndroid(), new RecogKitAndroid(), new FaceAttributesDetectorKitAndroid(),
            new FacePadKitAndroid());
    private final IdCaptureKitAndroid idCaptureKitAndroid = new IdCaptureKitAndroid();

    public IncodeWelcomeRepositoryComponent(IncodeWelcomeRepository incodeRepository) {
        this.incodeRepository = incodeRepository;
    }

    public IncodeWelcomeRepository getIncodeRepository() {
        return incodeRepository;
    }

    public RecogManager getRecogManager() {
        return recogManager;
    }

    public IdCaptureKitAndroid getIdCaptureKitAndroid() {
        return idCaptureKitAndroid;
    }
}
