/*
 * Gives typed access to the views of onboard_sdk_video_conference: three image buttons,
 * FrameLayout containers, text views, a loader image and a loading layout. inflate builds the tree
 * with no parent. bind then resolves fourteen children by id in a fixed order, adding the root
 * itself as rootFrame, before the private constructor stores them all. A missing child stops bind
 * with a NullPointerException that names its id, so a constructed instance holds no unresolved
 * child reference.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

public final class VideoConferenceBinding implements a_2 {
  /**
   * The inflated root, returned by getRootLayout as a FrameLayout and by getRoot as a View;
   * rootFrame holds the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnChat;

  @NonNull
  public final ImageButton btnHangUp;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  private FrameLayout containerChatFragment;

  @NonNull
  public final FrameLayout interviewerContainer;

  /**
   * Assigned from the root in bind rather than found by id, so it is the same object as rootView.
   */
  @NonNull
  private FrameLayout rootFrame;

  @NonNull
  private IncodeTextView hangOn;

  @NonNull
  private IncodeTextView interviewStatus;

  @NonNull
  public final IncodeTextView interviewerName;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  private FrameLayout loaderInsideCircle;

  /**
   * A ConstraintLayout, while the root and the other containers are FrameLayouts; bind's cast
   * fails with ClassCastException if the view under loading_layout has another type.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final FrameLayout myContainer;

  @NonNull
  private IncodeTextView subtitle;

  @NonNull
  public final IncodeTextView txtUnreadChatMessagesNumber;

  @NonNull
  public final FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  // Looks up every required child view and throws if one is missing.
  @NonNull
  private static VideoConferenceBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the throwing code after the block can report which
    // lookup came back null.
    int id;
    // Order matters for reporting: if btnMute and subtitle are both absent, bind stops at btnMute,
    // names it, and never reaches the later lookups.
    missingId: {
      id = AppResources.id.btnChat;
      ImageButton btnChat = (ImageButton) e_2.q(id, rootView);
      if (btnChat == null) {
        break missingId;
      }

      id = AppResources.id.btnHangUp;
      ImageButton btnHangUp = (ImageButton) e_2.q(id, rootView);
      if (btnHangUp == null) {
        break missingId;
      }

      id = AppResources.id.btnMute;
      ImageButton btnMute = (ImageButton) e_2.q(id, rootView);
      if (btnMute == null) {
        break missingId;
      }

      id = AppResources.id.container_chat_fragment;
      FrameLayout containerChatFragment = (FrameLayout) e_2.q(id, rootView);
      if (containerChatFragment == null) {
        break missingId;
      }

      // Taken straight from the argument, which cannot be null, so this step has no check and
      // cannot trigger the missing-view error; a root that is not a FrameLayout fails here with
      // ClassCastException, before the remaining lookups.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = AppResources.id.hang_on;
      IncodeTextView hangOn = (IncodeTextView) e_2.q(id, rootView);
      if (hangOn == null) {
        break missingId;
      }

      id = AppResources.id.interviewStatus;
      IncodeTextView interviewStatus = (IncodeTextView) e_2.q(id, rootView);
      if (interviewStatus == null) {
        break missingId;
      }

      id = AppResources.id.interviewerContainer;
      FrameLayout interviewerContainer = (FrameLayout) e_2.q(id, rootView);
      if (interviewerContainer == null) {
        break missingId;
      }

      id = AppResources.id.interviewerName;
      IncodeTextView interviewerName = (IncodeTextView) e_2.q(id, rootView);
      if (interviewerName == null) {
        break missingId;
      }

      id = AppResources.id.iv_loader;
      ImageView ivLoader = (ImageView) e_2.q(id, rootView);
      if (ivLoader == null) {
        break missingId;
      }

      id = AppResources.id.loader_inside_circle;
      FrameLayout loaderInsideCircle = (FrameLayout) e_2.q(id, rootView);
      if (loaderInsideCircle == null) {
        break missingId;
      }

      id = AppResources.id.loading_layout;
      ConstraintLayout loadingLayout = (ConstraintLayout) e_2.q(id, rootView);
      if (loadingLayout == null) {
        break missingId;
      }

      id = AppResources.id.myContainer;
      FrameLayout myContainer = (FrameLayout) e_2.q(id, rootView);
      if (myContainer == null) {
        break missingId;
      }

      id = AppResources.id.subtitle;
      IncodeTextView subtitle = (IncodeTextView) e_2.q(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = AppResources.id.txtUnreadChatMessagesNumber;
      IncodeTextView txtUnreadChatMessagesNumber = (IncodeTextView) e_2.q(id, rootView);
      if (txtUnreadChatMessagesNumber == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The argument order must match the
      // constructor's parameter list, because neighbouring parameters share a type, such as
      // containerChatFragment and rootFrame, and a swap would still compile.
      return new VideoConferenceBinding((FrameLayout) rootView, btnChat, btnHangUp, btnMute,
          containerChatFragment, rootFrame, hangOn, interviewStatus, interviewerContainer,
          interviewerName, ivLoader, loaderInsideCircle, loadingLayout, myContainer, subtitle,
          txtUnreadChatMessagesNumber);
    }
    // id still holds the failed lookup's id; getResourceName formats it as a full resource name
    // and throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only bind calls this, so each argument has already been checked; the constructor copies the
   * references without validation.
   */
  private VideoConferenceBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnChat,
      @NonNull ImageButton btnHangUp, @NonNull ImageButton btnMute,
      @NonNull FrameLayout containerChatFragment, @NonNull FrameLayout rootFrame,
      @NonNull IncodeTextView hangOn, @NonNull IncodeTextView interviewStatus,
      @NonNull FrameLayout interviewerContainer, @NonNull IncodeTextView interviewerName,
      @NonNull ImageView ivLoader, @NonNull FrameLayout loaderInsideCircle,
      @NonNull ConstraintLayout loadingLayout, @NonNull FrameLayout myContainer,
      @NonNull IncodeTextView subtitle, @NonNull IncodeTextView txtUnreadChatMessagesNumber) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnHangUp = btnHangUp;
    this.btnMute = btnMute;
    this.containerChatFragment = containerChatFragment;
    this.rootFrame = rootFrame;
    this.hangOn = hangOn;
    this.interviewStatus = interviewStatus;
    this.interviewerContainer = interviewerContainer;
    this.interviewerName = interviewerName;
    this.ivLoader = ivLoader;
    this.loaderInsideCircle = loaderInsideCircle;
    this.loadingLayout = loadingLayout;
    this.myContainer = myContainer;
    this.subtitle = subtitle;
    this.txtUnreadChatMessagesNumber = txtUnreadChatMessagesNumber;
  }

  @NonNull
  public static VideoConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutParent(inflater);
  }

  @NonNull
  private static VideoConferenceBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the returned view is not
    // attached anywhere; the caller must add it to a window or container.
    View rootView = inflater.inflate(AppResources.layout.onboard_sdk_video_conference, null, false);
    return bind(rootView);
  }
}
