package salesforceconfig

/**
 * The Salesforce chat's configuration that Koin gives (ServiceDefinition directive 15, after the
 * chat's manager is resolved, as directive 14 does for its config source). Declares no members of
 * its own.
 */
class DefaultSalesforceConfiguration : SalesforceConfiguration
