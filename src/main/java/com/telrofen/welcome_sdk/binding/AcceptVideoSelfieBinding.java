/*
 * Inflates the onboard_sdk_activity_accept_video_selfie layout and binds its views. inflate passes
 * the new tree to bind, which looks up one button and two text views by id. It then either stores
 * them in a new instance or throws a NullPointerException naming the first id it could not find.
 * The root ScrollView is reachable through getRootScrollView and, as a plain View, through
 * getRoot.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import viewbinding.RootViewProvider;
import viewlookup.ViewLookup;

/** AcceptVideoSelfieBinding representation of the onboard_sdk_activity_accept_video_selfie.xml layout file. */
public final class AcceptVideoSelfieBinding implements RootViewProvider {
  @NonNull private final ScrollView root;

  @NonNull private IncodeTextView tvContent;
  @NonNull private IncodeTextView tvTitle;

  @NonNull public final IncodeButton btnAccept;


  @NonNull
  private static AcceptVideoSelfieBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the returned tree stays detached until
    // the caller adds it, for example by passing getRoot() to setContentView.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_accept_video_selfie,  null, false);
    return bind(root);
  }

  /** @return the root scroll view of the layout */
  @NonNull
  public final ScrollView getRootScrollView() {
    return root;
  }

  @NonNull
  public static AcceptVideoSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static AcceptVideoSelfieBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id just sought, and the
    // lookups after the first miss are skipped.
    missingId: {
      id = AppResources.id.btnAccept;
      IncodeButton btnAccept = (IncodeButton) ViewLookup.findChildView(id, rootView);
      if (btnAccept == null) {
        break missingId;
      }

      id = AppResources.id.tvContent;
      IncodeTextView tvContent = (IncodeTextView) ViewLookup.findChildView(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewLookup.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException, rather than the message below, if the layout root is
      // not a ScrollView.
      return new AcceptVideoSelfieBinding((ScrollView) rootView, btnAccept, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AcceptVideoSelfieBinding(@NonNull ScrollView root, @NonNull IncodeButton btnAccept, @NonNull IncodeTextView tvContent, @NonNull IncodeTextView tvTitle) {
    this.root = root;
    this.btnAccept = btnAccept;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootScrollView();
  }
}
