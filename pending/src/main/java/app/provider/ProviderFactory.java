/*
 * Builds one of four objects on demand, acting as a Kotlin Function0 whose kind, fixed at
 * construction, picks what each invoke call returns. Every call constructs a new instance from
 * values held by the shared ProfileResolver. Kinds 1, 2 and the default case first force LazyValue
 * fields through getValue, so the work behind those lazy values happens on the first invoke that
 * needs them.
 */
package app.provider;

import app.valvolix.ValvoLixChecker;
import valvolix.ValvoLixManager;
import valvolix.ValvoLixSource;
import app.valvolix.AgeVerificationRepo;

import app.wellazo.AgeVerificationObserver;

import android.app.Application;
import android.content.Context;

import app.imageloading.ImageRequestWrapper;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import lazy.LazyValue;

import app.evreren.ProfileResolver;

public final class ProviderFactory implements Function0 {
    public final int kind;
    public final ProfileResolver holder;

    public ProviderFactory(ProfileResolver profileResolver, int kind) {
        this.kind = kind;
        this.holder = profileResolver;
    }

    // Creates the dependency selected by kind from the holder's values.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0, 1 or 2, including 3 and negative values, falls through to the
        // observer case.
        switch (this.kind) {
            case 0:
                return new ValvoLixChecker((Context) this.holder.context);
            case 1:
                return new AgeVerificationRepo((ValvoLixSource) ((LazyValue) this.holder.source).getValue());
            case 2:
                return new ValvoLixManager((AgeVerificationRepo) ((LazyValue) this.holder.repository).getValue());
            default: {
                ProfileResolver resolver = this.holder;
                return new AgeVerificationObserver((Context) resolver.context, (Application) resolver.application,
                        new ImageRequestWrapper((ValvoLixManager) ((LazyValue) resolver.manager).getValue()),
                        (CoroutineScope) ((LazyValue) resolver.scope).getValue());
            }
        }
    }
}
