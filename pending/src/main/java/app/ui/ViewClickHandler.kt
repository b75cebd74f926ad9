/*
 * Each click runs one action chosen by the kind fixed at construction, and the handler keeps no
 * state of its own. A few kinds act on a component directly: an accordion toggle, a dropdown popup
 * that opens and closes, a banner link, and a text field keyboard. Any open or closed state lives
 * in the component. Every other kind forwards the target and the clicked view to a static method
 * on the target's class. So a handler built with a mismatched target and kind only fails when
 * clicked, at the cast.
 */
package app.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.content.ReceiverRegistrar
import app.dialogs.DialogHost
import app.ui.components.ComposeNodeCallbacks
import apptentive.com.android.feedback.link.view.NavigateTolinkActivity
import apptentive.com.android.feedback.messagecenter.view.ImagePreviewActivity
import apptentive.com.android.feedback.survey.viewmodel.SurveyFooterListItem
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.cylanix.formation.views.components.FDAccordion
import com.cylanix.formation.views.components.FDDropdownField
import com.cylanix.formation.views.components.FDFixedBanner
import com.cylanix.formation.views.components.FDIcon
import com.cylanix.formation.views.components.FDTextField
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker
import com.telrofen.welcome_sdk.ui.accept_video_selfie.AcceptVideoSelfieActivity
import com.telrofen.welcome_sdk.ui.approve.ApproveActivity
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanTipsActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment
import com.telrofen.welcome_sdk.ui.captcha.CaptchaActivity
import com.telrofen.welcome_sdk.ui.document_scan.SelectDocumentSourceActivity
import com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressFragment
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity
import com.telrofen.welcome_sdk.ui.name.NameActivity
import com.telrofen.welcome_sdk.ui.permissions.AudioPermissionMandatoryDialog
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryDialog
import com.telrofen.welcome_sdk.ui.phone_number.OtpFragment
import com.telrofen.welcome_sdk.ui.phone_number.PhoneNumberFragment
import com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialDocumentScanActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceChatFragment
import com.telrofen.welcome_sdk.views.IncodeFormItem

/**
 * The kind picks the branch, and target must have the type that branch casts to, or onClick throws
 * ClassCastException. The constructor takes target before kind, the reverse of ClickDispatcher.
 * Kinds not matched below fall to the AcceptVideoSelfieActivity branch.
 */
class ViewClickHandler(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * The view may be null when onClick is called directly rather than by the framework. Within
     * this method only the opening path of kind 2 dereferences it; every other branch passes it
     * along unchanged.
     */
    override fun onClick(v: View?) {
        // Each branch evaluates its cast before its call. A wrong target type therefore throws
        // before any action runs, and nothing is left half done.
        when (kind) {
            // The safe call means a modal view with no clickable view turns this click into a
            // no-op instead of an error.
            0 -> {
                (target as InAppMessageModalView).messageClickableView?.performClick()
            }

            1 -> {
                val fDAccordion = target as FDAccordion
                // Each click flips the state, so two quick clicks return to the starting state.
                fDAccordion.expanded = !fDAccordion.expanded
            }

            2 -> {
                val fDDropdownField = target as FDDropdownField
                // Both branches work on this one reference, so closing dismisses whatever popup
                // the field returns at the time of the click.
                val popup = fDDropdownField.popupWindow
                // The expanded flag alone chooses the branch. Each branch sets it last so the next
                // click takes the other path.
                if (fDDropdownField.expanded) {
                    // The popup is dismissed before the icon and colors are restored, so the list
                    // disappears first.
                    popup.dismiss()
                    (fDDropdownField.binding.supportedSizes as FDIcon).setImageDrawable(
                        DialogHost.getDrawable(
                            fDDropdownField.context,
                            2131231156
                        )
                    )
                    // Closing resets the colors that opening may have changed; the two branches
                    // also set different drawables on the same icon.
                    fDDropdownField.updateDefaultColors()
                    // Like the open branch, the flag is cleared only after the dismiss and the
                    // restyling have completed.
                    fDDropdownField.expanded = false
                } else {
                    // The clicked view is required here and a null view throws. The popup is
                    // anchored to that view and takes its width.
                    popup.setAnchorView(v!!)
                    // The item listener is set again on every open, bound to this field.
                    popup.setOnItemClickListener(
                        ComposeNodeCallbacks(
                            fDDropdownField
                        )
                    )
                    // Anchor, listener, modality, size and background are all set before show()
                    // below, which displays the popup with them.
                    popup.setModal(true)
                    // The width is copied from the clicked view. For example, a clicked view 600
                    // px wide yields a popup 600 px wide. v is known to be non-null here after the
                    // v!! above.
                    popup.setWidth(v.width)
                    // -2 matches ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the
                    // content.
                    popup.setHeight(-2)
                    // The transparent color drawable gives the popup window no visible backing of
                    // its own.
                    popup.setBackgroundDrawable(
                        DialogHost.getDrawable(
                            fDDropdownField.context,
                            android.R.color.transparent
                        )
                    )
                    popup.show()
                    // postShow follows show, so it acts on a popup that is already displayed.
                    popup.postShow()
                    (fDDropdownField.binding.supportedSizes as FDIcon).setImageDrawable(
                        DialogHost.getDrawable(
                            fDDropdownField.context,
                            2131231162
                        )
                    )
                    // The open-state label and stroke colors are applied only when no error text
                    // is set, so an error's colors are not overwritten.
                    if (fDDropdownField.error.isNullOrEmpty()) {
                        (fDDropdownField.binding.pending as TextView).setTextColor(fDDropdownField.labelStyleRes)
                        (fDDropdownField.binding.target as MaterialCardView).strokeColor =
                            fDDropdownField.inputTypeRes
                    }
                    // Setting the flag last matters: if an earlier step throws, such as v!! on a
                    // null view, expanded stays false and the next click tries to open again.
                    fDDropdownField.expanded = true
                }
            }

            // The link is not checked or stored, so every click starts its own activity, and
            // repeated taps start repeated activities.
            3 -> {
                val fDFixedBanner = target as FDFixedBanner
                val defaultRes = FDFixedBanner.DEFAULT_RES
                // The link is opened with ACTION_VIEW. If no activity can handle the parsed Uri,
                // startActivity throws ActivityNotFoundException.
                fDFixedBanner.context.startActivity(
                    Intent("android.intent.action.VIEW").setData(
                        Uri.parse(
                            fDFixedBanner.linkAction
                        )
                    )
                )
            }

            // The field takes focus before the keyboard is requested. 1 is
            // InputMethodManager.SHOW_IMPLICIT.
            4 -> {
                // If the system service lookup returns null, the cast to InputMethodManager throws
                // before showSoftInput is reached.
                val fDTextField = target as FDTextField
                (fDTextField.binding.inputField as EditText).requestFocus()
                (ReceiverRegistrar.getSystemService(fDTextField.context, InputMethodManager::class.java) as InputMethodManager).showSoftInput(
                    fDTextField.editText,
                    1
                )
            }

            // From this kind on, every remaining branch, including the fallback, only forwards the
            // target and the clicked view to a static method of the target's class; any further
            // behavior is decided in that method.
            5 -> {
                NavigateTolinkActivity.f0(
                    target as NavigateTolinkActivity,
                    v
                )
            }

            6 -> {
                ImagePreviewActivity.e0(
                    target as ImagePreviewActivity,
                    v
                )
            }

            // The target is the nested ViewHolder instance, not the list item that encloses its
            // class.
            7 -> {
                SurveyFooterListItem.ViewHolder.a(
                    target as SurveyFooterListItem.ViewHolder,
                    v
                )
            }

            // Because of type erasure, the cast to MaterialDatePicker<*> checks only the class and
            // never the picker's selection type.
            8 -> {
                MaterialDatePicker.B(
                    target as MaterialDatePicker<*>,
                    v
                )
            }

            9 -> {
                ApproveActivity.r0(
                    target as ApproveActivity,
                    v
                )
            }

            10 -> {
                QRCodeScanTipsActivity.q0(
                    target as QRCodeScanTipsActivity,
                    v
                )
            }

            11 -> {
                VideoUploadFragment.A(
                    target as VideoUploadFragment,
                    v
                )
            }

            12 -> {
                CaptchaActivity.v0(
                    target as CaptchaActivity,
                    v
                )
            }

            13 -> {
                SelectDocumentSourceActivity.r0(
                    target as SelectDocumentSourceActivity,
                    v
                )
            }

            // Kind 14 reaches the same activity class as ClickDispatcher kind 7, but it calls q0
            // with only the view, where that kind calls r0 with an extra argument.
            14 -> {
                EKYBActivity.q0(
                    target as EKYBActivity,
                    v
                )
            }

            15 -> {
                EmailAddressFragment.B(
                    target as EmailAddressFragment,
                    v
                )
            }

            16 -> {
                GeolocationActivity.q0(
                    target as GeolocationActivity,
                    v
                )
            }

            17 -> {
                MachineLearningConsentActivity.r0(
                    target as MachineLearningConsentActivity,
                    v
                )
            }

            18 -> {
                NameActivity.q0(
                    target as NameActivity,
                    v
                )
            }

            // Kinds 19 and 20 call a method named B on two different dialog classes, so the
            // target's class is what distinguishes them.
            19 -> {
                AudioPermissionMandatoryDialog.B(
                    target as AudioPermissionMandatoryDialog,
                    v
                )
            }

            20 -> {
                PermissionsMandatoryDialog.B(
                    target as PermissionsMandatoryDialog,
                    v
                )
            }

            // Kinds 21 and 22 both call A and differ only in the fragment class the target must
            // be.
            21 -> {
                OtpFragment.A(
                    target as OtpFragment,
                    v
                )
            }

            22 -> {
                PhoneNumberFragment.A(
                    target as PhoneNumberFragment,
                    v
                )
            }

            23 -> {
                TutorialBackActivity.q0(
                    target as TutorialBackActivity,
                    v
                )
            }

            24 -> {
                TutorialDocumentScanActivity.r0(
                    target as TutorialDocumentScanActivity,
                    v
                )
            }

            25 -> {
                TutorialSelfieActivity.r0(
                    target as TutorialSelfieActivity,
                    v
                )
            }

            26 -> {
                VideoConferenceChatFragment.A(
                    target as VideoConferenceChatFragment,
                    v
                )
            }

            27 -> {
                IncodeFormItem.e(
                    target as IncodeFormItem,
                    v
                )
            }

            // This kind expects a DatePickerDialog target, not an IncodeFormItem, though the
            // handler is called on IncodeFormItem.
            28 -> {
                IncodeFormItem.d(
                    target as DatePickerDialog,
                    v
                )
            }

            else -> {
                // For example, kind 29 or kind -1 ends up here. It works with an
                // AcceptVideoSelfieActivity target and throws ClassCastException with any other
                // target.
                AcceptVideoSelfieActivity.q0(
                    target as AcceptVideoSelfieActivity,
                    v
                )
            }
        }
    }
}
