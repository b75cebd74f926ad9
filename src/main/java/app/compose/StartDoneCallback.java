/*
 * Two-method callback, one method for start and one for done.
 */
package app.compose;

public interface StartDoneCallback {
    void done();
    void start();
}
