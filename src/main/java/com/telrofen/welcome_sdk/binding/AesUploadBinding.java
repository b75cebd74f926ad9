/*
 * Wraps a view tree that the caller has already inflated, keeping typed references to its root and
 * nine child views. bind checks the nine required ids one after another and moves to the next
 * lookup only when the previous one gave a non-null view. It builds the binding once all nine are
 * present. On the first null it drops out of the nested ifs and throws a NullPointerException
 * naming that id's resource. getRoot, the override declared through a_2, returns the root layout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

public final class AesUploadBinding implements a_2 {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final IncodeTextView addDocumentText;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final IncodeButton continueButton;

    @NonNull
    public final IncodeTextView contractNameText;

    /**
     * The private views, such as this divider, are assigned once in the constructor and have no
     * getter here; other classes reach only the public final fields and the root.
     */
    @NonNull
    private IncodeDividerView divider1;

    @NonNull
    private IncodeDividerView divider2;

    @NonNull
    public final ImageView documentIcon;

    @NonNull
    public final IncodeTextView removeDocumentText;

    @NonNull
    private IncodeTextView subtitleText;

    @NonNull
    private IncodeTextView titleText;

    private AesUploadBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull IncodeTextView addDocumentText, @NonNull ConstraintLayout layout,
            @NonNull IncodeButton continueButton, @NonNull IncodeTextView contractNameText,
            @NonNull IncodeDividerView divider1, @NonNull IncodeDividerView divider2,
            @NonNull ImageView documentIcon, @NonNull IncodeTextView removeDocumentText,
            @NonNull IncodeTextView subtitleText, @NonNull IncodeTextView titleText) {
        this.rootLayout = rootLayout;
        this.addDocumentText = addDocumentText;
        this.layout = layout;
        this.continueButton = continueButton;
        this.contractNameText = contractNameText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.documentIcon = documentIcon;
        this.removeDocumentText = removeDocumentText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    private ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static AesUploadBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one
        int id;
        id = AppResources.id.aesUploadAddDocTv;
        IncodeTextView addDocumentText = (IncodeTextView) e_2.q(id, rootView);
        if (addDocumentText != null) {
            // The cast runs only after the first lookup succeeds. A root of another type therefore
            // fails here with ClassCastException, not with the NullPointerException at the end.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            id = AppResources.id.aesUploadContinueBtn;
            IncodeButton continueButton = (IncodeButton) e_2.q(id, rootView);
            if (continueButton != null) {
                id = AppResources.id.aesUploadContractNameTv;
                IncodeTextView contractNameText = (IncodeTextView) e_2.q(id, rootView);
                if (contractNameText != null) {
                    id = AppResources.id.aesUploadDivider1;
                    IncodeDividerView divider1 = (IncodeDividerView) e_2.q(id, rootView);
                    if (divider1 != null) {
                        id = AppResources.id.aesUploadDivider2;
                        IncodeDividerView divider2 = (IncodeDividerView) e_2.q(id, rootView);
                        if (divider2 != null) {
                            id = AppResources.id.aesUploadDocumentIcon;
                            ImageView documentIcon = (ImageView) e_2.q(id, rootView);
                            if (documentIcon != null) {
                                id = AppResources.id.aesUploadRemoveDocTv;
                                IncodeTextView removeDocumentText = (IncodeTextView) e_2.q(id, rootView);
                                if (removeDocumentText != null) {
                                    id = AppResources.id.aesUploadSubtitle;
                                    IncodeTextView subtitleText = (IncodeTextView) e_2.q(id, rootView);
                                    if (subtitleText != null) {
                                        id = AppResources.id.aesUploadTitle;
                                        IncodeTextView titleText = (IncodeTextView) e_2.q(id, rootView);
                                        if (titleText != null) {
                                            // layout appears twice in the argument list, once as
                                            // rootLayout and once as the public layout field.
                                            return new AesUploadBinding(layout, addDocumentText, layout, continueButton, contractNameText, divider1, divider2, documentIcon, removeDocumentText, subtitleText, titleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup gives null. For example, if every check through
        // aesUploadDocumentIcon passes but aesUploadRemoveDocTv gives null, id still holds
        // aesUploadRemoveDocTv. getResourceName turns it into its package-qualified name for the
        // message, and the subtitle and title are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
