package app.holders

/**
 * CompanionHolderF's companion (CompanionHolderF.Companion, made once when CompanionHolderF is first initialized); nothing reads a
 * member of it.
 */
class CallbackRequest
