/*
 * Handles a view click by kind. Kinds 0 to 2 pass the fragment view model's current primary action
 * to ItemRowComposable.trigger, kinds 3 to 5 pass the secondary action, and any other kind sends
 * Unit to closeEvents. The action is read from the view model when the click happens, not when the
 * listener is built.
 */
package app.modal2;

import android.view.View;

import alert.presenter.ActionState;
import kotlin.Unit;

import n1.ItemRowComposable;

public final class ActionClickListener implements View.OnClickListener {

    // Selects which action runs on click
    public final int kind;

    /**
     * The view model is fetched through this fragment on every click, so this listener never holds
     * it.
     */
    public final ToolbarFragment fragment;

    public ActionClickListener(ToolbarFragment toolbarFragment, int kind) {
        this.kind = kind;
        this.fragment = toolbarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // A value that is not an ActionState throws ClassCastException here; null passes
                // the cast.
                ItemRowComposable.trigger((ActionState) this.fragment.getViewModel().primaryAction.getValue());
                break;
            case 1:
                ItemRowComposable.trigger((ActionState) this.fragment.getViewModel().primaryAction.getValue());
                break;
            case 2:
                ItemRowComposable.trigger((ActionState) this.fragment.getViewModel().primaryAction.getValue());
                break;
            case 3:
                ItemRowComposable.trigger((ActionState) this.fragment.getViewModel().secondaryAction.getValue());
                break;
            case 4:
                ItemRowComposable.trigger((ActionState) this.fragment.getViewModel().secondaryAction.getValue());
                break;
            case 5:
                ItemRowComposable.trigger((ActionState) this.fragment.getViewModel().secondaryAction.getValue());
                break;
            default:
                // Any kind outside 0 to 5, negatives included, ends up here.
                this.fragment.getViewModel().closeEvents.i(Unit.INSTANCE);
                break;
        }
    }
}
