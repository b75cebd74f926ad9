/*
 * Binds the views of the front-side tutorial screen: a pager with its page indicator, a top logo,
 * a guideline and continue and skip buttons. The public inflate delegates to inflateLayout, which
 * inflates the layout with no parent and passes the root to bind. bind resolves six ids in a fixed
 * order through e_2.q, and the first null result raises a NullPointerException naming that id.
 * Only the two buttons and the ViewPager are public, and the root is returned by both getRoot and
 * getRootLayout.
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

public final class TutorialFrontBinding implements a_2 {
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
     * Called only from bind after all six lookups succeed, so no field here is ever null.
     */
    private TutorialFrontBinding(@NonNull ConstraintLayout root, @NonNull IncodeButton btnContinue,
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
        // Delegates to getRootLayout, so both accessors always return the same ConstraintLayout
        // instance.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    private static TutorialFrontBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // The null parent means layout params declared on the root in XML are not applied, and the
        // view is returned unattached; the caller must set it as content or add it to a container.
        View view = inflater.inflate(AppResources.layout.onboard_sdk_activity_tutorial_front, null,
                false);
        return bind(view);
    }

    @NonNull
    private static TutorialFrontBinding bind(@NonNull View statuesView) {
        int id;
        // Lookups run in the order btnContinue, btnSkip, buttonsGuideline, ivLogoTop,
        // pageIndicatorView, viewPager; since id is updated before each one, the error message
        // always names the first absent view, even if later ones are absent too.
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
            // A Guideline is a ConstraintLayout helper view, so it has an id in the layout and can
            // be resolved like the other children.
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

            // Reached only if every check passed; the root cast throws ClassCastException if the
            // layout's top view is not a ConstraintLayout.
            return new TutorialFrontBinding((ConstraintLayout) statuesView, btnContinue, btnSkip, buttonsGuideline, ivLogoTop, pageIndicatorView, viewPager);
        }
        // getResourceName maps the failing numeric id back to its resource name for the exception
        // text.
        String missingId = statuesView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TutorialFrontBinding inflate(@NonNull LayoutInflater inflater) {
        // The public entry point adds nothing to inflateLayout, so callers cannot supply a parent
        // for this screen.
        return inflateLayout(inflater);
    }
}
