/*
 * Inflates the ID info layout and resolves its twenty required children into one binding. These
 * include edit fields for address, document number and full name, text views for two dates, a sex
 * radio group with two buttons, the ID photo, labels, containers and a title. inflate inflates
 * without a parent and passes the root to bind. bind checks each id in a fixed order and either
 * constructs the binding or throws, naming the first missing id. Inputs, the continue button, the
 * photo and the radio controls are public; labels, containers, the scroll view and the title are
 * held privately.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Binding for the ID info screen.
 */
public final class IdInfoBinding implements f3.a_2 {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The address, document number and full name inputs are typed IncodeEditText, while
     * dateOfBirthInput and expiryDateInput are typed IncodeTextView.
     */
    @NonNull
    public final IncodeEditText addressInput;
    @NonNull
    private TextView addressLabel;
    @NonNull
    public final IncodeButton continueButton;
    /**
     * A nested ConstraintLayout distinct from rootLayout. Both are ConstraintLayout, so their
     * constructor positions must not be swapped.
     */
    @NonNull
    private ConstraintLayout buttonContainer;
    @NonNull
    public final IncodeTextView dateOfBirthInput;
    @NonNull
    private TextView dateOfBirthLabel;
    @NonNull
    public final IncodeEditText documentNumberInput;
    @NonNull
    private TextView documentNumberLabel;
    @NonNull
    public final IncodeTextView expiryDateInput;
    @NonNull
    private TextView expiryDateLabel;
    @NonNull
    private LinearLayout formContainer;
    @NonNull
    public final IncodeEditText fullNameInput;
    @NonNull
    private TextView fullNameLabel;
    /**
     * bind casts the idPhoto lookup to this custom image type, so a view of any other class under
     * that id makes the cast throw.
     */
    @NonNull
    public final RoundedCornersFixedWidthSquareImage idPhoto;
    /**
     * Resolved from the onboard_sdk_nestedscrollview id; although private, it is required like
     * every other child.
     */
    @NonNull
    private NestedScrollView scrollView;
    @NonNull
    public final RadioButton femaleRadio;
    @NonNull
    public final RadioButton maleRadio;
    /**
     * The group and both buttons are separate required lookups, so a layout with the group but one
     * button missing still fails in bind.
     */
    @NonNull
    public final RadioGroup sexRadioGroup;
    @NonNull
    private TextView sexLabel;
    @NonNull
    private IncodeTextView title;

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static IdInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    /**
     * Private; bind is the only caller. It takes twenty-one arguments, many sharing a type: six
     * TextView labels, three IncodeEditText inputs, three IncodeTextView fields, two
     * ConstraintLayouts and two RadioButtons. An argument placed in the wrong slot compiles and
     * binds the wrong widget.
     */
    private IdInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull IncodeEditText addressInput,
                          @NonNull TextView addressLabel, @NonNull IncodeButton continueButton,
                          @NonNull ConstraintLayout buttonContainer,
                          @NonNull IncodeTextView dateOfBirthInput, @NonNull TextView dateOfBirthLabel,
                          @NonNull IncodeEditText documentNumberInput,
                          @NonNull TextView documentNumberLabel, @NonNull IncodeTextView expiryDateInput,
                          @NonNull TextView expiryDateLabel, @NonNull LinearLayout formContainer,
                          @NonNull IncodeEditText fullNameInput, @NonNull TextView fullNameLabel,
                          @NonNull RoundedCornersFixedWidthSquareImage idPhoto,
                          @NonNull NestedScrollView scrollView, @NonNull RadioButton femaleRadio,
                          @NonNull RadioButton maleRadio, @NonNull RadioGroup sexRadioGroup,
                          @NonNull TextView sexLabel, @NonNull IncodeTextView title) {
        this.rootLayout = rootLayout;
        this.addressInput = addressInput;
        this.addressLabel = addressLabel;
        this.continueButton = continueButton;
        this.buttonContainer = buttonContainer;
        this.dateOfBirthInput = dateOfBirthInput;
        this.dateOfBirthLabel = dateOfBirthLabel;
        this.documentNumberInput = documentNumberInput;
        this.documentNumberLabel = documentNumberLabel;
        this.expiryDateInput = expiryDateInput;
        this.expiryDateLabel = expiryDateLabel;
        this.formContainer = formContainer;
        this.fullNameInput = fullNameInput;
        this.fullNameLabel = fullNameLabel;
        this.idPhoto = idPhoto;
        this.scrollView = scrollView;
        this.femaleRadio = femaleRadio;
        this.maleRadio = maleRadio;
        this.sexRadioGroup = sexRadioGroup;
        this.sexLabel = sexLabel;
        this.title = title;
    }

    @NonNull
    private static IdInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break leaves it at the one that failed.
        int id;
        missingId:
        {
            // Lookups follow the alphabetical order of the id names, from address to tvTitle. The
            // first null result ends the block, so this order decides which missing id is reported
            // when several are absent.
            id = R.id.address;
            IncodeEditText addressInput = (IncodeEditText) E4.e_2.q(id, rootView);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.addressLabel;
            TextView addressLabel = (TextView) E4.e_2.q(id, rootView);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            IncodeButton continueButton = (IncodeButton) E4.e_2.q(id, rootView);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.buttonContainer;
            ConstraintLayout buttonContainer = (ConstraintLayout) E4.e_2.q(id, rootView);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.dateOfBirth;
            IncodeTextView dateOfBirthInput = (IncodeTextView) E4.e_2.q(id, rootView);
            if (dateOfBirthInput == null) {
                break missingId;
            }

            id = R.id.dateOfBirthLabel;
            TextView dateOfBirthLabel = (TextView) E4.e_2.q(id, rootView);
            if (dateOfBirthLabel == null) {
                break missingId;
            }

            id = R.id.documentNumber;
            IncodeEditText documentNumberInput = (IncodeEditText) E4.e_2.q(id, rootView);
            if (documentNumberInput == null) {
                break missingId;
            }

            id = R.id.documentNumberLabel;
            TextView documentNumberLabel = (TextView) E4.e_2.q(id, rootView);
            if (documentNumberLabel == null) {
                break missingId;
            }

            // Looked up as IncodeTextView, like dateOfBirth, so the layout must declare expiryDate
            // as that type or a subtype or the cast throws.
            id = R.id.expiryDate;
            IncodeTextView expiryDateInput = (IncodeTextView) E4.e_2.q(id, rootView);
            if (expiryDateInput == null) {
                break missingId;
            }

            id = R.id.expiryDateLabel;
            TextView expiryDateLabel = (TextView) E4.e_2.q(id, rootView);
            if (expiryDateLabel == null) {
                break missingId;
            }

            id = R.id.formContainer;
            LinearLayout formContainer = (LinearLayout) E4.e_2.q(id, rootView);
            if (formContainer == null) {
                break missingId;
            }

            id = R.id.fullName;
            IncodeEditText fullNameInput = (IncodeEditText) E4.e_2.q(id, rootView);
            if (fullNameInput == null) {
                break missingId;
            }

            id = R.id.fullNameLabel;
            TextView fullNameLabel = (TextView) E4.e_2.q(id, rootView);
            if (fullNameLabel == null) {
                break missingId;
            }

            // Cast to the custom square image type before the null check, so a wrong view class
            // fails here rather than at the break.
            id = R.id.idPhoto;
            RoundedCornersFixedWidthSquareImage idPhoto =
                    (RoundedCornersFixedWidthSquareImage) E4.e_2.q(id, rootView);
            if (idPhoto == null) {
                break missingId;
            }

            id = R.id.onboard_sdk_nestedscrollview;
            NestedScrollView scrollView = (NestedScrollView) E4.e_2.q(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.rbFemale;
            RadioButton femaleRadio = (RadioButton) E4.e_2.q(id, rootView);
            if (femaleRadio == null) {
                break missingId;
            }

            id = R.id.rbMale;
            RadioButton maleRadio = (RadioButton) E4.e_2.q(id, rootView);
            if (maleRadio == null) {
                break missingId;
            }

            // rgSex comes after both radio buttons in the sequence, so if the group and a button
            // are both missing, the button is the one reported.
            id = R.id.rgSex;
            RadioGroup sexRadioGroup = (RadioGroup) E4.e_2.q(id, rootView);
            if (sexRadioGroup == null) {
                break missingId;
            }

            id = R.id.sexLabel;
            TextView sexLabel = (TextView) E4.e_2.q(id, rootView);
            if (sexLabel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            IncodeTextView title = (IncodeTextView) E4.e_2.q(id, rootView);
            if (title == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeed. The root itself is cast rather than
            // looked up, so it must be a ConstraintLayout.
            return new IdInfoBinding((ConstraintLayout) rootView, addressInput, addressLabel,
                    continueButton, buttonContainer, dateOfBirthInput, dateOfBirthLabel,
                    documentNumberInput, documentNumberLabel, expiryDateInput, expiryDateLabel,
                    formContainer, fullNameInput, fullNameLabel, idPhoto, scrollView, femaleRadio,
                    maleRadio, sexRadioGroup, sexLabel, title);
        }
        // For example, a missing sexLabel, with all earlier ids present, produces a message ending
        // in id/sexLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static IdInfoBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and not attached, so each call yields a new detached tree
        // and a new binding.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_id_info, null, false);
        return bind(root);
    }
}
