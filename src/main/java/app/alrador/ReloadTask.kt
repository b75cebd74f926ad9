/*
 * Reruns the owner's invoke with reset set to true, nothing else.
 */
package app.alrador

class ReloadTask(private val owner: AlraDorManager) {
    suspend operator fun invoke() {
        owner.invoke(reset = true)
    }
}
