/*
 * A stateless WebHosts subtype shared through INSTANCE, with no members of its own.
 */
package app.frustration;

import app.core2.WebHosts;

public final class SwipeAction extends WebHosts {
    public static final SwipeAction INSTANCE = new SwipeAction();
}
