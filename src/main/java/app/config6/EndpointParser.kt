package app.config6

/**
 * The parser that the account hub's graph gives to [EndpointResolver] with the locator
 * (app.di2.ComponentFactory scope 5). The resolver reads the endpoint of the context
 * configuration asset itself, so no member of it is called.
 */
class EndpointParser
