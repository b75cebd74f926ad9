/*
 * Inflates a layout with a `ConstraintLayout` root and binds nine children. These include an
 * `IncodeButton`, an `IncodeEditText`, a `RecyclerView`, two dividers and several text and image
 * views. Four are public for callers: the button, the edit text, the recycler and one text view.
 * `inflate` creates the detached view tree and calls `bind`, which queries `E4.e_2.q` with each
 * child ID in order. `bind` throws a `NullPointerException` naming the first ID that yields null,
 * and otherwise passes every reference to the private constructor, so no field of a returned
 * binding is null.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class VideoConferenceChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnSend;

  @NonNull
  private final IncodeDividerView dividerBottom;

  @NonNull
  private final IncodeDividerView dividerTop;

  @NonNull
  public final IncodeEditText etChat;

  @NonNull
  private final ImageView ivInterviewerAvatar;

  @NonNull
  private final View onlineIndicator;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final IncodeTextView tvInterviewerName;

  @NonNull
  private final IncodeTextView txtOnlineIndicator;

  /**
   * Private and called only from `bind`. The argument list mirrors the field order, and the two
   * `IncodeDividerView` and two `IncodeTextView` parameters are interchangeable by type, so order
   * matters.
   */
  private VideoConferenceChatBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnSend,
      @NonNull IncodeDividerView dividerBottom, @NonNull IncodeDividerView dividerTop,
      @NonNull IncodeEditText etChat, @NonNull ImageView ivInterviewerAvatar,
      @NonNull View onlineIndicator, @NonNull RecyclerView rvChat,
      @NonNull IncodeTextView tvInterviewerName, @NonNull IncodeTextView txtOnlineIndicator) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.etChat = etChat;
    this.ivInterviewerAvatar = ivInterviewerAvatar;
    this.onlineIndicator = onlineIndicator;
    this.rvChat = rvChat;
    this.tvInterviewerName = tvInterviewerName;
    this.txtOnlineIndicator = txtOnlineIndicator;
  }

  /**
   * Returns the `ConstraintLayout` root cast in `bind`; every bound child view lies inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoConferenceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With `attachToRoot` false, the inflated tree is not added to `parent`; `parent` only shapes
    // the root's layout params. A null `parent` leaves those attributes unapplied.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_video_conference_chat, parent, false);
    return bind(root);
  }

  @NonNull
  private static VideoConferenceChatBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    // Nine checks run in source order; the first null breaks out to the throw, and views after it
    // are not queried.
    missingId: {
      id = R.id.btnSend;
      IncodeButton btnSend = (IncodeButton) E4.e_2.q(id, rootView);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      IncodeDividerView dividerBottom = (IncodeDividerView) E4.e_2.q(id, rootView);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      IncodeDividerView dividerTop = (IncodeDividerView) E4.e_2.q(id, rootView);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.etChat;
      IncodeEditText etChat = (IncodeEditText) E4.e_2.q(id, rootView);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.ivInterviewerAvatar;
      ImageView ivInterviewerAvatar = (ImageView) E4.e_2.q(id, rootView);
      if (ivInterviewerAvatar == null) {
        break missingId;
      }

      id = R.id.onlineIndicator;
      // `onlineIndicator` is typed as plain `View`, so no cast is made and any view type with this
      // ID is accepted.
      View onlineIndicator = E4.e_2.q(id, rootView);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = R.id.rvChat;
      // The `RecyclerView` is handed over as found. This binding sets no adapter or layout
      // manager, so a caller must do that before it shows items.
      RecyclerView rvChat = (RecyclerView) E4.e_2.q(id, rootView);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvInterviewerName;
      IncodeTextView tvInterviewerName = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvInterviewerName == null) {
        break missingId;
      }

      id = R.id.txtOnlineIndicator;
      IncodeTextView txtOnlineIndicator = (IncodeTextView) E4.e_2.q(id, rootView);
      if (txtOnlineIndicator == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the layout root is not a `ConstraintLayout`, even after all
      // nine children were found.
      return new VideoConferenceChatBinding((ConstraintLayout) rootView, btnSend, dividerBottom,
          dividerTop, etChat, ivInterviewerAvatar, onlineIndicator, rvChat, tvInterviewerName,
          txtOnlineIndicator);
    }
    // Example: if `etChat` is null, `id` is `R.id.etChat` and the message names `id/etChat`.
    // `btnSend` and both dividers were already found, but they are discarded with the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
