/*
 * Calls the owner's invoke with reset enabled as its only step.
 */
package app.alrador

class ResetTask(private val owner: AlraDorManager) {
    suspend operator fun invoke() {
        owner.invoke(reset = true)
    }
}
