/*
 * Wraps one of two BrazeActionParser calls as a Function0, so the call runs only when invoke is
 * called. The stored action type and step data are passed to the call. The kind given at
 * construction picks the call: 0 selects c, and any other value selects b.
 */
package actions;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {

    public final int kind;
    public final BrazeActionParser.ActionType actionType;
    public final StepData stepData;

    public ActionInvoker(BrazeActionParser.ActionType actionType, StepData stepData, int i) {
        this.kind = i;
        this.actionType = actionType;
        this.stepData = stepData;
    }

    @Override
    public final Object invoke() {
        // The switch tests only 0, so negative or larger kinds all reach the b call.
        switch (this.kind) {
            case 0:
                return BrazeActionParser.c(this.actionType, this.stepData);
            default:
                return BrazeActionParser.b(this.actionType, this.stepData);
        }
    }
}
