/*
 * Two worker states, READY and RUNNING, with ordinals zero and one.
 */
package app.state;

public enum WorkerState {

    READY,

    RUNNING
}
