/*
 * Gives static access to the shared AccountCoordinator held by its companion.
 */
package app.account;

public final class AccountNavigationHolder {
   public static final AccountCoordinator getController() {
      return (AccountCoordinator) AccountCoordinator.Companion.getShared().getValue();
   }
}
