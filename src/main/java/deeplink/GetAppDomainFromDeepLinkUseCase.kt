package deeplink

/**
 * The use case that AccountCoordinator is built with to tell a deep link's product. No line of
 * the first commit calls a member of it, so it has none.
 */
class GetAppDomainFromDeepLinkUseCase
