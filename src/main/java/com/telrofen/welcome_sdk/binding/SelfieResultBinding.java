/*
 * Inflates the selfie result layout and binds twenty-nine of its child views into one object. The
 * calling screen gets direct handles on three photo slots (left, right and bottom), a top header,
 * a progress area, a spoof warning area and a user-already-exists notice. inflate passes the
 * inflater to inflateView, which inflates the layout without a parent and hands the root to
 * bindView. bindView looks up each child in a fixed order, with one nested null check per view. It
 * calls the private constructor only when every lookup succeeded, and otherwise throws, naming the
 * first view it could not find.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import viewlookup.ViewFinder;

public final class SelfieResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The bottom slot is five views: container, header, photo, result mark and unknown text. The
   * right slot has the same five, while the left slot has no result mark.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final IncodeTextView bottomHeader;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage bottomPhoto;

  @NonNull
  public final ImageView bottomResultMark;

  @NonNull
  public final IncodeTextView bottomUnknown;

  /**
   * This is a ConstraintLayout nested below the root and is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout containerMatchingImages;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * one shows or hides several views at once.
   */
  @NonNull
  public final Group containerUserAlreadyExists;

  /**
   * The four guidelines, ivLogoTop and userAlreadyExistsText are private with no accessor here.
   * bindView still requires them, so removing one from the layout makes binding throw.
   */
  @NonNull
  private Guideline guidelineH93;

  @NonNull
  private Guideline guidelineV25;

  @NonNull
  private Guideline guidelineV50;

  @NonNull
  private Guideline guidelineV75;

  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final IncodeTextView leftHeader;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage leftPhoto;

  @NonNull
  public final IncodeTextView leftUnknown;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final IncodeTextView progressText;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final IncodeTextView rightHeader;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage rightPhoto;

  @NonNull
  public final ImageView rightResultMark;

  @NonNull
  public final IncodeTextView rightUnknown;

  @NonNull
  public final IncodeTextView spoofWarning;

  @NonNull
  public final LinearLayout spoofWarningContainer;

  @NonNull
  public final ImageView submitOnlyState;

  @NonNull
  public final IncodeTextView topHeader;

  @NonNull
  public final ImageView userAlreadyExistsBalloon;

  @NonNull
  private IncodeTextView userAlreadyExistsText;

  /**
   * Only bindView calls this, after all twenty-nine lookups returned non-null, so no field is ever
   * null. Arguments are positional, and many neighbours share a type (IncodeTextView, ImageView,
   * Guideline, LinearLayout). Swapping two of them in the call still compiles but binds the wrong
   * view to a field.
   */
  private SelfieResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull IncodeTextView bottomHeader,
      @NonNull RoundedCornersFixedWidthSquareImage bottomPhoto,
      @NonNull ImageView bottomResultMark, @NonNull IncodeTextView bottomUnknown,
      @NonNull ConstraintLayout containerMatchingImages,
      @NonNull Group containerUserAlreadyExists, @NonNull Guideline guidelineH93,
      @NonNull Guideline guidelineV25, @NonNull Guideline guidelineV50,
      @NonNull Guideline guidelineV75, @NonNull ImageView ivLogoTop,
      @NonNull LinearLayout leftContainer, @NonNull IncodeTextView leftHeader,
      @NonNull RoundedCornersFixedWidthSquareImage leftPhoto,
      @NonNull IncodeTextView leftUnknown, @NonNull LinearLayout progressBarContainer,
      @NonNull IncodeTextView progressText, @NonNull LinearLayout rightContainer,
      @NonNull IncodeTextView rightHeader,
      @NonNull RoundedCornersFixedWidthSquareImage rightPhoto,
      @NonNull ImageView rightResultMark, @NonNull IncodeTextView rightUnknown,
      @NonNull IncodeTextView spoofWarning, @NonNull LinearLayout spoofWarningContainer,
      @NonNull ImageView submitOnlyState, @NonNull IncodeTextView topHeader,
      @NonNull ImageView userAlreadyExistsBalloon,
      @NonNull IncodeTextView userAlreadyExistsText) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomHeader = bottomHeader;
    this.bottomPhoto = bottomPhoto;
    this.bottomResultMark = bottomResultMark;
    this.bottomUnknown = bottomUnknown;
    this.containerMatchingImages = containerMatchingImages;
    this.containerUserAlreadyExists = containerUserAlreadyExists;
    this.guidelineH93 = guidelineH93;
    this.guidelineV25 = guidelineV25;
    this.guidelineV50 = guidelineV50;
    this.guidelineV75 = guidelineV75;
    this.ivLogoTop = ivLogoTop;
    this.leftContainer = leftContainer;
    this.leftHeader = leftHeader;
    this.leftPhoto = leftPhoto;
    this.leftUnknown = leftUnknown;
    this.progressBarContainer = progressBarContainer;
    this.progressText = progressText;
    this.rightContainer = rightContainer;
    this.rightHeader = rightHeader;
    this.rightPhoto = rightPhoto;
    this.rightResultMark = rightResultMark;
    this.rightUnknown = rightUnknown;
    this.spoofWarning = spoofWarning;
    this.spoofWarningContainer = spoofWarningContainer;
    this.submitOnlyState = submitOnlyState;
    this.topHeader = topHeader;
    this.userAlreadyExistsBalloon = userAlreadyExistsBalloon;
    this.userAlreadyExistsText = userAlreadyExistsText;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers can use
   * constraint-specific methods without casting.
   */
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
  public static SelfieResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The constructor is private, so this is the only way to get a binding, and each call inflates
    // a fresh, separate view tree.
    return inflateView(inflater);
  }

  @NonNull
  private static SelfieResultBinding inflateView(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the root comes back detached. The caller must
    // attach getRoot, and the root's layout_ attributes wait until it has a parent.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_selfie_result, null, false);
    return bindView(root);
  }

  // Looks up every required child; the first one missing aborts with its resource name.
  @NonNull
  private static SelfieResultBinding bindView(@NonNull View rootView) {
    // id is overwritten just before each findChildView call. After any failed check it still holds
    // the ID that was not found, which the error at the end reports.
    int id;
    // Lookups run in alphabetical order of the field names, matching the constructor's parameter
    // order. Each result is cast to its declared type. A view that has the right ID but a
    // different class in the layout therefore throws ClassCastException here, not the missing-view
    // error.
    id = AppResources.id.bottomContainer;
    LinearLayout bottomContainer = (LinearLayout) ViewFinder.findChildView(id, rootView);
    if (bottomContainer != null) {
      id = AppResources.id.bottomHeader;
      IncodeTextView bottomHeader = (IncodeTextView) ViewFinder.findChildView(id, rootView);
      if (bottomHeader != null) {
        id = AppResources.id.bottomPhoto;
        RoundedCornersFixedWidthSquareImage bottomPhoto = (RoundedCornersFixedWidthSquareImage) ViewFinder.findChildView(id, rootView);
        if (bottomPhoto != null) {
          id = AppResources.id.bottomResultMark;
          ImageView bottomResultMark = (ImageView) ViewFinder.findChildView(id, rootView);
          if (bottomResultMark != null) {
            id = AppResources.id.bottomUnknown;
            IncodeTextView bottomUnknown = (IncodeTextView) ViewFinder.findChildView(id, rootView);
            if (bottomUnknown != null) {
              id = AppResources.id.containerMatchingImages;
              ConstraintLayout containerMatchingImages = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
              if (containerMatchingImages != null) {
                id = AppResources.id.containerUserAlreadyExists;
                // Group draws nothing itself, but it must still exist in the layout under this ID
                // or binding stops here.
                Group containerUserAlreadyExists = (Group) ViewFinder.findChildView(id, rootView);
                if (containerUserAlreadyExists != null) {
                  // All four guidelines are required in sequence even though the binding keeps
                  // them private. A missing guidelineV50, for example, is reported even when the
                  // later views exist.
                  id = AppResources.id.guidelineH93;
                  Guideline guidelineH93 = (Guideline) ViewFinder.findChildView(id, rootView);
                  if (guidelineH93 != null) {
                    id = AppResources.id.guidelineV25;
                    Guideline guidelineV25 = (Guideline) ViewFinder.findChildView(id, rootView);
                    if (guidelineV25 != null) {
                      id = AppResources.id.guidelineV50;
                      Guideline guidelineV50 = (Guideline) ViewFinder.findChildView(id, rootView);
                      if (guidelineV50 != null) {
                        id = AppResources.id.guidelineV75;
                        Guideline guidelineV75 = (Guideline) ViewFinder.findChildView(id, rootView);
                        if (guidelineV75 != null) {
                          id = AppResources.id.ivLogoTop;
                          ImageView ivLogoTop = (ImageView) ViewFinder.findChildView(id, rootView);
                          if (ivLogoTop != null) {
                            // The left slot's four views come next, then the two progress views.
                            id = AppResources.id.leftContainer;
                            LinearLayout leftContainer = (LinearLayout) ViewFinder.findChildView(id, rootView);
                            if (leftContainer != null) {
                              id = AppResources.id.leftHeader;
                              IncodeTextView leftHeader = (IncodeTextView) ViewFinder.findChildView(id, rootView);
                              if (leftHeader != null) {
                                id = AppResources.id.leftPhoto;
                                RoundedCornersFixedWidthSquareImage leftPhoto = (RoundedCornersFixedWidthSquareImage) ViewFinder.findChildView(id, rootView);
                                if (leftPhoto != null) {
                                  id = AppResources.id.leftUnknown;
                                  IncodeTextView leftUnknown = (IncodeTextView) ViewFinder.findChildView(id, rootView);
                                  if (leftUnknown != null) {
                                    id = AppResources.id.progressBarContainer;
                                    LinearLayout progressBarContainer = (LinearLayout) ViewFinder.findChildView(id, rootView);
                                    if (progressBarContainer != null) {
                                      id = AppResources.id.progressText;
                                      IncodeTextView progressText = (IncodeTextView) ViewFinder.findChildView(id, rootView);
                                      if (progressText != null) {
                                        // The right slot is looked up in full, including a result
                                        // mark like the bottom slot's.
                                        id = AppResources.id.rightContainer;
                                        LinearLayout rightContainer = (LinearLayout) ViewFinder.findChildView(id, rootView);
                                        if (rightContainer != null) {
                                          id = AppResources.id.rightHeader;
                                          IncodeTextView rightHeader = (IncodeTextView) ViewFinder.findChildView(id, rootView);
                                          if (rightHeader != null) {
                                            id = AppResources.id.rightPhoto;
                                            RoundedCornersFixedWidthSquareImage rightPhoto = (RoundedCornersFixedWidthSquareImage) ViewFinder.findChildView(id, rootView);
                                            if (rightPhoto != null) {
                                              id = AppResources.id.rightResultMark;
                                              ImageView rightResultMark = (ImageView) ViewFinder.findChildView(id, rootView);
                                              if (rightResultMark != null) {
                                                id = AppResources.id.rightUnknown;
                                                IncodeTextView rightUnknown = (IncodeTextView) ViewFinder.findChildView(id, rootView);
                                                if (rightUnknown != null) {
                                                  // Every lookup searches rootView independently, so
                                                  // the order changes only which missing view is
                                                  // reported. If both spoofWarning and
                                                  // spoofWarningContainer are absent, the error names
                                                  // spoofWarning because it is tried first.
                                                  id = AppResources.id.spoofWarning;
                                                  IncodeTextView spoofWarning = (IncodeTextView) ViewFinder.findChildView(id, rootView);
                                                  if (spoofWarning != null) {
                                                    id = AppResources.id.spoofWarningContainer;
                                                    LinearLayout spoofWarningContainer = (LinearLayout) ViewFinder.findChildView(id, rootView);
                                                    if (spoofWarningContainer != null) {
                                                      id = AppResources.id.submitOnlyState;
                                                      ImageView submitOnlyState = (ImageView) ViewFinder.findChildView(id, rootView);
                                                      if (submitOnlyState != null) {
                                                        id = AppResources.id.topHeader;
                                                        IncodeTextView topHeader = (IncodeTextView) ViewFinder.findChildView(id, rootView);
                                                        if (topHeader != null) {
                                                          id = AppResources.id.userAlreadyExistsBalloon;
                                                          ImageView userAlreadyExistsBalloon = (ImageView) ViewFinder.findChildView(id, rootView);
                                                          if (userAlreadyExistsBalloon != null) {
                                                            id = AppResources.id.userAlreadyExistsText;
                                                            IncodeTextView userAlreadyExistsText = (IncodeTextView) ViewFinder.findChildView(id, rootView);
                                                            if (userAlreadyExistsText != null) {
                                                              // Reached only when all twenty-nine checks passed.
                                                              // rootView is cast to ConstraintLayout here, as the
                                                              // last step.
                                                              return new SelfieResultBinding((ConstraintLayout) rootView,
                                                                  bottomContainer, bottomHeader, bottomPhoto, bottomResultMark,
                                                                  bottomUnknown, containerMatchingImages,
                                                                  containerUserAlreadyExists, guidelineH93, guidelineV25,
                                                                  guidelineV50, guidelineV75, ivLogoTop, leftContainer,
                                                                  leftHeader, leftPhoto, leftUnknown, progressBarContainer,
                                                                  progressText, rightContainer, rightHeader, rightPhoto,
                                                                  rightResultMark, rightUnknown, spoofWarning,
                                                                  spoofWarningContainer, submitOnlyState, topHeader,
                                                                  userAlreadyExistsBalloon, userAlreadyExistsText);
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if every view up to rightHeader is found but rightPhoto is absent, the chain stops
    // at that check with id equal to AppResources.id.rightPhoto. The message is the fixed prefix
    // followed by that resource's full name, as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
