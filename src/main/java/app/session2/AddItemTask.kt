package app.session2

/**
 * Реализует операцию добавления элемента в список с блокировкой.
 *
 * @property item Элемент для добавления
 */
class AddItemTask(private val item: Session) {
    /**
     * Добавляет элемент в список, используя блокировку.
     *
     * @return true, если добавление прошло успешно, иначе false.
     */
    suspend fun add(): Boolean {
        // Shared with ReadAllTask, so an add never overlaps a read of items.
        SessionManager.lock.lock()
        try {
            return SessionManager.items.add(item)
        } finally {
            // Released in finally even if add throws.
            SessionManager.lock.unlock()
        }
    }
}
