/*
 * Routes a click to one handler chosen by kind, casting target and argument to the types that kind
 * expects, so a mismatched pair fails with ClassCastException only when clicked. Most kinds hand
 * both objects and the clicked view to a static method of the target's class, and every kind
 * outside 0 to 9, negative ones included, goes to QESActivity.q0. Kind 5 keeps an FDPillGroup's
 * selection list in step with its pills' toggled state, and kind 6 forwards the click and then
 * dismisses a Snackbar.
 */
package app.ui

import android.view.View
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ImageOnlyCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import com.cylanix.formation.views.components.FDPill
import com.cylanix.formation.views.components.FDPillGroup
import com.google.android.material.snackbar.Snackbar
import com.telrofen.welcome_sdk.binding.f_2
import com.telrofen.welcome_sdk.binding.g_2
import com.telrofen.welcome_sdk.binding.o_2
import com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity
import com.telrofen.welcome_sdk.ui.ekyc.EKYCActivity
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistActivity
import com.telrofen.welcome_sdk.ui.qes.QESActivity

class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 ignores target and re-fires the click on argument, so that view's own
            // listener runs.
            0 -> {
                (argument as View).performClick()
            }

            1 -> {
                CaptionedImageCardView.i(
                    target as CaptionedImageCardView,
                    argument as CaptionedImageCard,
                    v
                )
            }

            2 -> {
                ImageOnlyCardView.i(
                    target as ImageOnlyCardView,
                    argument as ImageOnlyCard,
                    v
                )
            }

            3 -> {
                ShortNewsCardView.i(
                    target as ShortNewsCardView,
                    argument as ShortNewsCard,
                    v
                )
            }

            4 -> {
                TextAnnouncementCardView.i(
                    target as TextAnnouncementCardView,
                    argument as TextAnnouncementCard,
                    v
                )
            }

            5 -> {
                val group = target as FDPillGroup
                val defaultRes = FDPillGroup.DEFAULT_RES
                val pill = argument as FDPill
                // In single selection, the first entry of selectedPills, if any, is untoggled and
                // removed before the clicked pill is considered.
                if (group.isSingleSelection) {
                    val selectedPills = group.selectedPills
                    val previous = selectedPills.firstOrNull()
                    if (previous != null) {
                        previous.toggle()
                        selectedPills.remove(previous)
                    }
                    // Clicking the selected pill again only keeps it selected when a selection is required
                    if (previous != pill || group.isSelectionRequired && group.isSingleSelection) {
                        // Trace: with A selected and A clicked again, A was just untoggled and
                        // removed; if a selection is required it is toggled back and re-added,
                        // otherwise the group ends empty. Clicking B instead moves the selection
                        // from A to B.
                        pill.toggle()
                        selectedPills.add(pill)
                    }
                } else {
                    // In multi selection the clicked pill flips state and is added or removed to
                    // match, so the list mirrors isSelected while only this code toggles pills.
                    val selectedPills = group.selectedPills
                    if (pill.isSelected) {
                        pill.toggle()
                        selectedPills.remove(pill)
                    } else {
                        pill.toggle()
                        selectedPills.add(pill)
                    }
                }
                // The callback, when set, gets the list after every click, even when the net
                // selection ended unchanged.
                group.onSelectionChanged?.invoke(group.selectedPills)
            }

            // The supplied listener receives the clicked view and runs before the Snackbar is
            // dismissed.
            6 -> {
                (argument as View.OnClickListener).onClick(
                    v
                )
                (target as Snackbar).dismiss()
            }

            7 -> {
                EKYBActivity.r0(
                    target as EKYBActivity,
                    argument as g_2,
                    v
                )
            }

            8 -> {
                EKYCActivity.r0(
                    target as EKYCActivity,
                    argument as f_2,
                    v
                )
            }

            9 -> {
                GlobalWatchlistActivity.q0(
                    target as GlobalWatchlistActivity,
                    argument as o_2,
                    v
                )
            }

            else -> {
                // argument must be a String here.
                QESActivity.q0(
                    target as QESActivity,
                    argument as String,
                    v
                )
            }
        }
    }
}
