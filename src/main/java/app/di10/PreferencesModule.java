/*
 * Koin module whose definitions come from a SwitchFunction1 built with 24, not created at start.
 */
package app.di10;

import app.screens.SwitchFunction1;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public abstract class PreferencesModule {
    public static final Module module = ModuleDSLKt.module(false, (kotlin.jvm.functions.Function1) new SwitchFunction1(24));
}
