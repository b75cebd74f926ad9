/*
 * Holds typed references to the views of one document list row, built by inflate, which inflates
 * the row layout against an optional parent without attaching it and passes the root to bind. bind
 * checks four child ids in a fixed order through e_2.q and stops at the first null result by
 * throwing a NullPointerException that names that id. On success the root is cast to
 * ConstraintLayout and all references stay fixed for the binding's lifetime. getRoot and
 * getRootLayout return that same root.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import E4.e_2;
import f3.a_2;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class AesDocsRvItemBinding implements a_2 {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    private IncodeDividerView divider;

    @NonNull
    private ImageView ivDocumentIcon;

    @NonNull
    public final IncodeTextView tvContractName;

    @NonNull
    public final IncodeTextView tvViewDoc;

    /**
     * Only bind calls this constructor, and it does so only after every lookup came back non-null,
     * so each reference held here is non-null.
     */
    private AesDocsRvItemBinding(@NonNull ConstraintLayout root, @NonNull IncodeDividerView divider,
                                 @NonNull ImageView ivDocumentIcon, @NonNull IncodeTextView tvContractName,
                                 @NonNull IncodeTextView tvViewDoc) {
        this.root = root;
        this.divider = divider;
        this.ivDocumentIcon = ivDocumentIcon;
        this.tvContractName = tvContractName;
        this.tvViewDoc = tvViewDoc;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as a plain View for the override of a_2.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static AesDocsRvItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent) {
        // With a non-null parent and attachToRoot false, the parent supplies the row's layout
        // params but the caller, for example a RecyclerView adapter, still attaches the view; with
        // a null parent the root's XML layout params are not applied.
        View view = inflater.inflate(AppResources.layout.onboard_sdk_aes_docs_rv_item, parent, false);
        return bind(view);
    }

    @NonNull
    private static AesDocsRvItemBinding bind(@NonNull View statuesView) {
        int id;
        // id is reassigned before each lookup, so when a break leaves the block id still holds the
        // failing one. For example, if dividerBottom resolves but ivDocumentIcon is null, the
        // exception names ivDocumentIcon.
        missingId:{
            id = AppResources.id.dividerBottom;
            IncodeDividerView divider = (IncodeDividerView) e_2.q(id, statuesView);
            if (divider == null) {
                break missingId;
            }

            id = AppResources.id.ivDocumentIcon;
            ImageView ivDocumentIcon = (ImageView) e_2.q(id, statuesView);
            if (ivDocumentIcon == null) {
                break missingId;
            }

            id = AppResources.id.tvContractName;
            IncodeTextView tvContractName = (IncodeTextView) e_2.q(id, statuesView);
            if (tvContractName == null) {
                break missingId;
            }

            id = AppResources.id.tvViewDoc;
            IncodeTextView tvViewDoc = (IncodeTextView) e_2.q(id, statuesView);
            if (tvViewDoc == null) {
                break missingId;
            }

            // Casting the inflated root throws ClassCastException if the layout's top view is not
            // a ConstraintLayout; the child casts above fail the same way on a type mismatch.
            return new AesDocsRvItemBinding((ConstraintLayout) statuesView, divider, ivDocumentIcon,
                    tvContractName, tvViewDoc);
        }
        // getResourceName turns the numeric id into its readable resource name so the message
        // points at the XML entry.
        String missingId = statuesView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
