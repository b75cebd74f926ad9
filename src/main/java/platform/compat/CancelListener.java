/*
 * Callback that CancellationHandle runs on cancel, or at registration if cancel already happened.
 */
package platform.compat;

public interface CancelListener {
    void onCancel();
}
