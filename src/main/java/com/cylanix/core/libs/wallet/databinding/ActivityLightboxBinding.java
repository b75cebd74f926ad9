/*
 * Binds the activity_lightbox layout. inflate builds the views from the layout resource and passes
 * the root to bind. bind finds the TrustlyView child and keeps it with the root. The root must be
 * a FrameLayout because bind casts it. If the TrustlyView is missing, bind throws and no binding
 * is made.
 */
package com.cylanix.core.libs.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.trustly.android.sdk.views.TrustlyView;

import app.R;

/**
 * View binding of activity_lightbox: the root and the Trustly view.
 */
public final class ActivityLightboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TrustlyView trustlyView;

  private ActivityLightboxBinding(@NonNull FrameLayout rootView,
      @NonNull TrustlyView trustlyView) {
    this.rootView = rootView;
    this.trustlyView = trustlyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params; addView below attaches only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lightbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightboxBinding bind(@NonNull View rootView) {
    int id = R.id.trustly_view;
    TrustlyView trustlyView = ViewBindings.findChildViewById(rootView, id);
    // A layout without this id fails here rather than later at first use of trustlyView.
    if (trustlyView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityLightboxBinding((FrameLayout) rootView, trustlyView);
  }
}
