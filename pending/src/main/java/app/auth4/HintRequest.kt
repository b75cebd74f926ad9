package app.auth4

import Qg.l_2
import Qg.m_2
import Qg.q0_2
import model.ProductHint
import java.util.Calendar

data class HintRequest(
    val hint: ProductHint,
    val deferred: l_2<Any?>
) {
    var job: q0_2? = null

    /**
     * The cast requires deferred to be an m_2 at run time, or this throws ClassCastException.
     */
    fun complete(value: Any?) { (deferred as m_2<Any?>).O(value);  Calendar.getInstance().timeInMillis }

    override fun toString(): String = "Request(hint=$hint, deferred=$deferred)"
}
