package com.telrofen.welcome_sdk.ui.id_capture.view;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * lambda_1 of the ID capture screen's table (`ComposableSingletons$IdCaptureScreenKt`): shows the
 * suggestion box of the model that AnimatedContent hands it (IdCaptureScreenKt's SuggestionBox).
 */
final class ComposableSingletons$IdCaptureScreenKt$3
        implements Function4<AnimatedContentScope, SuggestionBoxModel, Composer, Integer, Unit> {

    static final ComposableSingletons$IdCaptureScreenKt$3 INSTANCE = new ComposableSingletons$IdCaptureScreenKt$3();

    @Override
    public Unit invoke(AnimatedContentScope scope, SuggestionBoxModel model, Composer composer, Integer changed) {
        IdCaptureScreenKtKt.SuggestionBox(model, composer, 0);
        return Unit.INSTANCE;
    }
}
