package sdkevent

/** The SDK's life-cycle events that a feature can wait for. */
enum class SdkEvent {
    /** The SDK has started. */
    SDK_READY,
}
