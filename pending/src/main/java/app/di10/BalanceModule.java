package app.di10;

import app.screens.SwitchFunction1;

import modules.BlockProgram;

import org.koin.core.module.Module;

public abstract class BalanceModule {
    public static final Module module = BlockProgram.createModule$default(1, new SwitchFunction1(23));
}
