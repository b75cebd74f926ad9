/*
 * Binds the three option buttons of a sheet for choosing a document source: browse, photo library
 * or take photo. inflate inflates the sheet layout, optionally against a parent it does not attach
 * to, and hands the root to bind. bind resolves each button id in turn through e_2.q and throws a
 * NullPointerException naming the first id that comes back null. The three text views are public
 * so callers can wire click handling, and the root is exposed through getRoot and getRootLayout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import E4.e_2;
import f3.a_2;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class SelectDocumentSourceBinding implements a_2 {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final IncodeTextView btnBrowse;

    @NonNull
    public final IncodeTextView btnPhotoLibrary;

    @NonNull
    public final IncodeTextView btnTakePhoto;

    /**
     * Private so that instances only come from bind, which guarantees all three buttons were
     * found.
     */
    private SelectDocumentSourceBinding(@NonNull ConstraintLayout root, @NonNull IncodeTextView btnBrowse,
                                        @NonNull IncodeTextView btnPhotoLibrary, @NonNull IncodeTextView btnTakePhoto) {
        this.root = root;
        this.btnBrowse = btnBrowse;
        this.btnPhotoLibrary = btnPhotoLibrary;
        this.btnTakePhoto = btnTakePhoto;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static SelectDocumentSourceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent) {
        // attachToRoot is false, so the caller is responsible for adding the returned root to a
        // window or container, even when parent is given.
        View view = inflater.inflate(AppResources.layout.onboard_sdk_bottom_sheet_select_document_source_options,
                parent, false);
        return bind(view);
    }

    @NonNull
    private static SelectDocumentSourceBinding bind(@NonNull View statuesView) {
        int id;
        // The labeled block lets each failed check jump straight to the shared error path below,
        // with id still set to the button that was not found.
        missingId:{
            id = AppResources.id.btnBrowse;
            IncodeTextView btnBrowse = (IncodeTextView) e_2.q(id, statuesView);
            if (btnBrowse == null) {
                break missingId;
            }

            id = AppResources.id.btnPhotoLibrary;
            IncodeTextView btnPhotoLibrary = (IncodeTextView) e_2.q(id, statuesView);
            if (btnPhotoLibrary == null) {
                break missingId;
            }

            id = AppResources.id.btnTakePhoto;
            IncodeTextView btnTakePhoto = (IncodeTextView) e_2.q(id, statuesView);
            if (btnTakePhoto == null) {
                break missingId;
            }

            // The root is cast last, so a missing button is reported before any ClassCastException
            // from a root that is not a ConstraintLayout.
            return new SelectDocumentSourceBinding((ConstraintLayout) statuesView, btnBrowse,
                    btnPhotoLibrary, btnTakePhoto);
        }
        String missingId = statuesView.getResources().getResourceName(id);
        // Binding fails fast: no partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
