/*
 * A named counter: the name is fixed at construction, and count starts at zero and can change.
 */
package app.auth2;

public final class StepToken {
    public final String name;
    public int count;

    public StepToken(String name) {
        this.name = name;
    }
}
