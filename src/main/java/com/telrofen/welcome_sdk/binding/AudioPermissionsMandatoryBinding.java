/*
 * Inflates the mandatory audio-permission layout and binds it in one step, keeping typed
 * references to the ScrollView root and twenty-one child views. inflate delegates to
 * inflateLayout, which inflates with no parent and hands the new tree to bindViews. bindViews
 * checks each required id in a fixed order and returns a binding only when every lookup gave a
 * non-null view. The first null ends the chain with a NullPointerException naming the failing id.
 * Only openSettingsButton and the root can be reached from other classes; the remaining views sit
 * in private fields.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import E4.e_2;
import f3.a_2;

public final class AudioPermissionsMandatoryBinding implements a_2 {
    @NonNull
    private final ScrollView rootScrollView;

    @NonNull
    public final IncodeButton openSettingsButton;

    @NonNull
    private ScrollView scrollView;

    /**
     * The four separators are typed as plain View, so bindViews applies no cast to them and
     * accepts a view of any class under these ids.
     */
    @NonNull
    private View horizontalLine1;

    @NonNull
    private View horizontalLine2;

    @NonNull
    private View horizontalLine3;

    @NonNull
    private View horizontalLine4;

    @NonNull
    private ImageView settingsImage;

    @NonNull
    private ImageView switchToggleImage;

    @NonNull
    private IncodeTextView disclaimerText;

    /**
     * bindViews looks up all five instruction item texts before any of the five order-number
     * texts. If one of each is absent, the error names the item, not the number.
     */
    @NonNull
    private IncodeTextView instructionItem1Text;

    @NonNull
    private IncodeTextView instructionItem2Text;

    @NonNull
    private IncodeTextView instructionItem3Text;

    @NonNull
    private IncodeTextView instructionItem4Text;

    @NonNull
    private IncodeTextView instructionItem5Text;

    @NonNull
    private IncodeTextView orderNumber1Text;

    @NonNull
    private IncodeTextView orderNumber2Text;

    @NonNull
    private IncodeTextView orderNumber3Text;

    @NonNull
    private IncodeTextView orderNumber4Text;

    @NonNull
    private IncodeTextView orderNumber5Text;

    @NonNull
    private IncodeTextView instructionsTitleText;

    @NonNull
    private IncodeTextView subtitleText;

    @NonNull
    private IncodeTextView titleText;

    private AudioPermissionsMandatoryBinding(@NonNull ScrollView rootScrollView,
            @NonNull IncodeButton openSettingsButton, @NonNull ScrollView scrollView,
            @NonNull View horizontalLine1, @NonNull View horizontalLine2,
            @NonNull View horizontalLine3, @NonNull View horizontalLine4,
            @NonNull ImageView settingsImage, @NonNull ImageView switchToggleImage,
            @NonNull IncodeTextView disclaimerText, @NonNull IncodeTextView instructionItem1Text,
            @NonNull IncodeTextView instructionItem2Text, @NonNull IncodeTextView instructionItem3Text,
            @NonNull IncodeTextView instructionItem4Text, @NonNull IncodeTextView instructionItem5Text,
            @NonNull IncodeTextView orderNumber1Text, @NonNull IncodeTextView orderNumber2Text,
            @NonNull IncodeTextView orderNumber3Text, @NonNull IncodeTextView orderNumber4Text,
            @NonNull IncodeTextView orderNumber5Text, @NonNull IncodeTextView instructionsTitleText,
            @NonNull IncodeTextView subtitleText, @NonNull IncodeTextView titleText) {
        this.rootScrollView = rootScrollView;
        this.openSettingsButton = openSettingsButton;
        this.scrollView = scrollView;
        this.horizontalLine1 = horizontalLine1;
        this.horizontalLine2 = horizontalLine2;
        this.horizontalLine3 = horizontalLine3;
        this.horizontalLine4 = horizontalLine4;
        this.settingsImage = settingsImage;
        this.switchToggleImage = switchToggleImage;
        this.disclaimerText = disclaimerText;
        this.instructionItem1Text = instructionItem1Text;
        this.instructionItem2Text = instructionItem2Text;
        this.instructionItem3Text = instructionItem3Text;
        this.instructionItem4Text = instructionItem4Text;
        this.instructionItem5Text = instructionItem5Text;
        this.orderNumber1Text = orderNumber1Text;
        this.orderNumber2Text = orderNumber2Text;
        this.orderNumber3Text = orderNumber3Text;
        this.orderNumber4Text = orderNumber4Text;
        this.orderNumber5Text = orderNumber5Text;
        this.instructionsTitleText = instructionsTitleText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public final ScrollView getRootScrollView() {
        return rootScrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootScrollView();
    }

    @NonNull
    public static AudioPermissionsMandatoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    /**
     * With a null parent, LayoutInflater has nothing to build the root element's layout params
     * from, so those layout attributes are not applied. attachToRoot false keeps the tree
     * detached. The fresh root then goes straight to bindViews.
     */
    @NonNull
    private static AudioPermissionsMandatoryBinding inflateLayout(@NonNull LayoutInflater inflater) {        View view = inflater.inflate(AppResources.layout.onboard_sdk_audio_permissions_mandatory, null, false);
        return bindViews(view);
    }

    @NonNull
    private static AudioPermissionsMandatoryBinding bindViews(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one
        int id;
        id = AppResources.id.btnOpenSettings;
        IncodeButton openSettingsButton = (IncodeButton) e_2.q(id, rootView);
        if (openSettingsButton != null) {
            // The root is cast only after openSettingsButton is found. A root of another class
            // fails here with ClassCastException instead of the NullPointerException below.
            ScrollView scrollView = (ScrollView) rootView;
            id = AppResources.id.horizontalLine1;
            // No cast is applied, matching the View type of the separator fields.
            View horizontalLine1 = e_2.q(id, rootView);
            if (horizontalLine1 != null) {
                id = AppResources.id.horizontalLine2;
                View horizontalLine2 = e_2.q(id, rootView);
                if (horizontalLine2 != null) {
                    id = AppResources.id.horizontalLine3;
                    View horizontalLine3 = e_2.q(id, rootView);
                    if (horizontalLine3 != null) {
                        id = AppResources.id.horizontalLine4;
                        View horizontalLine4 = e_2.q(id, rootView);
                        if (horizontalLine4 != null) {
                            id = AppResources.id.imgSettings;
                            // The image and text lookups below cast to their concrete types. A
                            // view present under the id but of another class fails with
                            // ClassCastException, not with the null branch.
                            ImageView settingsImage = (ImageView) e_2.q(id, rootView);
                            if (settingsImage != null) {
                                id = AppResources.id.imgSwitchToggle;
                                ImageView switchToggleImage = (ImageView) e_2.q(id, rootView);
                                if (switchToggleImage != null) {
                                    id = AppResources.id.tvDisclaimer;
                                    IncodeTextView disclaimerText = (IncodeTextView) e_2.q(id, rootView);
                                    if (disclaimerText != null) {
                                        id = AppResources.id.tvInstructionsListItem1;
                                        IncodeTextView instructionItem1Text = (IncodeTextView) e_2.q(id, rootView);
                                        if (instructionItem1Text != null) {
                                            id = AppResources.id.tvInstructionsListItem2;
                                            IncodeTextView instructionItem2Text = (IncodeTextView) e_2.q(id, rootView);
                                            if (instructionItem2Text != null) {
                                                id = AppResources.id.tvInstructionsListItem3;
                                                IncodeTextView instructionItem3Text = (IncodeTextView) e_2.q(id, rootView);
                                                if (instructionItem3Text != null) {
                                                    id = AppResources.id.tvInstructionsListItem4;
                                                    IncodeTextView instructionItem4Text = (IncodeTextView) e_2.q(id, rootView);
                                                    if (instructionItem4Text != null) {
                                                        id = AppResources.id.tvInstructionsListItem5;
                                                        IncodeTextView instructionItem5Text = (IncodeTextView) e_2.q(id, rootView);
                                                        if (instructionItem5Text != null) {
                                                            id = AppResources.id.tvInstructionsListItemOrderNumber1;
                                                            IncodeTextView orderNumber1Text = (IncodeTextView) e_2.q(id, rootView);
                                                            if (orderNumber1Text != null) {
                                                                id = AppResources.id.tvInstructionsListItemOrderNumber2;
                                                                IncodeTextView orderNumber2Text = (IncodeTextView) e_2.q(id, rootView);
                                                                if (orderNumber2Text != null) {
                                                                    id = AppResources.id.tvInstructionsListItemOrderNumber3;
                                                                    IncodeTextView orderNumber3Text = (IncodeTextView) e_2.q(id, rootView);
                                                                    if (orderNumber3Text != null) {
                                                                        id = AppResources.id.tvInstructionsListItemOrderNumber4;
                                                                        IncodeTextView orderNumber4Text = (IncodeTextView) e_2.q(id, rootView);
                                                                        if (orderNumber4Text != null) {
                                                                            id = AppResources.id.tvInstructionsListItemOrderNumber5;
                                                                            IncodeTextView orderNumber5Text = (IncodeTextView) e_2.q(id, rootView);
                                                                            if (orderNumber5Text != null) {
                                                                                id = AppResources.id.tvInstructionsListTitle;
                                                                                IncodeTextView instructionsTitleText = (IncodeTextView) e_2.q(id, rootView);
                                                                                if (instructionsTitleText != null) {
                                                                                    id = AppResources.id.tvSubtitle;
                                                                                    IncodeTextView subtitleText = (IncodeTextView) e_2.q(id, rootView);
                                                                                    if (subtitleText != null) {
                                                                                        id = AppResources.id.tvTitle;
                                                                                        IncodeTextView titleText = (IncodeTextView) e_2.q(id, rootView);
                                                                                        if (titleText != null) {
                                                                                            // Arguments must follow the constructor's parameter
                                                                                            // order exactly. Swapping two IncodeTextView
                                                                                            // arguments would still compile but store the wrong
                                                                                            // views in those fields. scrollView fills both the
                                                                                            // first and third slots.
                                                                                            return new AudioPermissionsMandatoryBinding(scrollView, openSettingsButton, scrollView, horizontalLine1, horizontalLine2, horizontalLine3, horizontalLine4, settingsImage, switchToggleImage, disclaimerText, instructionItem1Text, instructionItem2Text, instructionItem3Text, instructionItem4Text, instructionItem5Text, orderNumber1Text, orderNumber2Text, orderNumber3Text, orderNumber4Text, orderNumber5Text, instructionsTitleText, subtitleText, titleText);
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

        // Reached only through a null lookup. For example, if tvInstructionsListItem3 gives null,
        // items 4 and 5 and every later id are never looked up, and the message carries
        // tvInstructionsListItem3's package-qualified resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
