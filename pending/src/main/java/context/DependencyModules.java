package context;

import app.adapters.TextRenderer;
import app.di.ModuleSetupLambda;

import org.koin.core.module.Module;

public abstract class DependencyModules {
    /**
     * Built once when the class loads, so every reference gets the same module instance.
     */
    public static final Module koinModule = TextRenderer.moduleOf(1, new ModuleSetupLambda(4));
}
