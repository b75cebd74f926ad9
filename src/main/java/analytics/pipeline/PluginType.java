/*
 * Five kinds of pipeline plugin, from Before through Observe.
 */
package analytics.pipeline;

public enum PluginType {
    Before,
    Enrichment,
    Destination,
    Utility,
    Observe;
}
