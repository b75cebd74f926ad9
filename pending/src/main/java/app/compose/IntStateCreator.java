/*
 * Parcelable creator that rebuilds a SavedSnapshotState from one int, the single int that
 * SavedSnapshotState.writeToParcel writes.
 */
package app.compose;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntStateCreator implements Parcelable.Creator<SavedSnapshotState> {
    public IntStateCreator() {}

    @Override
    public final SavedSnapshotState createFromParcel(Parcel source) {
        return new SavedSnapshotState(source.readInt());
    }

    @Override
    public final SavedSnapshotState[] newArray(int size) {
        return new SavedSnapshotState[size];
    }

    /**
     * The int argument is ignored; both constructors build the same creator.
     */
    public IntStateCreator(int i) {}
}
