/*
 * Wraps the inflated global watchlist layout in an object that holds a typed reference to the root
 * and to each of its fourteen child views, so screen code reads fields instead of repeating id
 * lookups. A caller starts at inflate, which inflates the layout resource with no parent and hands
 * the new root to bind. bind looks the views up one at a time. It stops at the first one that is
 * absent and throws with that view's resource name; otherwise it passes every view to the private
 * constructor. Each reference is assigned once there, and nothing else in the class changes it.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import layoutbinding.LayoutBinding;
import viewlookup.ViewLookup;

public final class GlobalWatchlistBinding implements LayoutBinding {
    /**
     * Top view of the inflated layout. bind casts it to ConstraintLayout only after every child
     * lookup has succeeded, so a layout whose root is another class fails late, with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton confirmButton;

    @NonNull
    public final IncodeFormItem countrySelector;

    @NonNull
    public final IncodeFormItem dateOfBirthPicker;

    @NonNull
    public final IncodeFormItem firstNameField;

    /**
     * formGroup, processingGroup and resultGroup are ConstraintLayout Groups. Setting a Group's
     * visibility applies it to every view the Group references, so one call shows or hides a whole
     * block of the screen.
     */
    @NonNull
    public final Group formGroup;

    @NonNull
    private LinearLayout formLayout;

    @NonNull
    public final Group processingGroup;

    @NonNull
    public final IncodeTextView processingText;

    @NonNull
    private IncodeTextView processingResultDescriptionText;

    @NonNull
    private ProgressBar progressBar;

    @NonNull
    public final Group resultGroup;

    @NonNull
    public final ImageView resultImage;

    @NonNull
    public final IncodeFormItem surnameField;

    @NonNull
    private IncodeTextView titleText;

    /**
     * The only public way to build this binding. The returned root is not attached to any parent,
     * so the caller must add it, for example through setContentView, before it can be shown. A
     * missing view surfaces as the NullPointerException thrown by bind.
     */
    @NonNull
    public static GlobalWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndBind(inflater);
    }

    /**
     * @return Root.
     */
    @NonNull
    public final ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Each lookup runs only if every earlier one returned non-null, so the nesting works as an
     * early exit and the constructor is reached only with a full set. The casts come before the
     * null checks. That works because casting null never throws in Java, but a view of the wrong
     * class throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    private static GlobalWatchlistBinding bind(@NonNull View root) {
        // Each lookup stores its id first so the error below can name the missing view
        int id = AppResources.id.btnConfirm;
        IncodeButton confirmButton = (IncodeButton) ViewLookup.findChildView(id, root);
        if (confirmButton != null) {
            id = AppResources.id.countrySelector;
            IncodeFormItem countrySelector = (IncodeFormItem) ViewLookup.findChildView(id, root);
            if (countrySelector != null) {
                id = AppResources.id.dpDateOfBirth;
                IncodeFormItem dateOfBirthPicker = (IncodeFormItem) ViewLookup.findChildView(id, root);
                if (dateOfBirthPicker != null) {
                    id = AppResources.id.etFirstName;
                    IncodeFormItem firstNameField = (IncodeFormItem) ViewLookup.findChildView(id, root);
                    if (firstNameField != null) {
                        id = AppResources.id.etSurname;
                        IncodeFormItem surnameField = (IncodeFormItem) ViewLookup.findChildView(id, root);
                        if (surnameField != null) {
                            id = AppResources.id.groupForm;
                            Group formGroup = (Group) ViewLookup.findChildView(id, root);
                            if (formGroup != null) {
                                id = AppResources.id.groupProcessing;
                                Group processingGroup = (Group) ViewLookup.findChildView(id, root);
                                if (processingGroup != null) {
                                    id = AppResources.id.groupResult;
                                    Group resultGroup = (Group) ViewLookup.findChildView(id, root);
                                    if (resultGroup != null) {
                                        id = AppResources.id.ivResult;
                                        ImageView resultImage = (ImageView) ViewLookup.findChildView(id, root);
                                        if (resultImage != null) {
                                            id = AppResources.id.layoutForm;
                                            LinearLayout formLayout = (LinearLayout) ViewLookup.findChildView(id, root);
                                            if (formLayout != null) {
                                                id = AppResources.id.progressBar;
                                                ProgressBar progressBar = (ProgressBar) ViewLookup.findChildView(id, root);
                                                if (progressBar != null) {
                                                    id = AppResources.id.tvProcessing;
                                                    IncodeTextView processingText = (IncodeTextView) ViewLookup.findChildView(id, root);
                                                    if (processingText != null) {
                                                        id = AppResources.id.tvProcessingResultDescription;
                                                        IncodeTextView processingResultDescriptionText = (IncodeTextView) ViewLookup.findChildView(id, root);
                                                        if (processingResultDescriptionText != null) {
                                                            id = AppResources.id.tvTitle;
                                                            IncodeTextView titleText = (IncodeTextView) ViewLookup.findChildView(id, root);
                                                            if (titleText != null) {
                                                                return new GlobalWatchlistBinding((ConstraintLayout) root, confirmButton, countrySelector, dateOfBirthPicker, firstNameField, surnameField, formGroup, processingGroup, resultGroup, resultImage, formLayout, progressBar, processingText, processingResultDescriptionText, titleText);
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
        // Reached only when a lookup returned null, and id still holds that lookup's id. Example:
        // if the layout lacks dpDateOfBirth, the button and the country selector are found, id is
        // set to dpDateOfBirth, its lookup gives null, control falls through to here, and the
        // message ends with that resource's full name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null parent with attachToRoot false makes inflate return the layout's own root, which is
     * the view bind expects to cast. With no parent, that root gets no LayoutParams from its
     * layout_ attributes until it is added somewhere.
     */
    @NonNull
    private static GlobalWatchlistBinding inflateAndBind(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_global_watchlist, null, false));
    }

    /**
     * Only bind calls this, after checking every argument for null, so the constructor runs no
     * checks of its own. Several neighbouring parameters share a type (four form items, three
     * Groups, three text views), so swapping two in the call would compile and still bind the
     * wrong view.
     */
    private GlobalWatchlistBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton confirmButton, @NonNull IncodeFormItem countrySelector, @NonNull IncodeFormItem dateOfBirthPicker, @NonNull IncodeFormItem firstNameField, @NonNull IncodeFormItem surnameField, @NonNull Group formGroup, @NonNull Group processingGroup, @NonNull Group resultGroup, @NonNull ImageView resultImage, @NonNull LinearLayout formLayout, @NonNull ProgressBar progressBar, @NonNull IncodeTextView processingText, @NonNull IncodeTextView processingResultDescriptionText, @NonNull IncodeTextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.countrySelector = countrySelector;
        this.dateOfBirthPicker = dateOfBirthPicker;
        this.firstNameField = firstNameField;
        this.surnameField = surnameField;
        this.formGroup = formGroup;
        this.processingGroup = processingGroup;
        this.resultGroup = resultGroup;
        this.resultImage = resultImage;
        this.formLayout = formLayout;
        this.progressBar = progressBar;
        this.processingText = processingText;
        this.processingResultDescriptionText = processingResultDescriptionText;
        this.titleText = titleText;
    }

    /**
     * Fulfils LayoutBinding by returning the same object as getRootView, typed only as View.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return getRootView();
    }
}
