/*
 * Names four touch-related states; declaration order fixes each constant's ordinal.
 */
package app.state;

public enum TouchState {

    WAITING_FOR_TOUCHES,

    RECEIVED_FIRST_TOUCH,

    CAPACITY_IS_FULL,

    IDLE_WITHOUT_TOUCH
}
