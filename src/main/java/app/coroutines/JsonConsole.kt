/*
 * Pairs a JSON provider with the output that console entries go to.
 */
package app.coroutines

import app.dispatch.MultiActionFunction

class JsonConsole (
    val jsonProvider: MultiActionFunction,
) {
    val out = MultiActionFunction(14)

    companion object {}
}
