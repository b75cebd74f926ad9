package app.salesforce

/**
 * The Salesforce chat's source of its settings; Koin gives the remote one, and the Salesforce
 * activity-lifecycle callbacks ([app.tasks.ActivityLifecycleHandler]) are built with it.
 */
interface SalesforceConfigSource
