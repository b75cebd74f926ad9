package app.di

/**
 * The dependencies a payment flow is given when its creator passes none (PaymentFlow's default
 * dependencyProvider); no caller reads a member.
 */
object PaymentDependencyProvider
