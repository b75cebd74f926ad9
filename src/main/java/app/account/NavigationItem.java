/*
 * Builds a two-line display item from a RefreshableSession, with the session id as primary text
 * and the token as secondary text.
 */
package app.account;

import app.auth4.RefreshableSession;

public final class NavigationItem {
   public final String primaryText;
   public final String secondaryText;

   public NavigationItem(RefreshableSession refreshableSession) {
      refreshableSession.getLoginToken().getJwt();
      refreshableSession.getLoginToken().getValue();
      this.primaryText = refreshableSession.getSessionId();
      this.secondaryText = refreshableSession.getToken();
   }
}
