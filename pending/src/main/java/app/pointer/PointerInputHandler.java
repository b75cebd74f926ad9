/*
 * Runs one pointer event through hit testing and dispatch for the tree under rootNode.
 * processEvent builds a PointerEventState from the producer, hit-tests the selected changes
 * against rootNode into the reused hitTestResult, records the hits in hitPathTracker, and then
 * finishes the pass and dispatches. isProcessing makes processEvent and cancel no-ops while a call
 * is running, and the finally block clears it even if dispatch throws. cancel resets both the
 * producer and the tracker, while reset clears only the tracker.
 */
package app.pointer;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.node.HitTestResult;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import org.jetbrains.annotations.NotNull;

public final class PointerInputHandler {

    @NotNull
    private final LayoutNode rootNode;

    @NotNull
    private final ChangeEventProducer pointerInputChangeEventProducer = new ChangeEventProducer();

    @NotNull
    private final HitTestHelper hitPathTracker;

    @NotNull
    private final HitTestResult hitTestResult;
    public boolean isProcessing;

    public PointerInputHandler(LayoutNode layoutNode) {
        this.rootNode = layoutNode;
        this.hitPathTracker = new HitTestHelper((androidx.compose.ui.node.E_2) layoutNode.u());
        this.hitTestResult = new HitTestResult();
    }

    public final void reset() {
        this.hitPathTracker.clear();
    }

    public final int processEvent(BooleanUtils booleanUtils, AndroidComposeView androidComposeView, boolean dispatchFlag) {
        // A reentrant call returns 0, the same code as an event that was not dispatched.
        if (this.isProcessing) {
            return 0;
        }
        try {
            this.isProcessing = true;
            PointerEventState pointerEventState = this.pointerInputChangeEventProducer.produce(booleanUtils, androidComposeView);
            // Every change is hit-tested unless one of them has e() or h() set.
            boolean hitTestAll = true;
            int i2 = 0;
            while (i2 < pointerEventState.getChanges().size()) {
                PointerInputChange pointerInputChange = (PointerInputChange) pointerEventState.getChanges().get(i2);
                if (pointerInputChange.e() || pointerInputChange.h()) {
                    hitTestAll = false;
                    break;
                }
                i2++;
            }
            int i3 = 0;
            while (i3 < pointerEventState.getChanges().size()) {
                PointerInputChange pointerInputChange2 = (PointerInputChange) pointerEventState.getChanges().get(i3);
                // When hitTestAll is false, only changes that just went down are hit-tested.
                if (hitTestAll || CoreConfigUpdater.changedToDown(pointerInputChange2)) {
                    int j = pointerInputChange2.j();
                    PointerButtons.Companion.getClass();
                    // The third argument to T is true only when j() equals PointerButtons.PRIMARY,
                    // which is 1.
                    boolean matchesType = j == PointerButtons.PRIMARY;
                    androidx.compose.ui.node.Q_2 companion = LayoutNode.Companion;
                    this.rootNode.T(pointerInputChange2.d(), this.hitTestResult, matchesType, true);
                    // hitTestResult is one buffer shared by every change, so it is cleared after
                    // each non-empty result has been passed to hitTest.
                    if (!this.hitTestResult.isEmpty()) {
                        this.hitPathTracker.hitTest(pointerInputChange2.c(), this.hitTestResult, CoreConfigUpdater.changedToDown(pointerInputChange2));
                        this.hitTestResult.clear();
                    }
                }
                i3++;
            }
            // finishPass runs once, after every change has been hit-tested and before
            // dispatchEvent.
            this.hitPathTracker.finishPass();
            boolean dispatched = this.hitPathTracker.dispatchEvent(pointerEventState, dispatchFlag);
            int positionFlag = 0;
            // Bit 0 (value 1) is the result of dispatchEvent. Bit 1 (value 2) is set only when
            // isDown is false and some change has a positionChange that fails Offset.b against 0L
            // and an l() that is true. For example, a dispatched event with such a change returns
            // 3, and without one it returns 1.
            if (!pointerEventState.isDown) {
                for (int i4 = 0; i4 < pointerEventState.getChanges().size(); i4++) {
                    PointerInputChange pointerInputChange3 = (PointerInputChange) pointerEventState.getChanges().get(i4);
                    long positionChange = CoreConfigUpdater.positionChange(pointerInputChange3, true);
                    Offset.Companion.getClass();
                    if (!Offset.b(positionChange, 0L)) {
                        if (pointerInputChange3.l()) {
                            positionFlag = 2;
                            break;
                        }
                    }
                }
            }
            return positionFlag | (dispatched ? 1 : 0);
        } finally {
            this.isProcessing = false;
        }
    }

    /**
     * cancel does nothing while processEvent runs; otherwise it resets the producer before
     * cancelling the tracker.
     */
    public final void cancel() {
        if (this.isProcessing) {
            return;
        }
        this.pointerInputChangeEventProducer.reset();
        this.hitPathTracker.cancel();
    }
}
