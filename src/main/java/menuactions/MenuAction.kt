package menuactions

/**
 * What an account-hub menu entry does when tapped; MenuActionHandler runs it: a link, an account
 * action (log in or out), a wallet page, or a page handed to the host's page delegate.
 */
sealed interface MenuAction
