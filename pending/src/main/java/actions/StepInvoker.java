/*
 * Wraps a deferred call on StepData as a Function0, and nothing runs until invoke. The kind given
 * at construction picks the target: 0 goes to BrazeActionParser.a, 1 to
 * SetEmailSubscriptionStep.b, 2 to SetPushNotificationSubscriptionStep.a, 3 to StepData.c and 4 to
 * StepData.a.
 */
package actions;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

public final class StepInvoker implements Function0 {

    public final int kind;
    public final StepData stepData;

    public StepInvoker(int i, StepData stepData) {
        this.kind = i;
        this.stepData = stepData;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        StepData stepData = this.stepData;
        // The default branch catches every kind outside 0 to 4, negative ones included, and sends
        // it to StepData.d.
        switch (i) {
            case 0:
                return BrazeActionParser.a(stepData);
            case 1:
                return SetEmailSubscriptionStep.b(stepData);
            case 2:
                return SetPushNotificationSubscriptionStep.a(stepData);
            case 3:
                return StepData.c(stepData);
            case 4:
                return StepData.a(stepData);
            default:
                return StepData.d(stepData);
        }
    }
}
