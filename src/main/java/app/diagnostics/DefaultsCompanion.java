package app.diagnostics;

/**
 * The companion of SharedDefaults: the shared instance that SharedDefaults.Companion holds. It
 * declares no members.
 */
public final class DefaultsCompanion {
}
