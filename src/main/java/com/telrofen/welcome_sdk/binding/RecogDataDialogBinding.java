/*
 * Inflates the recognition-data dialog layout and binds its LinearLayout root plus four child
 * views: an ok button and three text views. bind checks btnOk, txtBlurriness, txtBrightness and
 * txtSpoofConfidence in that order. It returns a binding only when every lookup is non-null and
 * otherwise throws a NullPointerException naming the first id that failed. All four children are
 * public final, so callers fill or wire them directly.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

public final class RecogDataDialogBinding implements a_2 {
    /**
     * The root is held as LinearLayout, and bind casts rootView to that class, so the layout's
     * root element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final IncodeButton okButton;

    @NonNull
    public final IncodeTextView blurrinessText;

    @NonNull
    public final IncodeTextView brightnessText;

    @NonNull
    public final IncodeTextView spoofConfidenceText;

    private RecogDataDialogBinding(@NonNull LinearLayout rootLayout,
            @NonNull IncodeButton okButton, @NonNull IncodeTextView blurrinessText,
            @NonNull IncodeTextView brightnessText, @NonNull IncodeTextView spoofConfidenceText) {
        this.rootLayout = rootLayout;
        this.okButton = okButton;
        this.blurrinessText = blurrinessText;
        this.brightnessText = brightnessText;
        this.spoofConfidenceText = spoofConfidenceText;
    }

    @NonNull
    public final LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static RecogDataDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View view = inflater.inflate(AppResources.layout.onboard_sdk_dialog_recog_data, parent, false);
        return bind(view);
    }

    @NonNull
    private static RecogDataDialogBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one
        int id;
        id = AppResources.id.btnOk;
        IncodeButton okButton = (IncodeButton) e_2.q(id, rootView);
        if (okButton != null) {
            id = AppResources.id.txtBlurriness;
            IncodeTextView blurrinessText = (IncodeTextView) e_2.q(id, rootView);
            if (blurrinessText != null) {
                id = AppResources.id.txtBrightness;
                IncodeTextView brightnessText = (IncodeTextView) e_2.q(id, rootView);
                if (brightnessText != null) {
                    id = AppResources.id.txtSpoofConfidence;
                    IncodeTextView spoofConfidenceText = (IncodeTextView) e_2.q(id, rootView);
                    if (spoofConfidenceText != null) {
                        // The root is cast here only after all four children were found, so a
                        // wrong root class gives ClassCastException rather than the error below.
                        return new RecogDataDialogBinding((LinearLayout) rootView, okButton, blurrinessText, brightnessText, spoofConfidenceText);
                    }
                }
            }
        }

        // For example, if txtBrightness gives null, txtSpoofConfidence is never looked up and the
        // message names txtBrightness's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
