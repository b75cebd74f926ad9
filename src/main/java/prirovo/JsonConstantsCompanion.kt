package prirovo

/**
 * JsonConstants's companion (JsonConstants.Companion, made once when JsonConstants is first initialized); nothing reads a
 * member of it.
 */
class JsonConstantsCompanion
