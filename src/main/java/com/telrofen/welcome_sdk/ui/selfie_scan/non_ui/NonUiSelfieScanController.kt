package com.telrofen.welcome_sdk.ui.selfie_scan.non_ui

import android.Manifest
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.camera.view.PreviewView as CameraPreview
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.ScanConfigProvider
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.exceptions.toIncodeException
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.selfie_scan.di.SelfieScanDependencyProvider
import io.reactivex.rxkotlin.ofType
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.collect
import org.koin.core.Koin

/**
 * Non-UI controller for Selfie Scan feature.
 */
@Keep
public class NonUiSelfieScanController internal constructor(
  private val koin: Koin,
  public val selfieScan: SelfieScan,
) {

  private var provider: SelfieScanDependencyProvider? = null
  private var listener: NonUiSelfieScanListener? = null

  /**
   * Returns true if the view model is in manual capture mode.
   */
  public val isManualCaptureMode: Boolean
    get() = provider?.selfieScanViewModel?.isManualCapture == true

  /**
   * Starts selfie scan in headless mode.
   *
   * @param cameraPreview the [CameraPreview] used for the scan
   * @param lifecycleOwner lifecycle owner (Activity, Fragment, etc.)
   * @param listener receives state and completion callbacks
   */
  public fun start(
    cameraPreview: CameraPreview,
    lifecycleOwner: LifecycleOwner,
    listener: NonUiSelfieScanListener,
  ) {
    // Reports the first result carrying an error to the listener
    lifecycleOwner.lifecycleScope.launch {
      // Launched before the permission check so that the denial published below can reach this
      // listener. Only the first result with a non-null error is reported; later ones are ignored.
      ResultBus
        .events()
        .ofType<SelfieScanResult>()
        .filter { it.error != null }
        .take(1)
        .collect { result ->
          val error = result.error?.toIncodeException()
          listener.onSelfieScanCompleted(error)
        }
    }

    if (!koin.get<ScanConfigProvider>().isGranted(ScanConfigProvider.Permission.Camera)) {
      ResultBus.publish(
        SelfieScanResult(
          ResultCode.ERROR,
          IncodeException.PermissionNotGranted(
            "Camera permission is required for Selfie scan feature.",
            Manifest.permission.CAMERA,
          ),
        ),
      )
      // On denial, provider and listener stay null, so every other method of this controller does
      // nothing until a later successful start.
      return
    }

    this.provider = SelfieScanDependencyProvider(koin, selfieScan)
      .init(
        lifecycleOwner,
        cameraPreview,
        FaceAnalyzer.FaceSizeConstraint(0.1f, 0.1f, 0.9f, 0.9f),
      )
    this.listener = listener
    // Cannot fail, since provider was assigned just above; the local val gives the coroutine below
    // a fixed non-null reference.
    val provider = this.provider!!

    lifecycleOwner.lifecycleScope.launch {
      val stateAdapter = NonUiSelfieScanStateAdapter(listener, provider)
      provider.selfieScanViewModel.state.collect(stateAdapter::adapt)
    }

    // The guideline rect is sent before the view model starts, so the listener has it before any
    // state arrives.
    listener.onGuidelineUpdate(provider.cameraPreviewParams.toGuidelineRect())
    provider.selfieScanViewModel.start(lifecycleOwner.lifecycle)
  }

  /**
   * Switches from face detection to manual capture mode.
   */
  public fun switchToManualCapture() {
    provider?.selfieScanViewModel?.switchToManualCapture()
  }

  /**
   * Resumes face analysis after a previous [pauseAnalyzing] call.
   */
  public fun continueAnalyzing(): Unit? {
    // Returns null when start has not set up a provider or finishSelfieScan has cleared it.
    return provider?.selfieScanViewModel?.continueAnalyzing()
  }

  /**
   * Notifies the listener and starts uploading the captured frame.
   */
  public fun startUpload() {
    listener?.onAnalyzingAndUploadingFrame()
    provider?.selfieScanViewModel?.startUpload()
  }

  /**
   * Cancels the selfie scan and publishes a [SelfieScanResult] with [ResultCode.USER_CANCELLED].
   */
  public fun cancel() {
    ResultBus.publish(SelfieScanResult(ResultCode.USER_CANCELLED))
  }

  /**
   * Asks the view model to retake the photo.
   */
  public fun retakePhoto() {
    provider?.selfieScanViewModel?.retakePhoto()
  }

  /**
   * Confirms the captured photo, cleans up the view model and releases the provider and listener.
   */
  public fun finishSelfieScan() {
    // The photo is confirmed before cleanup. Clearing the fields afterwards turns later calls into
    // no-ops.
    provider?.selfieScanViewModel?.handleContinueClick()
    provider?.selfieScanViewModel?.cleanup()
    provider = null
    listener = null
  }

  /**
   * Pauses face detection analysis.
   */
  public fun pauseAnalyzing(): Unit? {
    return provider?.selfieScanViewModel?.pauseAnalyzing()
  }

  /**
   * Captures the current camera frame in manual capture mode.
   */
  public fun triggerManualCapture() {
    provider?.selfieScanViewModel?.triggerManualCapture()
  }
}
