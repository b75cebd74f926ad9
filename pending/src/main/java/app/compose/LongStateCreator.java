/*
 * Parcelable creator that rebuilds a LongSnapshotState from the one long its writeToParcel wrote.
 */
package app.compose;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongStateCreator implements Parcelable.Creator<LongSnapshotState> {
    public LongStateCreator() {}

    @Override
    public final LongSnapshotState createFromParcel(Parcel source) {
        return new LongSnapshotState(source.readLong());
    }

    @Override
    public final LongSnapshotState[] newArray(int size) {
        return new LongSnapshotState[size];
    }

    /**
     * The int argument is ignored; both constructors behave the same.
     */
    public LongStateCreator(int i) {}
}
