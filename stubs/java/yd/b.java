// Stand-in for the bot-protection SDK's (com.evreren.mobile_sdk, not served by any registry) native
// part of the doctor-app detection summary, under the shrunk name the app uses (yd.b). Only the
// flags that app/core2/CommonHelpersKt.toDetectionSummary sets.
package yd;

public final class b {
    /** headersOK */
    public boolean a;
    /** responseHandlerCalled */
    public boolean b;
    /** mobileChallengeOK */
    public boolean c;
    /** challengeShown */
    public boolean d;
    /** challengeDismissed */
    public boolean e;
    /** callbacksCalled */
    public boolean f;
    /** deviceFPWasSent */
    public boolean g;
    /** userIdReported */
    public boolean h;
    /** outgoingURLsReported */
    public boolean i;
    /** additionalDataSet */
    public boolean j;
    /** additionalDataReported */
    public boolean k;
}
