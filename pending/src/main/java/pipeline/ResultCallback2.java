/*
 * Turns a value into one of two outcomes and passes it to a sink. The value is checked against a
 * ValueFilter to choose the outcome.
 */
package pipeline;

import Sg.r_2;
import Sg.s_2;

public final class ResultCallback2 implements p3.a_2 {

    public final ValueFilter filter;

    public final s_2 sink;

    public ResultCallback2(ValueFilter valueFilter, s_2 sink) {
        this.filter = valueFilter;
        this.sink = sink;
    }

    public final void a(Object value) {
        ValueFilter filter = this.filter;
        ((r_2) this.sink).a(filter.isFiltered(value) ? new p3.c_2(filter.getReason()) : p3.b.a);
    }
}
