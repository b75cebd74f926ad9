// Stand-in for androidx.room:room-rxjava3 (Room's RxJava 3 support), which no registry here serves.
// Room's annotation processor looks for this class before it writes a DAO whose methods return
// RxJava 3 types, and its generated code calls createSingle. Only that member is here.
package androidx.room.rxjava3;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

public final class RxRoom {

    private RxRoom() {
    }

    /**
     * A Single that runs the query when subscribed; a query that finds no row fails with
     * EmptyResultSetException.
     */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
