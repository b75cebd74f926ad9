/*
 * A parcelable long state backed by linked snapshot records; it parcels its readable value as one
 * long, and LongStateCreator reads that long back into a new state.
 */
package app.compose;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.snapshots.Snapshot;

import org.jetbrains.annotations.NotNull;

import snapshots.SnapshotSupport;
import snapshots.StateRecord;

public final class LongSnapshotState extends LongSnapshotStateBase implements Parcelable {

    @NotNull
    public static final LongSnapshotCompanion Companion = new LongSnapshotCompanion(null);

    @NotNull
    public static final Parcelable.Creator<LongSnapshotState> CREATOR = new LongStateCreator(0);

    public LongSnapshotState(long value) {
        StateRecord longStateRecord = new LongStateRecord(value);
        Snapshot.Companion.getClass();
        // When a current snapshot is set, a second record with the same value and snapshotId 1 is
        // linked as next; otherwise the state has a single record.
        if (SnapshotSupport.currentSnapshot.get() != null) {
            LongStateRecord next = new LongStateRecord(value);
            next.snapshotId = 1;
            longStateRecord.next = next;
        }
        this.record = longStateRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int size) {
        // The flags argument is unused; exactly one long is written, matching the single readLong
        // in LongStateCreator.
        parcel.writeLong(((LongStateRecord) SnapshotSupport.readable(this.record, this)).value);
    }
}
