package app.di3;

import app.di.ModuleSetupLambda;
import app.modules.ModuleFactory;

import org.koin.core.module.Module;

/**
 * Holds the core Koin module, built once when this class first loads.
 */
public abstract class CoreModules {

    public static final Module coreModule =
            ModuleFactory.create(1, new ModuleSetupLambda(10));
}
