/*
 * One object serves two roles. As a BiConsumer it reports a document type and a validation result
 * to a stored listener. As an RxJava BiFunction it invokes a stored Kotlin Function2 through one
 * of two helpers. The target field holds whichever object the chosen role needs.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.BiConsumer;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.functions.BiFunction;

public final class Function2Adapter implements BiFunction, BiConsumer {
    public final int variant;
    public final Object target;

    public Function2Adapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // accept ignores variant, and target must be an OnboardingListener when the object is used
        // this way.
        IncodeWelcome.notifyDocumentValidation((IncodeWelcome.OnboardingListener) this.target, (DocumentType) obj, (DocumentValidationResult) obj2);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        int i = this.variant;
        // The cast runs before the switch, so calling apply on an instance built with a listener
        // throws ClassCastException whatever the variant.
        Function2 function = (Function2) this.target;
        switch (i) {
            case 0:
                return SyncFaceLoginAttemptsAction.applyPairStatic(function, obj, obj2);
            default:
                return IncodeWelcome.invokePair(function, obj, obj2);
        }
    }
}
