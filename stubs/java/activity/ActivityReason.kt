package activity

/**
 * Stand-in for the bot-protection SDK's reason for an activity report (the vendor's SDK is not served
 * by any registry): the report's kind, which the app's copy of the SDK's report holder keeps as it is.
 */
class ActivityReason
