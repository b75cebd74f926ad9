package app.session2

import analytics.session.CallbackAdapter

/**
 * Выполняет операцию над списком элементов с блокировкой.
 *
 * @property item Элемент, передаваемый в CallbackAdapter
 */
class ReadAllTask(private val item: Session) {
    
    /**
     * Обрабатывает список элементов под блокировкой, передавая CallbackAdapter вместе со списком.
     *
     * @return Результат обработки списка.
     */
    suspend fun read(): Any? {
        // Same lock as AddItemTask, so no add changes SessionManager.items while the sessions of
        // this item's app are read from it.
        SessionManager.lock.lock()
        try {
            @Suppress("UNCHECKED_CAST")
            return SessionManager.items.filter(CallbackAdapter(item, 5) as (Session) -> Boolean)
        } finally {
            // Released in finally, so a throwing call never leaves it held.
            SessionManager.lock.unlock()
        }
    }
}
