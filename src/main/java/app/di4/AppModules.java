/*
 * Holds the app's Koin module from ModuleSetupLambda, built at class load with createdAtStart
 * false.
 */
package app.di4;

import org.koin.dsl.ModuleDSLKt;
import app.di.ModuleSetupLambda;

import org.koin.core.module.Module;

public abstract class AppModules {

    public static final Module appModule = ModuleDSLKt.module(false, (kotlin.jvm.functions.Function1) new ModuleSetupLambda(17));
}
