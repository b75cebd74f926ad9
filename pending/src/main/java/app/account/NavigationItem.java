package app.account;

import app.auth4.RefreshableSession;

public final class NavigationItem {
   public final String primaryText;
   public final String secondaryText;

   /**
    * primaryText takes the session id and secondaryText the token.
    */
   public NavigationItem(RefreshableSession refreshableSession) {
      refreshableSession.loginToken.getKind();
      refreshableSession.loginToken.getValue();
      this.primaryText = refreshableSession.sessionId;
      this.secondaryText = refreshableSession.token;
   }
}
