/*
 * Holds one Koin module, built eagerly at class load from a ModuleSetupLambda.
 */
package app.di3;

import app.di.ModuleSetupLambda;
import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public abstract class CoreModules {

    public static final Module coreModule =
            ModuleDSLKt.module(false, (kotlin.jvm.functions.Function1) new ModuleSetupLambda(10));
}
