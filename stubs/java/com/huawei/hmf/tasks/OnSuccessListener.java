// Stand-in (see com.huawei.hms.location.LocationServices): hears a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
