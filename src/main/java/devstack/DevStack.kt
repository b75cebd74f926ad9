package devstack

/**
 * The API host of the dev stack with this name (AuthManager for a DevStack environment, and the
 * named stacks of environment.QaEnvironment, CertEnvironment and DevEnvironment through
 * DialogHost.resolve): the same pattern as the app's API host for a dev stack
 * (AppHelpers.getApiHost), "devstack-<name>-api.dev.sportsbook.example".
 */
fun resolveDevStack(name: String): String = String.format("devstack-%s-api.dev.sportsbook.example", name)
