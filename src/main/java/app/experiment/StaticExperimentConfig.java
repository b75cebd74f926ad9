package app.experiment;

import app.webview.plugins.CorePlugin;

import app.functions.FiveArgFunction;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

/**
 * Only getCookies, getRoutes and getId return values; every other getter returns null, so callers
 * must handle null for path, tags, hooks, body, interceptors and hosts.
 */
public final class StaticExperimentConfig implements CorePlugin {

    @Override
    public final String getInjectedJavascript() {
        return null;
    }

    @Override
    public final Set getCapabilities() {
        return null;
    }

    @Override
    public final List getUrlBlockList() {
        return null;
    }

    @Override
    public final FiveArgFunction getOnMessage() {
        return null;
    }

    @Override
    public final Function2 getOnUrlLoaded() {
        return null;
    }

    @Override
    public final Function2 getOnUrlBlocked() {
        return null;
    }

    @Override
    public final Set getSubscribedTopics() {
        return null;
    }

    @Override
    public final Map getCookies() {
        // Map holding a single cookie name and value pair.
        return android.support.v4.media.a_2.w("fd-app-new-support-ui", "true");
    }

    @Override
    public final List getDependencies() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final String getId() {
        return "cylanix/salesforce/new-ui";
    }
}
