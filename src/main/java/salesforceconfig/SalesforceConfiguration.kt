package salesforceconfig

/**
 * What the Salesforce chat's configuration is known by in Koin (ModuleSetupLambda case 16 binds
 * [DefaultSalesforceConfiguration] to it). Not the app's settings data class
 * [app.salesforce.SalesforceConfiguration]: that one is the single the chat's manager
 * ([app.tasks.ConfigurationHolder]) is built from, and binding this type over it would have the
 * manager wait on itself.
 */
interface SalesforceConfiguration
