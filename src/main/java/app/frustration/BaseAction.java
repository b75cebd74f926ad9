/*
 * Declares no members and only adds abstractness to WebHosts.
 */
package app.frustration;

import app.core2.WebHosts;

public abstract class BaseAction extends WebHosts {
}
