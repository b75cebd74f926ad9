package app.flow

/**
 * A running account flow that reports back to the hub once it ends.
 */
interface FlowSession
