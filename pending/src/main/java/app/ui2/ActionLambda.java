/*
 * Wraps a no-argument action so it can be passed where a Function0 is expected, with the integer
 * id chosen at construction deciding how invoke treats it. Most ids run the action and return
 * Unit, while ids 1, 2 and 11 pass the action to another call and return that call's value.
 */
package app.ui2;

import com.braze.support.BrazeLogger;
import com.braze.t_2;
import com.braze.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final Function0 $action;
    /**
     * Fixed at construction. Any id outside 0 to 14, including a negative one, falls to the
     * default branch and behaves like id 0.
     */
    public final int $classId;

    public ActionLambda(Function0 function0, int i) {
        this.$classId = i;
        this.$action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Most variants just run the action; a few hand it to Braze helpers.
        switch (this.$classId) {
            case 0:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 1:
                // Returns t_2.a's result instead of Unit, so the caller receives whatever that
                // call produces; ids 2 and 11 do the same with their own calls.
                return t_2.a(this.$action);
            case 2:
                return v_2.a(this.$action);
            case 3:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 11:
                return BrazeLogger.b(this.$action);
            case 12:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.$action.invoke();
                return Unit.INSTANCE;
            default:
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }
}
