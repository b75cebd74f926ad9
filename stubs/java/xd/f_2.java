// Stand-in for the bot-protection SDK's (com.evreren.mobile_sdk, not served by any registry) product
// kind, under the shrunk name the app uses (xd.f_2): the two products a detection summary names.
package xd;

public enum f_2 {
    BOT_DEFENDER,
    ACCOUNT_DEFENDER
}
