package app.di5;

import app.common.ModuleFactory;
import app.di.ModuleSetupLambda;

import org.koin.core.module.Module;

public abstract class DiModules {
    /**
     * Built once during class initialization and shared by every reference.
     */
    public static final Module appModule = ModuleFactory.createModule(1, new ModuleSetupLambda(23));
}
