// Stand-in for the bot-protection SDK's (com.evreren.mobile_sdk, not served by any registry) web view
// part of the doctor-app detection summary, under the shrunk name the app uses (yd.h_2). Only the
// flags that app/core2/CommonHelpersKt.toDetectionSummary sets.
package yd;

public final class h_2 {
    /** webViewSynced */
    public boolean a;
    /** challengeShown */
    public boolean b;
    /** challengeDismissed */
    public boolean c;
    /** mobileDataSet */
    public boolean d;
}
