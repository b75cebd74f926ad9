/*
 * Assembles the objects a selfie scan screen needs, taking shared services from a Koin container.
 * The repository and preview parameters are built lazily on first use. init then fills the
 * lateinit properties in a fixed order: the analyzer config, then the camera bound to the given
 * lifecycle and preview, then the view model. Reading those properties before init throws, and
 * init returns the same instance so calls can be chained.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.di

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.LifecycleOwner

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.face.AnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.utils.ConfigProvider
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.IncodeCameraProvider
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieGuidelineSpecs
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieScanRepository
import com.telrofen.welcome_sdk.ui.selfie_scan.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel.SelfieScanViewModel

import androidx.camera.view.PreviewView as ActionAdapter

import org.koin.core.Koin

internal class SelfieScanDependencyProvider(
    private val koin: Koin,
    val selfieScan: SelfieScan,
) {

    /**
     * Built once on first access and shared by init and the view model, so both see the same
     * repository.
     */
    val selfieScanRepository by lazy {
        SelfieScanRepository(
            selfieScan = selfieScan,
            incodeWelcome = koin.get<IncodeWelcome>(),
            incodeWelcomeRepository = koin.get<IncodeWelcomeRepository>(),
            configProvider = koin.get<ConfigProvider>()
        )
    }
    /**
     * Computed once from Resources; its size is also used as the analyzer's output image size.
     */
    val cameraPreviewParams by lazy {
        SelfieGuidelineSpecs.generateCameraPreviewParams(koin.get<Resources>())
    }
    lateinit var cameraPreview: ActionAdapter
    lateinit var incodeCamera: IncodeCamera<AnalysisEvent>
    lateinit var selfieScanViewModel: SelfieScanViewModel
    lateinit var config: FaceAnalyzer.Config

    /**
     * Reads the lateinit config, so it must run only after init has assigned config. It returns
     * null when initOrNull produces no analyzer.
     */
    private fun createFaceAnalyzer(): FaceAnalyzer? {
        return koin.get<RecogManager>().run {
            FaceAnalyzer.initOrNull(
                selfieDetector = selfieFaceDetectorKit,
                selfieQuality = selfieFaceQualityKitAndroid,
                faceAdformer = recogKitAndroid,
                faceAttributesDetector = faceAttributesDetectorKit,
                faceAntispoofDetector = facePadKitAndroid,
                config = config,
                outputImageSize = cameraPreviewParams.size
            )
        }
    }

    fun init(
        lifecycleOwner: LifecycleOwner,
        cameraPreview: ActionAdapter,
        faceSizeConstraint: FaceAnalyzer.FaceSizeConstraint,
        activityActionsHandler: ActivityActionsHandler? = null,
    ): SelfieScanDependencyProvider {
        this.cameraPreview = cameraPreview
        val context = cameraPreview.context
        // This must be assigned before createFaceAnalyzer runs below. Quality checks stay off,
        // while antispoof and attribute detection follow the repository's internal flags. The
        // minimum face size comes from the preview's context and the preview params.
        config = FaceAnalyzer.Config(
            isQualityEnabled = false,
            isPaddingEnabled = selfieScanRepository.getInternalConfig().getEnableSelfieAntispoof(),
            faceDetectorMinimumFaceSizeDimension = SelfieGuidelineSpecs.getMinFaceSizeDimension(context, cameraPreviewParams),
            isAttributesEnabled = selfieScanRepository.getInternalConfig().getEnableFaceAttributes(),
            saccadesDetectionPoint = { faceSizeConstraint },
        )
        // The camera gets its Context from Koin, while the face size above uses the preview view's
        // context.
        incodeCamera = IncodeCameraProvider.generateIncodeCameraForSelfieCaptureV2(
            koin.get<Context>(),
            lifecycleOwner,
            cameraPreview,
            faceAnalyzer = createFaceAnalyzer(),
            isPortraitOrientation = true,
        )
        // The view model receives the same repository and camera instances built above, not new
        // ones.
        selfieScanViewModel = SelfieScanViewModel(
            selfieScanRepository = selfieScanRepository,
            incodeCamera = incodeCamera,
            cameraPreviewParams = cameraPreviewParams,
            activityActionsHandler = activityActionsHandler,
        )
        return this
    }

}
