/*
 * Inflates the QR tip screen and keeps typed references to its continue button, top logo, Lottie
 * animation, subtitle and title. inflate calls inflateLayout, which inflates the layout with no
 * parent and gives the root to bind. bind checks the five children one by one and constructs the
 * binding only when all of them resolve; otherwise it throws with the resource name of the first
 * one missing. Only btnContinue is public; the other four views are private, so code outside this
 * class reaches the screen only through that button and getRoot().
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class QrTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  private IncodeLottieAnimationView lottieAnimationView;

  @NonNull
  private IncodeTextView subtitle;

  @NonNull
  private IncodeTextView title;

  private QrTipBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnContinue,
      @NonNull ImageView ivLogoTop, @NonNull IncodeLottieAnimationView lottieAnimationView,
      @NonNull IncodeTextView subtitle, @NonNull IncodeTextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivLogoTop = ivLogoTop;
    this.lottieAnimationView = lottieAnimationView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static QrTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static QrTipBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Control leaves this labeled block either through the return at its end or through a break on
    // the first null. Example: if ivLogoTop resolves and lottieAnimationView does not, id is left
    // at lottieAnimationView's id, subtitle and title are skipped, and that resource name goes
    // into the message.
    missingId: {
      id = AppResources.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) E4.e_2.q(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.ivLogoTop;
      ImageView ivLogoTop = (ImageView) E4.e_2.q(id, rootView);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = AppResources.id.lottieAnimationView;
      IncodeLottieAnimationView lottieAnimationView = (IncodeLottieAnimationView) E4.e_2.q(id, rootView);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = AppResources.id.subtitle;
      IncodeTextView subtitle = (IncodeTextView) E4.e_2.q(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = AppResources.id.title;
      IncodeTextView title = (IncodeTextView) E4.e_2.q(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element and throws ClassCastException otherwise.
      // subtitle and title are both IncodeTextView, so swapping them here would still compile but
      // store the wrong views.
      return new QrTipBinding((ConstraintLayout) rootView, btnContinue, ivLogoTop,
          lottieAnimationView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  private static QrTipBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned tree is not in any hierarchy until
    // the caller adds getRoot() somewhere.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_qr_tip, null, false);
    return bind(root);
  }
}
