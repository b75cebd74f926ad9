package app.config;

/**
 * The app's listener for push events, handed to the push SDK in its settings (PushSettings.listener)
 * and kept by the inbox handler (PushInboxHandler.pushKeyStore). The push code calls nothing on it.
 */
public interface InboxConfig {
}
