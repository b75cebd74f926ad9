/*
 * Three steps, each carrying a fixed relative path string.
 */
package environment;

public enum AuthStep {
    Start("mobile-auth/start"),
    End("mobile-auth/finish"),
    Prefill("kyc/pre-fill");

    public final String path;

    AuthStep(String path) {
        this.path = path;
    }
}
