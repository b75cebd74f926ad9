// Stand-in for androidx.room:room-rxjava3 (Room's RxJava 3 support), which no registry here serves:
// the error that Room's generated code throws when a query for a Single finds no row.
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
