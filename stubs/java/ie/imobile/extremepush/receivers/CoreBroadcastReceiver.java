// Stand-in for XtremePush's ie.imobile.extremepush.receivers.CoreBroadcastReceiver (the vendor's
// push SDK, not served by any registry): the receiver of a push notification's delete intent
// ("ie.imobile.extremepush.NOTIFICATION_CLEARED"). The stand-in has no server to report a cleared
// notification to, so it records nothing.
package ie.imobile.extremepush.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CoreBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
