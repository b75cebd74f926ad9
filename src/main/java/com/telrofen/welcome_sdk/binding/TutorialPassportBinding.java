/*
 * Binds the passport tutorial screen, whose view set matches the front tutorial: a ViewPager with
 * a PageIndicatorView, a top logo, a button guideline and continue and skip buttons. inflate
 * forwards to inflateLayout, which inflates the passport layout without a parent and hands the
 * root to bind. bind checks six ids one after another via e_2.q and throws a NullPointerException
 * naming the first id whose result is null. The buttons and pager are public for callers to drive;
 * the root is available through getRoot and getRootLayout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import E4.e_2;
import f3.a_2;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.PageIndicatorView;
import com.telrofen.welcome_sdk.views.IncodeButton;

public final class TutorialPassportBinding implements a_2 {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final IncodeButton btnContinue;

    @NonNull
    public final IncodeButton btnSkip;

    @NonNull
    private Guideline buttonsGuideline;

    @NonNull
    private ImageView ivLogoTop;

    @NonNull
    private PageIndicatorView pageIndicatorView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private; bind is the only caller, so a constructed binding always has every view present.
     */
    private TutorialPassportBinding(@NonNull ConstraintLayout root, @NonNull IncodeButton btnContinue,
                                    @NonNull IncodeButton btnSkip, @NonNull Guideline buttonsGuideline, @NonNull ImageView ivLogoTop,
                                    @NonNull PageIndicatorView pageIndicatorView, @NonNull ViewPager viewPager) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.btnSkip = btnSkip;
        this.buttonsGuideline = buttonsGuideline;
        this.ivLogoTop = ivLogoTop;
        this.pageIndicatorView = pageIndicatorView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root as a View to satisfy a_2; getRootLayout gives the same object with its
        // ConstraintLayout type.
        return getRootLayout();
    }

    @NonNull
    public static TutorialPassportBinding inflate(@NonNull LayoutInflater inflater) {
        // Public factory taking no parent, so inflation here is always unattached and parentless.
        return inflateLayout(inflater);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    private static TutorialPassportBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent drops any layout params set on the root in XML, and
        // attachToRoot false leaves attaching the view to the caller.
        View view = inflater.inflate(AppResources.layout.onboard_sdk_activity_tutorial_passport, null,
                false);
        return bind(view);
    }

    @NonNull
    private static TutorialPassportBinding bind(@NonNull View statuesView) {
        int id;
        // Each lookup sets id first, so a break carries out the id that failed; if btnContinue and
        // btnSkip resolve but buttonsGuideline is null, the message names buttonsGuideline.
        missingId:{
            id = AppResources.id.btnContinue;
            IncodeButton btnContinue = (IncodeButton) e_2.q(id, statuesView);
            if (btnContinue == null) {
                break missingId;
            }

            id = AppResources.id.btnSkip;
            IncodeButton btnSkip = (IncodeButton) e_2.q(id, statuesView);
            if (btnSkip == null) {
                break missingId;
            }

            id = AppResources.id.buttonsGuideline;
            // Every child is cast to its declared type, so a layout whose view under that id has
            // another type fails with ClassCastException instead of the NullPointerException
            // below.
            Guideline buttonsGuideline = (Guideline) e_2.q(id, statuesView);
            if (buttonsGuideline == null) {
                break missingId;
            }

            id = AppResources.id.ivLogoTop;
            ImageView ivLogoTop = (ImageView) e_2.q(id, statuesView);
            if (ivLogoTop == null) {
                break missingId;
            }

            id = AppResources.id.pageIndicatorView;
            PageIndicatorView pageIndicatorView = (PageIndicatorView) e_2.q(id, statuesView);
            if (pageIndicatorView == null) {
                break missingId;
            }

            id = AppResources.id.viewPager;
            ViewPager viewPager = (ViewPager) e_2.q(id, statuesView);
            if (viewPager == null) {
                break missingId;
            }

            // All six lookups succeeded; the root is cast to ConstraintLayout here, which fails if
            // the layout's top view has another type.
            return new TutorialPassportBinding((ConstraintLayout) statuesView, btnContinue, btnSkip, buttonsGuideline, ivLogoTop, pageIndicatorView, viewPager);
        }
        String missingId = statuesView.getResources().getResourceName(id);
        // The resource name from getResourceName is appended so the exception identifies the
        // absent XML id directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
