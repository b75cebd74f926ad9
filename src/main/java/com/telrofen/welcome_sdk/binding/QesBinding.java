/*
 * Wraps the inflated qes layout, holding typed references to its root and 28 child views. These
 * include buttons, checkboxes, a document list, containers for loading, success and failure, their
 * texts, and a nested AesUploadBinding for the view under upload_layout. inflate inflates the
 * layout resource with no parent and hands the root to bind. bind resolves the views in a fixed
 * chain and throws naming the first one it cannot find. It also passes the upload view to
 * AesUploadBinding.bind, and then the private constructor assigns every reference once. Screen
 * code reaches the views through the public fields, and the rest stay private.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import layoutbinding.LayoutBinding;
import viewlookup.ViewLookup;

public final class QesBinding implements LayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * continueButton and continueAndFinishButton are plain Buttons, while downloadButton and
     * finishButton use the custom button class. bind casts to exactly these types, so changing a
     * view's class in the layout needs the matching field, parameter and cast changed too.
     */
    @NonNull
    public final Button continueButton;

    @NonNull
    public final Button continueAndFinishButton;

    @NonNull
    public final IncodeButton downloadButton;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final IncodeButton finishButton;

    /**
     * failLayout, successLayout and loadingLayout are exposed as whole containers, so screen code
     * can switch between these blocks through their visibility. The image and text views inside
     * them are held only in private fields.
     */
    @NonNull
    public final ConstraintLayout failLayout;

    /**
     * Nothing here sets an adapter or a layout manager, and a RecyclerView shows no items until
     * both are supplied by the caller.
     */
    @NonNull
    public final RecyclerView documentsRecyclerView;

    @NonNull
    public final TextView termsTextView;

    /**
     * A ScrollView accepts only one direct child, so content added from code must go inside that
     * child rather than directly into this view.
     */
    @NonNull
    public final ScrollView signatureScrollView;

    @NonNull
    public final ConstraintLayout successLayout;

    @NonNull
    public final CheckBox signGenerateCertCheckBox;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final IncodeTextView signingText;

    @NonNull
    public final IncodeTextView documentInfoText;

    /**
     * A Guideline is an invisible ConstraintLayout helper. Changing its begin, end or percent
     * position moves every view constrained to it.
     */
    @NonNull
    public final Guideline titleGuideline;

    /**
     * Nested binding built from the view found under upload_layout. Views inside that part of the
     * layout are reached through this object rather than through fields of this class.
     */
    @NonNull
    public final AesUploadBinding uploadLayout;

    @NonNull
    private LinearLayout checkboxLayout;

    @NonNull
    private IncodeDividerView dividerView;

    @NonNull
    private ImageView failImage;

    @NonNull
    private IncodeTextView downloadDescriptionText;

    @NonNull
    private IncodeTextView downloadTitleText;

    @NonNull
    private IncodeTextView confirmDocumentsTitleText;

    @NonNull
    private IncodeTextView confirmTitleText;

    @NonNull
    private IncodeTextView failText;

    @NonNull
    private ImageView successImage;

    @NonNull
    private IncodeTextView successText;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    private ProgressBar progressBar;

    /**
     * A null parent with attachToRoot false makes inflate return the layout's own detached root,
     * which is the view bind casts to ConstraintLayout.
     */
    @NonNull
    private static QesBinding inflateAndBind(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_qes, null, false));
    }

    /**
     * The lookups run in ascending order of id name, from btnContinue to upload_layout, and each
     * runs only after every earlier one returned non-null. When several views are missing, the one
     * earliest in that order is reported. The constructor is reached only with all 28 views
     * present.
     */
    @NonNull
    private static QesBinding bind(@NonNull View root) {
        // Each lookup stores its id first so the error below can name the missing view
        int id = AppResources.id.btnContinue;
        // Casting null is allowed in Java, so a missing view reaches the null check as null. A
        // present view of another class throws ClassCastException here instead.
        Button continueButton = (Button) ViewLookup.findChildView(id, root);
        if (continueButton != null) {
            id = AppResources.id.btnContinueAndFinish;
            Button continueAndFinishButton = (Button) ViewLookup.findChildView(id, root);
            if (continueAndFinishButton != null) {
                id = AppResources.id.btnDownload;
                IncodeButton downloadButton = (IncodeButton) ViewLookup.findChildView(id, root);
                if (downloadButton != null) {
                    id = AppResources.id.btnFinish;
                    IncodeButton finishButton = (IncodeButton) ViewLookup.findChildView(id, root);
                    if (finishButton != null) {
                        id = AppResources.id.checkBoxSignGenerateCert;
                        CheckBox signGenerateCertCheckBox = (CheckBox) ViewLookup.findChildView(id, root);
                        if (signGenerateCertCheckBox != null) {
                            id = AppResources.id.checkBoxTermsAndConditions;
                            CheckBox termsCheckBox = (CheckBox) ViewLookup.findChildView(id, root);
                            if (termsCheckBox != null) {
                                id = AppResources.id.checkboxLayout;
                                LinearLayout checkboxLayout = (LinearLayout) ViewLookup.findChildView(id, root);
                                if (checkboxLayout != null) {
                                    id = AppResources.id.divider;
                                    IncodeDividerView dividerView = (IncodeDividerView) ViewLookup.findChildView(id, root);
                                    if (dividerView != null) {
                                        id = AppResources.id.downloadLayout;
                                        LinearLayout downloadLayout = (LinearLayout) ViewLookup.findChildView(id, root);
                                        if (downloadLayout != null) {
                                            id = AppResources.id.fail_layout;
                                            ConstraintLayout failLayout = (ConstraintLayout) ViewLookup.findChildView(id, root);
                                            if (failLayout != null) {
                                                id = AppResources.id.imgFail;
                                                ImageView failImage = (ImageView) ViewLookup.findChildView(id, root);
                                                if (failImage != null) {
                                                    id = AppResources.id.imgSuccess;
                                                    ImageView successImage = (ImageView) ViewLookup.findChildView(id, root);
                                                    if (successImage != null) {
                                                        id = AppResources.id.loading_layout;
                                                        LinearLayout loadingLayout = (LinearLayout) ViewLookup.findChildView(id, root);
                                                        if (loadingLayout != null) {
                                                            id = AppResources.id.progressBar;
                                                            ProgressBar progressBar = (ProgressBar) ViewLookup.findChildView(id, root);
                                                            if (progressBar != null) {
                                                                id = AppResources.id.rvDocuments;
                                                                RecyclerView documentsRecyclerView = (RecyclerView) ViewLookup.findChildView(id, root);
                                                                if (documentsRecyclerView != null) {
                                                                    id = AppResources.id.signature_layout;
                                                                    ScrollView signatureScrollView = (ScrollView) ViewLookup.findChildView(id, root);
                                                                    if (signatureScrollView != null) {
                                                                        id = AppResources.id.success_layout;
                                                                        ConstraintLayout successLayout = (ConstraintLayout) ViewLookup.findChildView(id, root);
                                                                        if (successLayout != null) {
                                                                            id = AppResources.id.title_guideline;
                                                                            Guideline titleGuideline = (Guideline) ViewLookup.findChildView(id, root);
                                                                            if (titleGuideline != null) {
                                                                                id = AppResources.id.tvTermsAndConditions;
                                                                                TextView termsTextView = (TextView) ViewLookup.findChildView(id, root);
                                                                                if (termsTextView != null) {
                                                                                    id = AppResources.id.txtDocumentInfo;
                                                                                    IncodeTextView documentInfoText = (IncodeTextView) ViewLookup.findChildView(id, root);
                                                                                    if (documentInfoText != null) {
                                                                                        id = AppResources.id.txtDownloadDescription;
                                                                                        IncodeTextView downloadDescriptionText = (IncodeTextView) ViewLookup.findChildView(id, root);
                                                                                        if (downloadDescriptionText != null) {
                                                                                            id = AppResources.id.txtDownloadTitle;
                                                                                            IncodeTextView downloadTitleText = (IncodeTextView) ViewLookup.findChildView(id, root);
                                                                                            if (downloadTitleText != null) {
                                                                                                id = AppResources.id.txtQesConfirmDocumentsListTitle;
                                                                                                IncodeTextView confirmDocumentsTitleText = (IncodeTextView) ViewLookup.findChildView(id, root);
                                                                                                if (confirmDocumentsTitleText != null) {
                                                                                                    id = AppResources.id.txtQesConfirmTitle;
                                                                                                    IncodeTextView confirmTitleText = (IncodeTextView) ViewLookup.findChildView(id, root);
                                                                                                    if (confirmTitleText != null) {
                                                                                                        id = AppResources.id.txtQesFail;
                                                                                                        IncodeTextView failText = (IncodeTextView) ViewLookup.findChildView(id, root);
                                                                                                        if (failText != null) {
                                                                                                            id = AppResources.id.txtQesSuccess;
                                                                                                            IncodeTextView successText = (IncodeTextView) ViewLookup.findChildView(id, root);
                                                                                                            if (successText != null) {
                                                                                                                id = AppResources.id.txtSigning;
                                                                                                                IncodeTextView signingText = (IncodeTextView) ViewLookup.findChildView(id, root);
                                                                                                                if (signingText != null) {
                                                                                                                    id = AppResources.id.upload_layout;
                                                                                                                    // Kept as a plain View without a cast, since only
                                                                                                                    // its presence is checked here. What it must contain
                                                                                                                    // is left to AesUploadBinding.bind, which receives
                                                                                                                    // it next.
                                                                                                                    View uploadLayout = ViewLookup.findChildView(id, root);
                                                                                                                    if (uploadLayout != null) {
                                                                                                                        // Nothing here catches exceptions, so if
                                                                                                                        // AesUploadBinding.bind throws, the exception leaves
                                                                                                                        // this method directly and the missing-view message
                                                                                                                        // below is not produced.
                                                                                                                        AesUploadBinding uploadBinding = AesUploadBinding.bind(uploadLayout);
                                                                                                                        // The root is cast only here, after every lookup has
                                                                                                                        // succeeded. Arguments follow the lookup order, and
                                                                                                                        // eight IncodeTextView parameters come in a row, so
                                                                                                                        // swapping two of them would compile and bind the
                                                                                                                        // wrong text view.
                                                                                                                        return new QesBinding((ConstraintLayout) root, continueButton, continueAndFinishButton, downloadButton, finishButton, signGenerateCertCheckBox, termsCheckBox, checkboxLayout, dividerView, downloadLayout, failLayout, failImage, successImage, loadingLayout, progressBar, documentsRecyclerView, signatureScrollView, successLayout, titleGuideline, termsTextView, documentInfoText, downloadDescriptionText, downloadTitleText, confirmDocumentsTitleText, confirmTitleText, failText, successText, signingText, uploadBinding);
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

        // id still holds the id whose lookup returned null. For example, if imgFail is found but
        // imgSuccess is not, id was just set to imgSuccess, control falls through to here, and the
        // message names imgSuccess.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only bind calls this, with every argument already checked for null, so no checks are
     * repeated here. The fields are declared in a different order from these parameters, which
     * does not matter because each assignment is by name.
     */
    private QesBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton, @NonNull Button continueAndFinishButton, @NonNull IncodeButton downloadButton, @NonNull IncodeButton finishButton, @NonNull CheckBox signGenerateCertCheckBox, @NonNull CheckBox termsCheckBox, @NonNull LinearLayout checkboxLayout, @NonNull IncodeDividerView dividerView, @NonNull LinearLayout downloadLayout, @NonNull ConstraintLayout failLayout, @NonNull ImageView failImage, @NonNull ImageView successImage, @NonNull LinearLayout loadingLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView documentsRecyclerView, @NonNull ScrollView signatureScrollView, @NonNull ConstraintLayout successLayout, @NonNull Guideline titleGuideline, @NonNull TextView termsTextView, @NonNull IncodeTextView documentInfoText, @NonNull IncodeTextView downloadDescriptionText, @NonNull IncodeTextView downloadTitleText, @NonNull IncodeTextView confirmDocumentsTitleText, @NonNull IncodeTextView confirmTitleText, @NonNull IncodeTextView failText, @NonNull IncodeTextView successText, @NonNull IncodeTextView signingText, @NonNull AesUploadBinding uploadLayout) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.continueAndFinishButton = continueAndFinishButton;
        this.downloadButton = downloadButton;
        this.finishButton = finishButton;
        this.signGenerateCertCheckBox = signGenerateCertCheckBox;
        this.termsCheckBox = termsCheckBox;
        this.checkboxLayout = checkboxLayout;
        this.dividerView = dividerView;
        this.downloadLayout = downloadLayout;
        this.failLayout = failLayout;
        this.failImage = failImage;
        this.successImage = successImage;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.documentsRecyclerView = documentsRecyclerView;
        this.signatureScrollView = signatureScrollView;
        this.successLayout = successLayout;
        this.titleGuideline = titleGuideline;
        this.termsTextView = termsTextView;
        this.documentInfoText = documentInfoText;
        this.downloadDescriptionText = downloadDescriptionText;
        this.downloadTitleText = downloadTitleText;
        this.confirmDocumentsTitleText = confirmDocumentsTitleText;
        this.confirmTitleText = confirmTitleText;
        this.failText = failText;
        this.successText = successText;
        this.signingText = signingText;
        this.uploadLayout = uploadLayout;
    }

    /**
     * The only public way to build this binding. Its root starts detached, and any missing view or
     * failure while binding the upload view surfaces as the exception thrown during bind.
     */
    @NonNull
    public static QesBinding inflate(@NonNull LayoutInflater inflater) {return inflateAndBind(inflater);}

    @NonNull
    public final ConstraintLayout getRootView() {return rootView;}

    /**
     * Fulfils LayoutBinding by returning the same object as getRootView, typed only as View.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return getRootView();
    }
}
