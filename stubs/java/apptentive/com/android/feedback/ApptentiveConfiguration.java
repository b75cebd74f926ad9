// Stand-in for Apptentive's apptentive.com.android.feedback.ApptentiveConfiguration (the Alchemer /
// Apptentive feedback SDK, not served by any registry): the app key and signature that the SDK is
// registered with, and whether it encrypts what it stores.
package apptentive.com.android.feedback;

public class ApptentiveConfiguration {

    private final String apptentiveKey;
    private final String apptentiveSignature;
    private boolean shouldEncryptStorage;

    public ApptentiveConfiguration(String apptentiveKey, String apptentiveSignature) {
        this.apptentiveKey = apptentiveKey;
        this.apptentiveSignature = apptentiveSignature;
    }

    public void setShouldEncryptStorage(boolean shouldEncryptStorage) {
        this.shouldEncryptStorage = shouldEncryptStorage;
    }
}
