package app.evreren;

/**
 * The companion instance of {@link EvreRenConfig}. Declares no members of its own.
 */
public final class EvreRenConfigCompanion {
}
