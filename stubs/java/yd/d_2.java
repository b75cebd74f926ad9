// Stand-in for the bot-protection SDK's (com.evreren.mobile_sdk, not served by any registry) stored
// doctor-app detection summary, under the shrunk name the app uses (yd.d_2). Only what
// app/core2/CommonHelpersKt.toDetectionSummary reads and sets.
package yd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import xd.f_2;

public final class d_2 {

    /** The format of the stored summary's "date". */
    public static final SimpleDateFormat h = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    /** uuid */
    public String a;
    /** date */
    public Date b;
    /** startOnLaunchOK */
    public boolean c;
    /** vidOK */
    public boolean d;
    /** nativeSummary */
    public b e;
    /** webViewSummary */
    public h_2 f;
    /** product */
    public f_2 g;

    public d_2(int unused) {
    }
}
