/*
 * Delegates entirely to the owner's invoke, passing reset as true.
 */
package app.alrador

class RetryTask(private val owner: AlraDorManager) {
    suspend operator fun invoke() {
        owner.invoke(reset = true)
    }
}
