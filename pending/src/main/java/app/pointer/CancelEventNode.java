/*
 * Keeps a three-value state for one PointerInputOwner and turns pointer events and cancellation
 * into motion events sent through CoreConfigUpdater.dispatchAsMotionEvent or
 * CancelEventDispatcher. onPointerEvent decides on each pass whether to call dispatchCancel, and
 * on the Final pass it resets the state and the owner's isPointerDown once every change has gone
 * up. dispatchCancel moves to state 3 when any change's l() is true, which stops onPointerEvent
 * from dispatching until that reset. onCancel acts only in state 2, where it sends a cancel event
 * and returns both flags to their idle values.
 */
package app.pointer;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.node.NodeCoordinator;

import java.util.List;

public final class CancelEventNode extends PointerInputNode {
    final PointerInputOwner owner;
    /**
     * This class writes only 1 and 3 here; the value 2, which onCancel and dispatchCancel test
     * for, has to be written through this public field.
     */
    public int state;

    public CancelEventNode(PointerInputOwner pointerInputOwner) {
        super(0);
        this.owner = pointerInputOwner;
        this.state = 1;
    }

    @Override
    public final void onCancel() {
        if (this.state == 2) {
            long uptimeMillis = SystemClock.uptimeMillis();
            CancelEventDispatcher cancelEventDispatcher = new CancelEventDispatcher(this.owner);
            // Down time and event time are both now, action 3 is MotionEvent.ACTION_CANCEL at (0,
            // 0) with meta state 0, and the source is set to 0. recycle hands the event back to
            // the pool after the dispatcher returns, so the dispatcher must not hold on to it.
            MotionEvent motionEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
            motionEvent.setSource(0);
            cancelEventDispatcher.invoke(motionEvent);
            motionEvent.recycle();
            // After cancelling, state goes back to 1 and the owner is no longer down, so a second
            // onCancel does nothing.
            this.state = 1;
            this.owner.isPointerDown = false;
        }
    }

    @Override
    public final void onPointerEvent(CoreConfigLoader pointerInputEvent, PointerEventPass pass) {
        List changes = pointerInputEvent.getChanges();
        // anyChanged is true whenever the owner is already down. Otherwise the scan stops at the
        // first change that went down or up, and it stays false for an empty list or for moves
        // only.
        boolean anyChanged = false;
        if (!this.owner.isPointerDown) {
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                PointerInputChange pointerInputChange = (PointerInputChange) changes.get(i);
                if (CoreConfigUpdater.changedToDown(pointerInputChange) || CoreConfigUpdater.changedToUp(pointerInputChange)) {
                    anyChanged = true;
                    break;
                }
            }
        } else {
            anyChanged = true;
        }
        int i2 = this.state;
        PointerEventPass pointerEventPass = PointerEventPass.Final;
        // State 3 blocks both dispatches. Otherwise, with the owner not down, a first touch down
        // makes anyChanged true and is dispatched on the Initial pass, while a move-only event
        // leaves it false and is dispatched on the Final pass.
        if (i2 != 3) {
            if (pass == PointerEventPass.Initial && anyChanged) {
                dispatchCancel(pointerInputEvent);
            }
            if (pass == pointerEventPass && !anyChanged) {
                dispatchCancel(pointerInputEvent);
            }
        }
        // On the Final pass, state and isPointerDown reset only when every change went up, and a
        // single change not going up returns early and keeps them. An empty list also resets,
        // because the loop ends at once.
        if (pass == pointerEventPass) {
            int size2 = changes.size();
            int i3 = 0;
            while (true) {
                if (i3 >= size2) {
                    this.state = 1;
                    this.owner.isPointerDown = false;
                    return;
                } else if (!CoreConfigUpdater.changedToUp((PointerInputChange) changes.get(i3))) {
                    return;
                } else {
                    i3++;
                }
            }
        }
    }

    /**
     * Scans the changes, and the first one whose l() is true decides the branch: the node moves to
     * state 3, dispatching with RootCheckSender and flag true only if it was in state 2. If no
     * change has l() true, it dispatches with OnboardUserWithUIUseCase and flag false. Any path
     * that dispatches needs coordinates set, or it throws IllegalStateException, and it passes
     * coordinates.j0(0L) along.
     */
    public final void dispatchCancel(CoreConfigLoader pointerInputEvent) {
        List changes = pointerInputEvent.getChanges();
        int size = changes.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                NodeCoordinator nodeCoordinator = this.coordinates;
                if (nodeCoordinator == null) {
                    throw new IllegalStateException("layoutCoordinates not set");
                }
                Offset.Companion.getClass();
                CoreConfigUpdater.dispatchAsMotionEvent(pointerInputEvent, nodeCoordinator.j0(0L), new OnboardUserWithUIUseCase(this, this.owner), false);
                // In state 2 only, each change then has a() called, and the event state's isDown
                // becomes the inverse of the owner's isPointerDown; a null event state leaves the
                // flag untouched. PointerInputHandler.processEvent reads that flag.
                if (this.state == 2) {
                    int size2 = changes.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        ((PointerInputChange) changes.get(i2)).a();
                    }
                    PointerEventState eventState = pointerInputEvent.getEventState();
                    if (eventState != null) {
                        eventState.isDown = !this.owner.isPointerDown;
                        return;
                    }
                    return;
                }
                return;
            }
            if (((PointerInputChange) changes.get(i)).l()) {
                if (this.state == 2) {
                    NodeCoordinator nodeCoordinator2 = this.coordinates;
                    if (nodeCoordinator2 == null) {
                        throw new IllegalStateException("layoutCoordinates not set");
                    }
                    Offset.Companion.getClass();
                    CoreConfigUpdater.dispatchAsMotionEvent(pointerInputEvent, nodeCoordinator2.j0(0L), new RootCheckSender(this.owner), true);
                }
                // State 3 stays until a Final pass finds every change up; onCancel ignores it.
                this.state = 3;
                return;
            }
            i++;
        }
    }
}
