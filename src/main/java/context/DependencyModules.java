/*
 * Holds one Koin module, built at class load from ModuleSetupLambda variant 4 with createdAtStart
 * false.
 */
package context;

import org.koin.dsl.ModuleDSLKt;
import app.di.ModuleSetupLambda;

import org.koin.core.module.Module;

public abstract class DependencyModules {
    public static final Module koinModule = ModuleDSLKt.module(false, (kotlin.jvm.functions.Function1) new ModuleSetupLambda(4));
}
