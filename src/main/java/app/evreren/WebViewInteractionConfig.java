/*
 * Each hook switches on kind: payload is read as a String for kind 0 and as a Set otherwise, while
 * URL lists, topics, callbacks and injected script are null for every kind.
 */
package app.evreren;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import app.functions.FiveArgFunction;
import app.webview.plugins.Capability;
import app.webview.plugins.CorePlugin;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Plugin that supplies the EvreRen visitor cookie (kind 0) or the internal-navigation
 * capability (any other kind).
 */
public final class WebViewInteractionConfig implements CorePlugin {

    public final int kind;
    /**
     * This field is public and mutable; for kind 0 it starts null, so the cookie is sent with an
     * empty value until a String is assigned.
     */
    public Object payload;

    public WebViewInteractionConfig(int type) {
        this.kind = type;
        switch (type) {

            // Only kind 1 fills payload, so a kind such as 2 gets the internal-navigation id but
            // null capabilities.
            case 1:
                payload = SetsKt.setOf(new Capability(1, "internal-navigation", SetsKt.setOf("post")));
                break;
            default:
                break;
        }
    }

    @Override
    public String getId() {
        // Any kind other than 0, not only 1, gets the internal-navigation id.
        switch (kind) {
            case 0:
                return "cylanix/core-px/cookies";
            default:
                return "cylanix/core-webview/internal-navigation";
        }
    }

    @Override
    public List getUrlBlockList() {
        // Returns null for both kinds, unlike getDependencies, which returns an empty list.
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public Set getSubscribedTopics() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public Function2 getOnUrlLoaded() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public FiveArgFunction getOnMessage() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public Function2 getOnUrlBlocked() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public String getInjectedJavascript() {
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public Set getCapabilities() {
        switch (kind) {
            case 0:
                return null;
            default:
                // The cast throws ClassCastException if payload was replaced by a non-Set.
                return (Set) payload;
        }
    }

    @Override
    public Map getCookies() {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if payload holds anything but a String or
                // null.
                String vid = (String) payload;
                // A null id becomes an empty string, so the _pxvid entry always has a value.
                return android.support.v4.media.a_2.w("_pxvid", (vid == null) ? "" : vid);
            default:
                return null;
        }
    }

    @Override
    public List getDependencies() {
        switch (kind) {
            case 0:
                return CollectionsKt.emptyList();
            default:
                return CollectionsKt.emptyList();
        }
    }
}
