/*
 * Binds the activity_modal layout. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind looks up the fragment container child and stores it with the root in one
 * instance whose fields never change. The root must be a FrameLayout, since bind casts it. The
 * container must be present, or bind throws before any instance is made.
 */
package com.cylanix.core.libs.modalpresenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylanix.core.libs.modalpresenter.R;

/**
 * View binding of activity_modal: the root and the container that the modal's fragment goes in.
 */
public final class ActivityModalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityModalBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching happens
    // just below through addView when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModalBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_container;
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      // The message names the missing view by its full resource name, read from the root's
      // resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityModalBinding((FrameLayout) rootView, fragmentContainer);
  }
}
