package app.koin2

import org.koin.core.Koin
import java.util.HashMap

class InstanceStore {

    val instances: HashMap<Any, Any>

    constructor() {
        instances = HashMap()
        // A second map is created here but never kept.
        HashMap<Any, Any>()
    }

    /**
     * The Koin argument is not stored; both constructors start empty.
     */
    constructor(koin: Koin) {
        instances = HashMap()
    }
}
