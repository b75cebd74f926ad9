/*
 * Creates the Koin module appModule once at class initialization, with createdAtStart false and
 * its definitions supplied by a ModuleSetupLambda.
 */
package app.di5;

import org.koin.dsl.ModuleDSLKt;
import app.di.ModuleSetupLambda;

import org.koin.core.module.Module;

public abstract class DiModules {
    public static final Module appModule = ModuleDSLKt.module(false, (kotlin.jvm.functions.Function1) new ModuleSetupLambda(23));
}
