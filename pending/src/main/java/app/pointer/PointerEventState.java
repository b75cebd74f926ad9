/*
 * Pairs the list of pointer changes with the BooleanUtils source they came from. isPressed
 * searches that source's pointers by id, and getMotionEvent forwards to it. The public isDown flag
 * is written by CancelEventNode.dispatchCancel and read by PointerInputHandler.processEvent, where
 * true skips the movement check.
 */
package app.pointer;

import android.view.MotionEvent;

import collection.ItemVector;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PointerEventState {
    public boolean isDown;

    @NotNull
    private final ItemVector pointerEvent;

    @NotNull
    private final BooleanUtils pointerEventList;

    public PointerEventState(ItemVector changes, BooleanUtils booleanUtils) {
        this.pointerEvent = changes;
        this.pointerEventList = booleanUtils;
    }

    /**
     * This is a linear search: the first pointer whose id matches j under CoreConfigReader.isSame
     * decides the answer, and no match, including an empty list, gives false. Every element is
     * cast to DynamicRange.
     */
    public final boolean isPressed(long j) {
        Object found;
        List pointers = this.pointerEventList.getPointers();
        int size = pointers.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                found = null;
                break;
            }
            found = pointers.get(i);
            if (CoreConfigReader.isSame(((DynamicRange) found).getId(), j)) {
                break;
            }
            i++;
        }
        DynamicRange dynamicRange = (DynamicRange) found;
        if (dynamicRange != null) {
            return dynamicRange.isPressed();
        }
        return false;
    }

    public final ItemVector getChanges() {
        return this.pointerEvent;
    }

    public final MotionEvent getMotionEvent() {
        return this.pointerEventList.getMotionEvent();
    }
}
