// Stand-in for XtremePush's ie.imobile.extremepush.ui.OnclickPushActivity (the vendor's push SDK
// screen, not served by any registry): the target of a tapped push notification or notification
// action. It opens the app's launch activity with the push extras, as the push code's own launch
// intent does (single top, "extras_from_notification"), and keeps that intent in a_2.f so that the
// lifecycle handler applies it to the activity that starts next.
package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.sentry.config.a_2;

public class OnclickPushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            Intent tapped = getIntent();
            if (tapped.getExtras() != null) {
                launch.putExtras(tapped.getExtras());
            }
            launch.putExtra("ie.imobile.extremepush.extras_from_notification", true);
            launch.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            a_2.f = launch;
            startActivity(launch);
        }
        finish();
    }
}
