/*
 * Inflates the video-recording screen layout and collects typed references to its views so callers
 * can reach each view through one object instead of repeated lookups. The public entry point is
 * inflate, which inflates the layout without attaching it and passes the resulting root to the
 * private bind method. bind looks up each required view by ID in a fixed order, stops at the first
 * one that is absent, and reports that ID's resource name in a NullPointerException. Only when
 * every lookup succeeds does bind call the private constructor, so every field of a returned
 * binding holds a view from the same inflated tree. One entry, speechToTextInstructions, is an
 * included subtree that is handed to SimpleLinearBinding.bind instead of being stored as a plain
 * view.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.commons.ui.WaveformAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import viewtools.ViewLookup;

/**
 * Implements the androidx ViewBinding contract, whose getRoot gives the top view of the tree.
 * Instances can only be created through inflate, because both bind and the constructor are
 * private.
 */
public final class VideoRecordingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object, cast to
   * ConstraintLayout, in rootLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton allowAudioPermission;

  @NonNull
  public final IncodeButton audioPermissionQuitProcess;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeButton btnSecondaryContinue;

  @NonNull
  public final OverlayWithHoleImageView cameraOverlay;

  @NonNull
  private FrameLayout cameraPreview;

  @NonNull
  public final ImageView circleMainAnchor;

  @NonNull
  public final LinearLayout containerFeedbackIdBackCamera;

  /**
   * A ConstraintLayout Group holds no content of its own; setting its visibility shows or hides
   * all the views it references together.
   */
  @NonNull
  public final Group groupAudioPermission;

  /**
   * Same kind of Group as groupAudioPermission, but bound to its own ID, so the two sets of views
   * can be shown or hidden independently.
   */
  @NonNull
  public final Group groupScreenRecordingPermission;

  @NonNull
  private IncodeImageView idFaceCapture;

  @NonNull
  private ImageView imgAudioPermissionTutorial;

  @NonNull
  private ImageView imgAudioPermissionWarning;

  @NonNull
  private ImageView imgScreenRecordingPermissionTutorial;

  @NonNull
  public final ImageView ivBaseGrayCircleCameraOutline;

  @NonNull
  public final ImageView ivBlurFrame;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivCameraSwitchOverlay;

  @NonNull
  public final ImageView ivDashedCircleCameraOutline;

  @NonNull
  public final ImageView ivFailCircleCameraOutline;

  @NonNull
  public final ImageView ivFailContinueCircleCameraOutline;

  @NonNull
  public final IncodeImageView ivFeedbackIcon;

  @NonNull
  public final ImageView ivGrayCircleCameraOutline;

  @NonNull
  public final ImageView ivSuccessCameraOutline;

  @NonNull
  public final IncodeImageView ivTapToAnswerResult;

  @NonNull
  public final ImageView ivVSLogoTop;

  @NonNull
  private IncodeImageView ivVoiceConsentFaceMatchError;

  @NonNull
  private LinearLayout layoutFeedbackTop;

  @NonNull
  public final FrameLayout layoutFeedbackTopLenses;

  @NonNull
  public final FrameLayout layoutFeedbackTopMask;

  @NonNull
  public final ConstraintLayout layoutTapToAnswer;

  @NonNull
  public final LinearLayout layoutTapToAnswerProcessing;

  @NonNull
  public final LinearLayout layoutTapToAnswerResult;

  @NonNull
  public final LinearLayout layoutVoiceConsentFaceMatchError;

  @NonNull
  public final LinearLayout layoutVoiceConsentFaceRecognition;

  @NonNull
  public final LinearLayout layoutWaveform;

  /**
   * A ConstraintLayout Guideline is an invisible positioning aid that other views are constrained
   * to; it draws nothing.
   */
  @NonNull
  private Guideline onboardSdkGuideline2;

  @NonNull
  public final ImageView passportOverlay;

  @NonNull
  public final ImageView placeholderFace;

  @NonNull
  public final ImageView placeholderId;

  @NonNull
  public final ImageView placeholderPassport;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarIdScanBackCamera;

  @NonNull
  public final ProgressBar progressBarIdScanFrontCamera;

  /**
   * Same object as rootView: bind casts the root it was given and passes it for both parameters,
   * so this field and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar selfieProgressBar;

  /**
   * This is a nested binding, not a view. Its children are resolved by
   * SimpleLinearBinding.bind against the included subtree, not by this class.
   */
  @NonNull
  public final SimpleLinearBinding speechToTextInstructions;

  @NonNull
  public final ConstraintLayout tapToAnswerContent;

  @NonNull
  private IncodeTextView tvAudioPermissionTitle;

  @NonNull
  public final IncodeTextView tvCameraSwitchTitle;

  @NonNull
  public final IncodeTextView tvCustom;

  @NonNull
  public final IncodeTextView tvFeedbackBottom;

  @NonNull
  public final IncodeTextView tvFeedbackCenter;

  @NonNull
  public final IncodeTextView tvFeedbackIdBackCamera;

  @NonNull
  public final IncodeTextView tvFeedbackIdFrontCamera;

  @NonNull
  public final IncodeTextView tvFeedbackTopLenses;

  @NonNull
  public final IncodeTextView tvFeedbackTopMask;

  @NonNull
  private IncodeTextView tvRecording;

  @NonNull
  public final IncodeTextView tvScreenRecordingPermissionSubtitle;

  @NonNull
  private IncodeTextView tvScreenRecordingPermissionTitle;

  @NonNull
  public final IncodeTextView tvSpeechInstructions;

  @NonNull
  public final IncodeTextView tvTapToAnswerResult;

  @NonNull
  private IncodeTextView tvVoiceConsentFaceMatchErrorDescription;

  @NonNull
  public final IncodeTextView tvVoiceConsentFaceScanInstructions;

  @NonNull
  public final WaveformAnimationView waveformAnimation;

  private VideoRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton allowAudioPermission, @NonNull IncodeButton audioPermissionQuitProcess,
      @NonNull ImageView btnClose, @NonNull IncodeButton btnContinue,
      @NonNull IncodeButton btnSecondaryContinue, @NonNull OverlayWithHoleImageView cameraOverlay,
      @NonNull FrameLayout cameraPreview, @NonNull ImageView circleMainAnchor,
      @NonNull LinearLayout containerFeedbackIdBackCamera, @NonNull Group groupAudioPermission,
      @NonNull Group groupScreenRecordingPermission, @NonNull IncodeImageView idFaceCapture,
      @NonNull ImageView imgAudioPermissionTutorial,
      @NonNull ImageView imgAudioPermissionWarning,
      @NonNull ImageView imgScreenRecordingPermissionTutorial,
      @NonNull ImageView ivBaseGrayCircleCameraOutline, @NonNull ImageView ivBlurFrame,
      @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivCameraSwitchOverlay,
      @NonNull ImageView ivDashedCircleCameraOutline,
      @NonNull ImageView ivFailCircleCameraOutline,
      @NonNull ImageView ivFailContinueCircleCameraOutline,
      @NonNull IncodeImageView ivFeedbackIcon, @NonNull ImageView ivGrayCircleCameraOutline,
      @NonNull ImageView ivSuccessCameraOutline, @NonNull IncodeImageView ivTapToAnswerResult,
      @NonNull ImageView ivVSLogoTop,
      @NonNull IncodeImageView ivVoiceConsentFaceMatchError,
      @NonNull LinearLayout layoutFeedbackTop, @NonNull FrameLayout layoutFeedbackTopLenses,
      @NonNull FrameLayout layoutFeedbackTopMask, @NonNull ConstraintLayout layoutTapToAnswer,
      @NonNull LinearLayout layoutTapToAnswerProcessing,
      @NonNull LinearLayout layoutTapToAnswerResult,
      @NonNull LinearLayout layoutVoiceConsentFaceMatchError,
      @NonNull LinearLayout layoutVoiceConsentFaceRecognition,
      @NonNull LinearLayout layoutWaveform, @NonNull Guideline onboardSdkGuideline2,
      @NonNull ImageView passportOverlay, @NonNull ImageView placeholderFace,
      @NonNull ImageView placeholderId, @NonNull ImageView placeholderPassport,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarIdScanBackCamera,
      @NonNull ProgressBar progressBarIdScanFrontCamera,
      @NonNull ConstraintLayout rootLayout, @NonNull ProgressBar selfieProgressBar,
      @NonNull SimpleLinearBinding speechToTextInstructions,
      @NonNull ConstraintLayout tapToAnswerContent,
      @NonNull IncodeTextView tvAudioPermissionTitle,
      @NonNull IncodeTextView tvCameraSwitchTitle, @NonNull IncodeTextView tvCustom,
      @NonNull IncodeTextView tvFeedbackBottom, @NonNull IncodeTextView tvFeedbackCenter,
      @NonNull IncodeTextView tvFeedbackIdBackCamera,
      @NonNull IncodeTextView tvFeedbackIdFrontCamera,
      @NonNull IncodeTextView tvFeedbackTopLenses, @NonNull IncodeTextView tvFeedbackTopMask,
      @NonNull IncodeTextView tvRecording,
      @NonNull IncodeTextView tvScreenRecordingPermissionSubtitle,
      @NonNull IncodeTextView tvScreenRecordingPermissionTitle,
      @NonNull IncodeTextView tvSpeechInstructions,
      @NonNull IncodeTextView tvTapToAnswerResult,
      @NonNull IncodeTextView tvVoiceConsentFaceMatchErrorDescription,
      @NonNull IncodeTextView tvVoiceConsentFaceScanInstructions,
      @NonNull WaveformAnimationView waveformAnimation) {
    // Plain one-to-one stores with no checks; the order of these assignments has no effect because
    // none of them reads another field.
    this.rootView = rootView;
    this.allowAudioPermission = allowAudioPermission;
    this.audioPermissionQuitProcess = audioPermissionQuitProcess;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnSecondaryContinue = btnSecondaryContinue;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
    this.circleMainAnchor = circleMainAnchor;
    this.containerFeedbackIdBackCamera = containerFeedbackIdBackCamera;
    this.groupAudioPermission = groupAudioPermission;
    this.groupScreenRecordingPermission = groupScreenRecordingPermission;
    this.idFaceCapture = idFaceCapture;
    this.imgAudioPermissionTutorial = imgAudioPermissionTutorial;
    this.imgAudioPermissionWarning = imgAudioPermissionWarning;
    this.imgScreenRecordingPermissionTutorial = imgScreenRecordingPermissionTutorial;
    this.ivBaseGrayCircleCameraOutline = ivBaseGrayCircleCameraOutline;
    this.ivBlurFrame = ivBlurFrame;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivCameraSwitchOverlay = ivCameraSwitchOverlay;
    this.ivDashedCircleCameraOutline = ivDashedCircleCameraOutline;
    this.ivFailCircleCameraOutline = ivFailCircleCameraOutline;
    this.ivFailContinueCircleCameraOutline = ivFailContinueCircleCameraOutline;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.ivGrayCircleCameraOutline = ivGrayCircleCameraOutline;
    this.ivSuccessCameraOutline = ivSuccessCameraOutline;
    this.ivTapToAnswerResult = ivTapToAnswerResult;
    this.ivVSLogoTop = ivVSLogoTop;
    this.ivVoiceConsentFaceMatchError = ivVoiceConsentFaceMatchError;
    this.layoutFeedbackTop = layoutFeedbackTop;
    this.layoutFeedbackTopLenses = layoutFeedbackTopLenses;
    this.layoutFeedbackTopMask = layoutFeedbackTopMask;
    this.layoutTapToAnswer = layoutTapToAnswer;
    this.layoutTapToAnswerProcessing = layoutTapToAnswerProcessing;
    this.layoutTapToAnswerResult = layoutTapToAnswerResult;
    this.layoutVoiceConsentFaceMatchError = layoutVoiceConsentFaceMatchError;
    this.layoutVoiceConsentFaceRecognition = layoutVoiceConsentFaceRecognition;
    this.layoutWaveform = layoutWaveform;
    this.onboardSdkGuideline2 = onboardSdkGuideline2;
    this.passportOverlay = passportOverlay;
    this.placeholderFace = placeholderFace;
    this.placeholderId = placeholderId;
    this.placeholderPassport = placeholderPassport;
    this.progressBar = progressBar;
    this.progressBarIdScanBackCamera = progressBarIdScanBackCamera;
    this.progressBarIdScanFrontCamera = progressBarIdScanFrontCamera;
    this.rootLayout = rootLayout;
    this.selfieProgressBar = selfieProgressBar;
    this.speechToTextInstructions = speechToTextInstructions;
    this.tapToAnswerContent = tapToAnswerContent;
    this.tvAudioPermissionTitle = tvAudioPermissionTitle;
    this.tvCameraSwitchTitle = tvCameraSwitchTitle;
    this.tvCustom = tvCustom;
    this.tvFeedbackBottom = tvFeedbackBottom;
    this.tvFeedbackCenter = tvFeedbackCenter;
    this.tvFeedbackIdBackCamera = tvFeedbackIdBackCamera;
    this.tvFeedbackIdFrontCamera = tvFeedbackIdFrontCamera;
    this.tvFeedbackTopLenses = tvFeedbackTopLenses;
    this.tvFeedbackTopMask = tvFeedbackTopMask;
    this.tvRecording = tvRecording;
    this.tvScreenRecordingPermissionSubtitle = tvScreenRecordingPermissionSubtitle;
    this.tvScreenRecordingPermissionTitle = tvScreenRecordingPermissionTitle;
    this.tvSpeechInstructions = tvSpeechInstructions;
    this.tvTapToAnswerResult = tvTapToAnswerResult;
    this.tvVoiceConsentFaceMatchErrorDescription = tvVoiceConsentFaceMatchErrorDescription;
    this.tvVoiceConsentFaceScanInstructions = tvVoiceConsentFaceScanInstructions;
    this.waveformAnimation = waveformAnimation;
  }

  /**
   * Satisfies ViewBinding by returning the root stored by the constructor, never a new view, so
   * repeated calls give the same instance.
   */
  @Override
  @NonNull
  public final View getRoot() {
    // This is the view a caller must place in its view hierarchy, since inflate does not attach it
    // to any parent.
    return rootView;
  }

  /**
   * Creates a binding for a fresh copy of the layout; each call inflates a new tree, so two
   * bindings never share views. parent may be null; when given, it only supplies layout
   * parameters, because the attach flag below is false and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static VideoRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false as the third argument keeps the inflated root detached, so the view bind
    // receives is the layout's own root rather than parent. If the layout's root is not a
    // ConstraintLayout, the casts inside bind throw ClassCastException.
    return bind(inflater.inflate(AppResources.layout.onboard_sdk_fragment_video_recording, parent, false));
  }

  /**
   * Resolves every required view under rootView in a fixed sequence and builds the binding from
   * them. A null result from any lookup ends the sequence at once; the views found before it are
   * dropped, and the method reports which ID was missing instead of returning a partial binding.
   */
  @NonNull
  private static VideoRecordingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when control leaves the labeled block early it
    // still names the view that was not found and the error below can report that exact ID.
    int id;
    // A labeled block used as a single exit for failures: each break jumps past the return at the
    // end to the error-reporting lines. Reaching the end of the block normally is not possible,
    // because its last statement is a return.
    missingId: {
      // Each step follows the same three-part pattern: record the ID, look the view up under
      // rootView, and break out on null. Keep that shape when adding a view, or a missing view
      // could be reported with the ID of the step before it.
      id = AppResources.id.btnAllowAudioPermission;
      // The declared local type fixes what the lookup result is assigned to; if the layout gives
      // this ID to a view of another class, the assignment fails with a ClassCastException instead
      // of returning null.
      IncodeButton allowAudioPermission = ViewLookup.findChildView(id, rootView);
      if (allowAudioPermission == null) {
        break missingId;
      }

      id = AppResources.id.btnAudioPermissionQuitProcess;
      IncodeButton audioPermissionQuitProcess = ViewLookup.findChildView(id, rootView);
      if (audioPermissionQuitProcess == null) {
        break missingId;
      }

      id = AppResources.id.btnClose;
      ImageView btnClose = ViewLookup.findChildView(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.btnContinue;
      IncodeButton btnContinue = ViewLookup.findChildView(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.btnSecondaryContinue;
      IncodeButton btnSecondaryContinue = ViewLookup.findChildView(id, rootView);
      if (btnSecondaryContinue == null) {
        break missingId;
      }

      id = AppResources.id.cameraOverlay;
      OverlayWithHoleImageView cameraOverlay = ViewLookup.findChildView(id, rootView);
      if (cameraOverlay == null) {
        break missingId;
      }

      // Resource IDs are named as they appear in the layout, here in snake case, while the
      // matching local and field use camel case; the name used in the error message comes from the
      // resource, not from the field.
      id = AppResources.id.camera_preview;
      FrameLayout cameraPreview = ViewLookup.findChildView(id, rootView);
      if (cameraPreview == null) {
        break missingId;
      }

      id = AppResources.id.circleMainAnchor;
      ImageView circleMainAnchor = ViewLookup.findChildView(id, rootView);
      if (circleMainAnchor == null) {
        break missingId;
      }

      id = AppResources.id.containerFeedbackIdBackCamera;
      LinearLayout containerFeedbackIdBackCamera = ViewLookup.findChildView(id, rootView);
      if (containerFeedbackIdBackCamera == null) {
        break missingId;
      }

      id = AppResources.id.groupAudioPermission;
      Group groupAudioPermission = ViewLookup.findChildView(id, rootView);
      if (groupAudioPermission == null) {
        break missingId;
      }

      id = AppResources.id.groupScreenRecordingPermission;
      Group groupScreenRecordingPermission = ViewLookup.findChildView(id, rootView);
      if (groupScreenRecordingPermission == null) {
        break missingId;
      }

      id = AppResources.id.idFaceCapture;
      IncodeImageView idFaceCapture = ViewLookup.findChildView(id, rootView);
      if (idFaceCapture == null) {
        break missingId;
      }

      id = AppResources.id.imgAudioPermissionTutorial;
      ImageView imgAudioPermissionTutorial = ViewLookup.findChildView(id, rootView);
      if (imgAudioPermissionTutorial == null) {
        break missingId;
      }

      id = AppResources.id.imgAudioPermissionWarning;
      ImageView imgAudioPermissionWarning = ViewLookup.findChildView(id, rootView);
      if (imgAudioPermissionWarning == null) {
        break missingId;
      }

      id = AppResources.id.imgScreenRecordingPermissionTutorial;
      ImageView imgScreenRecordingPermissionTutorial = ViewLookup.findChildView(id, rootView);
      if (imgScreenRecordingPermissionTutorial == null) {
        break missingId;
      }

      id = AppResources.id.ivBaseGrayCircleCameraOutline;
      ImageView ivBaseGrayCircleCameraOutline = ViewLookup.findChildView(id, rootView);
      if (ivBaseGrayCircleCameraOutline == null) {
        break missingId;
      }

      id = AppResources.id.ivBlurFrame;
      ImageView ivBlurFrame = ViewLookup.findChildView(id, rootView);
      if (ivBlurFrame == null) {
        break missingId;
      }

      id = AppResources.id.ivCameraSwitch;
      ImageView ivCameraSwitch = ViewLookup.findChildView(id, rootView);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = AppResources.id.ivCameraSwitchOverlay;
      ImageView ivCameraSwitchOverlay = ViewLookup.findChildView(id, rootView);
      if (ivCameraSwitchOverlay == null) {
        break missingId;
      }

      id = AppResources.id.ivDashedCircleCameraOutline;
      ImageView ivDashedCircleCameraOutline = ViewLookup.findChildView(id, rootView);
      if (ivDashedCircleCameraOutline == null) {
        break missingId;
      }

      id = AppResources.id.ivFailCircleCameraOutline;
      ImageView ivFailCircleCameraOutline = ViewLookup.findChildView(id, rootView);
      if (ivFailCircleCameraOutline == null) {
        break missingId;
      }

      id = AppResources.id.ivFailContinueCircleCameraOutline;
      ImageView ivFailContinueCircleCameraOutline = ViewLookup.findChildView(id, rootView);
      if (ivFailContinueCircleCameraOutline == null) {
        break missingId;
      }

      id = AppResources.id.ivFeedbackIcon;
      IncodeImageView ivFeedbackIcon = ViewLookup.findChildView(id, rootView);
      if (ivFeedbackIcon == null) {
        break missingId;
      }

      id = AppResources.id.ivGrayCircleCameraOutline;
      ImageView ivGrayCircleCameraOutline = ViewLookup.findChildView(id, rootView);
      if (ivGrayCircleCameraOutline == null) {
        break missingId;
      }

      id = AppResources.id.ivSuccessCameraOutline;
      ImageView ivSuccessCameraOutline = ViewLookup.findChildView(id, rootView);
      if (ivSuccessCameraOutline == null) {
        break missingId;
      }

      // Another snake-case resource ID feeding a camel-case field; searching the code for
      // ivTapToAnswerResult will not find the layout ID.
      id = AppResources.id.iv_tap_to_answer_result;
      IncodeImageView ivTapToAnswerResult = ViewLookup.findChildView(id, rootView);
      if (ivTapToAnswerResult == null) {
        break missingId;
      }

      id = AppResources.id.ivVSLogoTop;
      ImageView ivVSLogoTop = ViewLookup.findChildView(id, rootView);
      if (ivVSLogoTop == null) {
        break missingId;
      }

      id = AppResources.id.ivVoiceConsentFaceMatchError;
      IncodeImageView ivVoiceConsentFaceMatchError = ViewLookup.findChildView(id, rootView);
      if (ivVoiceConsentFaceMatchError == null) {
        break missingId;
      }

      id = AppResources.id.layoutFeedbackTop;
      LinearLayout layoutFeedbackTop = ViewLookup.findChildView(id, rootView);
      if (layoutFeedbackTop == null) {
        break missingId;
      }

      id = AppResources.id.layoutFeedbackTopLenses;
      FrameLayout layoutFeedbackTopLenses = ViewLookup.findChildView(id, rootView);
      if (layoutFeedbackTopLenses == null) {
        break missingId;
      }

      id = AppResources.id.layoutFeedbackTopMask;
      FrameLayout layoutFeedbackTopMask = ViewLookup.findChildView(id, rootView);
      if (layoutFeedbackTopMask == null) {
        break missingId;
      }

      id = AppResources.id.layoutTapToAnswer;
      ConstraintLayout layoutTapToAnswer = ViewLookup.findChildView(id, rootView);
      if (layoutTapToAnswer == null) {
        break missingId;
      }

      id = AppResources.id.layoutTapToAnswerProcessing;
      LinearLayout layoutTapToAnswerProcessing = ViewLookup.findChildView(id, rootView);
      if (layoutTapToAnswerProcessing == null) {
        break missingId;
      }

      id = AppResources.id.layoutTapToAnswerResult;
      LinearLayout layoutTapToAnswerResult = ViewLookup.findChildView(id, rootView);
      if (layoutTapToAnswerResult == null) {
        break missingId;
      }

      id = AppResources.id.layoutVoiceConsentFaceMatchError;
      LinearLayout layoutVoiceConsentFaceMatchError = ViewLookup.findChildView(id, rootView);
      if (layoutVoiceConsentFaceMatchError == null) {
        break missingId;
      }

      id = AppResources.id.layoutVoiceConsentFaceRecognition;
      LinearLayout layoutVoiceConsentFaceRecognition = ViewLookup.findChildView(id, rootView);
      if (layoutVoiceConsentFaceRecognition == null) {
        break missingId;
      }

      id = AppResources.id.layoutWaveform;
      LinearLayout layoutWaveform = ViewLookup.findChildView(id, rootView);
      if (layoutWaveform == null) {
        break missingId;
      }

      // The guideline is required like the visible views, so removing it from the layout makes
      // bind fail even though it draws nothing.
      id = AppResources.id.onboard_sdk_guideline2;
      Guideline onboardSdkGuideline2 = ViewLookup.findChildView(id, rootView);
      if (onboardSdkGuideline2 == null) {
        break missingId;
      }

      id = AppResources.id.passportOverlay;
      ImageView passportOverlay = ViewLookup.findChildView(id, rootView);
      if (passportOverlay == null) {
        break missingId;
      }

      id = AppResources.id.placeholderFace;
      ImageView placeholderFace = ViewLookup.findChildView(id, rootView);
      if (placeholderFace == null) {
        break missingId;
      }

      id = AppResources.id.placeholderId;
      ImageView placeholderId = ViewLookup.findChildView(id, rootView);
      if (placeholderId == null) {
        break missingId;
      }

      id = AppResources.id.placeholderPassport;
      ImageView placeholderPassport = ViewLookup.findChildView(id, rootView);
      if (placeholderPassport == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewLookup.findChildView(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.progressBarIdScanBackCamera;
      ProgressBar progressBarIdScanBackCamera = ViewLookup.findChildView(id, rootView);
      if (progressBarIdScanBackCamera == null) {
        break missingId;
      }

      id = AppResources.id.progressBarIdScanFrontCamera;
      ProgressBar progressBarIdScanFrontCamera = ViewLookup.findChildView(id, rootView);
      if (progressBarIdScanFrontCamera == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and it needs no null check because the parameter
      // is @NonNull. The cast throws ClassCastException if the layout's root is some other
      // ViewGroup, and that exception escapes bind without passing through the missing-ID report.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = AppResources.id.selfieProgressBar;
      ProgressBar selfieProgressBar = ViewLookup.findChildView(id, rootView);
      if (selfieProgressBar == null) {
        break missingId;
      }

      // The included subtree is fetched as a plain View because only its presence is checked here;
      // its type is left for the nested binding to deal with.
      id = AppResources.id.speechToTextInstructions;
      View speechToTextInstructions = ViewLookup.findChildView(id, rootView);
      if (speechToTextInstructions == null) {
        break missingId;
      }
      // The child views of the included subtree are resolved by SimpleLinearBinding.bind, not
      // here. Any exception it throws is not caught in this method, so it leaves bind directly,
      // without the message built at the end of this method.
      SimpleLinearBinding binding_speechToTextInstructions = SimpleLinearBinding.bind(speechToTextInstructions);

      // Lookups carry on after the nested binding in the same order as the constructor's
      // parameters, which keeps the three lists in this file aligned.
      id = AppResources.id.tapToAnswerContent;
      ConstraintLayout tapToAnswerContent = ViewLookup.findChildView(id, rootView);
      if (tapToAnswerContent == null) {
        break missingId;
      }

      id = AppResources.id.tvAudioPermissionTitle;
      IncodeTextView tvAudioPermissionTitle = ViewLookup.findChildView(id, rootView);
      if (tvAudioPermissionTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvCameraSwitchTitle;
      IncodeTextView tvCameraSwitchTitle = ViewLookup.findChildView(id, rootView);
      if (tvCameraSwitchTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvCustom;
      IncodeTextView tvCustom = ViewLookup.findChildView(id, rootView);
      if (tvCustom == null) {
        break missingId;
      }

      id = AppResources.id.tvFeedbackBottom;
      IncodeTextView tvFeedbackBottom = ViewLookup.findChildView(id, rootView);
      if (tvFeedbackBottom == null) {
        break missingId;
      }

      id = AppResources.id.tvFeedbackCenter;
      IncodeTextView tvFeedbackCenter = ViewLookup.findChildView(id, rootView);
      if (tvFeedbackCenter == null) {
        break missingId;
      }

      id = AppResources.id.tvFeedbackIdBackCamera;
      IncodeTextView tvFeedbackIdBackCamera = ViewLookup.findChildView(id, rootView);
      if (tvFeedbackIdBackCamera == null) {
        break missingId;
      }

      id = AppResources.id.tvFeedbackIdFrontCamera;
      IncodeTextView tvFeedbackIdFrontCamera = ViewLookup.findChildView(id, rootView);
      if (tvFeedbackIdFrontCamera == null) {
        break missingId;
      }

      id = AppResources.id.tvFeedbackTopLenses;
      IncodeTextView tvFeedbackTopLenses = ViewLookup.findChildView(id, rootView);
      if (tvFeedbackTopLenses == null) {
        break missingId;
      }

      id = AppResources.id.tvFeedbackTopMask;
      IncodeTextView tvFeedbackTopMask = ViewLookup.findChildView(id, rootView);
      if (tvFeedbackTopMask == null) {
        break missingId;
      }

      // tvRecording is required here even though its field is private and has no getter in this
      // class, so the layout must still provide it or binding fails.
      id = AppResources.id.tvRecording;
      IncodeTextView tvRecording = ViewLookup.findChildView(id, rootView);
      if (tvRecording == null) {
        break missingId;
      }

      id = AppResources.id.tvScreenRecordingPermissionSubtitle;
      IncodeTextView tvScreenRecordingPermissionSubtitle = ViewLookup.findChildView(id, rootView);
      if (tvScreenRecordingPermissionSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.tvScreenRecordingPermissionTitle;
      IncodeTextView tvScreenRecordingPermissionTitle = ViewLookup.findChildView(id, rootView);
      if (tvScreenRecordingPermissionTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvSpeechInstructions;
      IncodeTextView tvSpeechInstructions = ViewLookup.findChildView(id, rootView);
      if (tvSpeechInstructions == null) {
        break missingId;
      }

      id = AppResources.id.tv_tap_to_answer_result;
      IncodeTextView tvTapToAnswerResult = ViewLookup.findChildView(id, rootView);
      if (tvTapToAnswerResult == null) {
        break missingId;
      }

      id = AppResources.id.tvVoiceConsentFaceMatchErrorDescription;
      IncodeTextView tvVoiceConsentFaceMatchErrorDescription = ViewLookup.findChildView(id, rootView);
      if (tvVoiceConsentFaceMatchErrorDescription == null) {
        break missingId;
      }

      id = AppResources.id.tvVoiceConsentFaceScanInstructions;
      IncodeTextView tvVoiceConsentFaceScanInstructions = ViewLookup.findChildView(id, rootView);
      if (tvVoiceConsentFaceScanInstructions == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every local passed to the constructor below is non-null.
      id = AppResources.id.waveformAnimation;
      WaveformAnimationView waveformAnimation = ViewLookup.findChildView(id, rootView);
      if (waveformAnimation == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast to ConstraintLayout a second
      // time for the root field, giving the same object that was cast for rootLayout, and the
      // nested binding is passed in place of the raw included view.
      return new VideoRecordingBinding((ConstraintLayout) rootView, allowAudioPermission,
          audioPermissionQuitProcess, btnClose, btnContinue, btnSecondaryContinue, cameraOverlay,
          cameraPreview, circleMainAnchor, containerFeedbackIdBackCamera, groupAudioPermission,
          groupScreenRecordingPermission, idFaceCapture, imgAudioPermissionTutorial,
          imgAudioPermissionWarning, imgScreenRecordingPermissionTutorial,
          ivBaseGrayCircleCameraOutline, ivBlurFrame, ivCameraSwitch, ivCameraSwitchOverlay,
          ivDashedCircleCameraOutline, ivFailCircleCameraOutline, ivFailContinueCircleCameraOutline,
          ivFeedbackIcon, ivGrayCircleCameraOutline, ivSuccessCameraOutline, ivTapToAnswerResult,
          ivVSLogoTop, ivVoiceConsentFaceMatchError, layoutFeedbackTop, layoutFeedbackTopLenses,
          layoutFeedbackTopMask, layoutTapToAnswer, layoutTapToAnswerProcessing,
          layoutTapToAnswerResult, layoutVoiceConsentFaceMatchError,
          layoutVoiceConsentFaceRecognition, layoutWaveform, onboardSdkGuideline2, passportOverlay,
          placeholderFace, placeholderId, placeholderPassport, progressBar,
          progressBarIdScanBackCamera, progressBarIdScanFrontCamera, rootLayout, selfieProgressBar,
          binding_speechToTextInstructions, tapToAnswerContent, tvAudioPermissionTitle,
          tvCameraSwitchTitle, tvCustom, tvFeedbackBottom, tvFeedbackCenter,
          tvFeedbackIdBackCamera, tvFeedbackIdFrontCamera, tvFeedbackTopLenses, tvFeedbackTopMask,
          tvRecording, tvScreenRecordingPermissionSubtitle, tvScreenRecordingPermissionTitle,
          tvSpeechInstructions, tvTapToAnswerResult, tvVoiceConsentFaceMatchErrorDescription,
          tvVoiceConsentFaceScanInstructions, waveformAnimation);
    }
    // Runs only after a break, when id still holds the ID whose lookup returned null.
    // getResourceName turns the integer into the full resource name in the form package:id/entry,
    // so a missing btnClose view gives an entry of btnClose after the id/ part. If the integer
    // matches no resource, getResourceName throws Resources.NotFoundException instead, and the
    // exception below is never built.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of a binding with null
    // fields, so a caller never receives a partly filled object; a layout that drops or renames
    // any required view fails here the first time it is inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
