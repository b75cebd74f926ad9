package app.gateway;

import model.UserModel;

/**
 * Supplies the current user session as a UserModel.
 */
public interface SessionProvider {
    UserModel getSession();
}
