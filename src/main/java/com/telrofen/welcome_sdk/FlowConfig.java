package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.modules.BaseModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The modules of an onboarding flow, in the order they run (IncodeWelcome.handleModules opens
 * them one after another). Built with Builder.
 */
@Keep
public final class FlowConfig {
    private final List<BaseModule> modules;

    private FlowConfig(Builder builder) {
        this.modules = Collections.unmodifiableList(new ArrayList<>(builder.modules));
    }

    public List<BaseModule> getModules() {
        return modules;
    }

    @Keep
    public static final class Builder {
        private final List<BaseModule> modules = new ArrayList<>();

        /** Adds a module after those added before it. */
        public Builder addModule(BaseModule module) {
            modules.add(module);
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
