// Stand-in for XtremePush's ie.imobile.extremepush.util.ImageHandlerJobService (the vendor's push
// SDK, not served by any registry): the job that PushNotifier schedules for a notification with
// images once a network is up. PushNotifier has already posted that notification as plain text;
// the stand-in downloads no images, so it ends each job at once.
package ie.imobile.extremepush.util;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class ImageHandlerJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
