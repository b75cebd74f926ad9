package app.tasks

/**
 * A component of the chat's set-up; [ConfigurationHolder] is the one Koin gives, built from the
 * Salesforce configuration.
 */
interface LifecycleComponent
