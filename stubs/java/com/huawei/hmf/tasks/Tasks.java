// Stand-in (see com.huawei.hms.location.LocationServices): makes the kit's completed tasks.
package com.huawei.hmf.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> fromResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> fromException(Exception exception) {
        return new Task<>(null, exception);
    }
}
