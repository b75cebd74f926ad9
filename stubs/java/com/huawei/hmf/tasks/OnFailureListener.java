// Stand-in (see com.huawei.hms.location.LocationServices): hears a task's failure.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
