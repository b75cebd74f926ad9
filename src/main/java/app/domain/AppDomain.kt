package app.domain

/**
 * The product the container hosts. The six kinds are SportsbookDomain, CasinoDomain,
 * NewVenturesDomain, RacingAppDomain, DfsAppDomain and DraftAppDomain; callers switch over them
 * to pick hosts, session names, themes and analytics names.
 */
sealed class AppDomain
