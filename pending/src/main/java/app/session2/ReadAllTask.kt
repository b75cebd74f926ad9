package app.session2

import analytics.session.CallbackAdapter
import kotlin.collections.H_2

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
        // Same lock as AddItemTask, so no add changes SessionManager.items while H_2.w uses it.
        SessionManager.lock.lock()
        try {
            return H_2.w(CallbackAdapter(item, 5), SessionManager.items)
        } finally {
            // Released in finally, so a throwing call never leaves it held.
            SessionManager.lock.unlock()
        }
    }
}
