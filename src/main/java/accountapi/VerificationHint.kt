package accountapi

/**
 * What an account request asks for (AccountCoordinator.requestVerificationHint and
 * requestProveHint, IAccount.requestProveHint): the session lookups of the account wrapper and the
 * account settings of GetUserUseCase each pass their own hint object. No caller reads a member.
 */
interface VerificationHint
