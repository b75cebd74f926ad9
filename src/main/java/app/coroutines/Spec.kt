/*
 * Names an event, a message resource id and its format arguments.
 */
package app.coroutines

data class Spec(
    val eventName: String,
    val resId: Int,
    val args: List<Any?>,
)
