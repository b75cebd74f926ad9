/*
 * A parcelable int state backed by linked snapshot records; it parcels its int value and is
 * rebuilt by IntStateCreator.
 */
package app.compose;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.snapshots.Snapshot;

import org.jetbrains.annotations.NotNull;

import snapshots.SnapshotSupport;
import snapshots.StateRecord;

public final class SavedSnapshotState extends IntSnapshotStateBase implements Parcelable {

    @NotNull
    public static final SavedSnapshotCompanion Companion = new SavedSnapshotCompanion(null);

    @NotNull
    public static final Parcelable.Creator<SavedSnapshotState> CREATOR = new IntStateCreator(0);

    public SavedSnapshotState(int value) {
        StateRecord intRecord = new IntStateRecord(value);
        Snapshot.Companion.getClass();
        // When a current snapshot is set, a second record with the same value and snapshotId 1 is
        // linked as next; otherwise the state has one record.
        if (SnapshotSupport.currentSnapshot.get() != null) {
            IntStateRecord next = new IntStateRecord(value);
            next.snapshotId = 1;
            intRecord.next = next;
        }
        this.record = intRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int size) {
        // The flags argument is unused; one int is written, matching IntStateCreator's single
        // readInt.
        parcel.writeInt(getIntValue());
    }
}
