// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. A background task of the challenge flow (a coroutine body), picked by its kind; without the SDK it
// ends at once.
package com.evreren.mobile_sdk.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChallengeTask implements Function2<Object, Object, Object> {

    public ChallengeTask(int kind, Object arg, int flags) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
