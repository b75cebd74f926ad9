package app.di4;

import app.adapters.TextRenderer;
import app.di.ModuleSetupLambda;

import org.koin.core.module.Module;

public abstract class AppModules {

    /**
     * Built once, when this class is first loaded.
     */
    public static final Module appModule = TextRenderer.createModule(1, new ModuleSetupLambda(17));
}
