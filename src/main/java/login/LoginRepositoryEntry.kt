package login

/**
 * What the login module (SwitchFunction1 kind 22) also binds its login repository
 * (app.analytics.usermanagement.LoginRepository) as, beside its LoginStore.
 */
interface LoginRepositoryEntry
