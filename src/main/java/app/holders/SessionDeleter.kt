package app.holders

/**
 * CompanionHolderD's companion (CompanionHolderD.Companion, made once when CompanionHolderD is first initialized); nothing reads a
 * member of it.
 */
class SessionDeleter
