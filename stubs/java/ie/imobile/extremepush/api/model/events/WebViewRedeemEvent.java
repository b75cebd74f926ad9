// Stand-in for XtremePush's ie.imobile.extremepush.api.model.events.WebViewRedeemEvent (the
// vendor's push SDK, not served by any registry): an in-app message's offer was redeemed. Only the
// field that the project's code reads.
package ie.imobile.extremepush.api.model.events;

public class WebViewRedeemEvent {

    /** The redeemed action's id. */
    public final String mActionId;

    public WebViewRedeemEvent(String actionId) {
        this.mActionId = actionId;
    }
}
