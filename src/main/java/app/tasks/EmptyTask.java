/*
 * Final class implementing the imported interface while declaring no members of its own.
 */
package app.tasks;

import app.salesforce.SalesforceConfigSource;

public final class EmptyTask implements SalesforceConfigSource {
}
