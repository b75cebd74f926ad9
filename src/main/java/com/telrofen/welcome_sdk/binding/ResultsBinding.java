/*
 * Inflates the results screen and keeps typed references to its fifteen children: the app bar, the
 * done and report buttons, the avatar and its status icon, the name and score views, the progress
 * indicator and its text, and a tab layout with a view pager. inflate calls inflateLayout, which
 * inflates without a parent and passes the root to bind. bind checks the children in a fixed order
 * and either returns an instance or throws, naming the first missing resource. Unlike the other
 * screens here, the root is a FrameLayout. The public fields are the ones callers drive;
 * appBarLayout, containerAvatar, progressBar and tvProgress are private.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PersistentIconsTabLayout;
import com.telrofen.welcome_sdk.ui.results.common.TextViewName;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class ResultsBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRootLayout returns that type, and bind's cast fails with
   * ClassCastException if the layout's top element is anything else.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  private AppBarLayout appBarLayout;

  @NonNull
  public final IncodeButton btnDone;

  @NonNull
  public final IncodeButton btnReport;

  @NonNull
  private FrameLayout containerAvatar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivAvatar;

  @NonNull
  public final ImageView ivAvatarStatus;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final PersistentIconsTabLayout tabLayout;

  @NonNull
  public final TextViewName tvName;

  @NonNull
  private IncodeTextView tvProgress;

  @NonNull
  public final IncodeTextView tvScore;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Several parameters share a type: two IncodeButton, two FrameLayout once the root is counted,
   * and two IncodeTextView. Swapping btnDone and btnReport, or tvProgress and tvScore, here or in
   * bind's call would compile but bind the wrong views.
   */
  private ResultsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull IncodeButton btnDone, @NonNull IncodeButton btnReport,
      @NonNull FrameLayout containerAvatar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedCornersFixedWidthSquareImage ivAvatar, @NonNull ImageView ivAvatarStatus,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressContainer,
      @NonNull PersistentIconsTabLayout tabLayout, @NonNull TextViewName tvName,
      @NonNull IncodeTextView tvProgress, @NonNull IncodeTextView tvScore,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDone = btnDone;
    this.btnReport = btnReport;
    this.containerAvatar = containerAvatar;
    this.coordinatorLayout = coordinatorLayout;
    this.ivAvatar = ivAvatar;
    this.ivAvatarStatus = ivAvatarStatus;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvScore = tvScore;
    this.viewPager = viewPager;
  }

  @NonNull
  public final FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static ResultsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Any failed check breaks here with id set to that child's resource id. Example: if
    // appBarLayout through ivAvatarStatus resolve but progressContainer is missing, id holds
    // progressContainer's id. Nothing after it is checked, and the exception reports that name.
    missingId: {
      id = AppResources.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) E4.e_2.q(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.id.btnDone;
      IncodeButton btnDone = (IncodeButton) E4.e_2.q(id, rootView);
      if (btnDone == null) {
        break missingId;
      }

      id = AppResources.id.btnReport;
      IncodeButton btnReport = (IncodeButton) E4.e_2.q(id, rootView);
      if (btnReport == null) {
        break missingId;
      }

      id = AppResources.id.containerAvatar;
      FrameLayout containerAvatar = (FrameLayout) E4.e_2.q(id, rootView);
      if (containerAvatar == null) {
        break missingId;
      }

      id = AppResources.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) E4.e_2.q(id, rootView);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatar;
      RoundedCornersFixedWidthSquareImage ivAvatar = (RoundedCornersFixedWidthSquareImage) E4.e_2.q(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatarStatus;
      ImageView ivAvatarStatus = (ImageView) E4.e_2.q(id, rootView);
      if (ivAvatarStatus == null) {
        break missingId;
      }

      // The progressBar field is bound from the resource named pb_preparing, so if it is absent
      // the message shows pb_preparing rather than progressBar.
      id = AppResources.id.pb_preparing;
      ProgressBar progressBar = (ProgressBar) E4.e_2.q(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.progressContainer;
      LinearLayout progressContainer = (LinearLayout) E4.e_2.q(id, rootView);
      if (progressContainer == null) {
        break missingId;
      }

      id = AppResources.id.tabLayout;
      PersistentIconsTabLayout tabLayout = (PersistentIconsTabLayout) E4.e_2.q(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextViewName tvName = (TextViewName) E4.e_2.q(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // Likewise, tvProgress comes from the resource tv_progress, and that is the name a failure
      // reports.
      id = AppResources.id.tv_progress;
      IncodeTextView tvProgress = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvProgress == null) {
        break missingId;
      }

      id = AppResources.id.tvScore;
      IncodeTextView tvScore = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvScore == null) {
        break missingId;
      }

      id = AppResources.id.viewPager;
      ViewPager viewPager = (ViewPager) E4.e_2.q(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The fifteen children are passed in constructor parameter order after the root is cast to
      // FrameLayout.
      return new ResultsBinding((FrameLayout) rootView, appBarLayout, btnDone, btnReport,
          containerAvatar, coordinatorLayout, ivAvatar, ivAvatarStatus, progressBar,
          progressContainer, tabLayout, tvName, tvProgress, tvScore, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  private static ResultsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false give a detached tree, so the caller must attach
    // getRoot() for the results screen to appear.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_results, null, false);
    return bind(root);
  }
}
