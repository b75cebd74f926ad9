package app.holders

/**
 * CompanionHolderB's companion (CompanionHolderB.Companion, made once when CompanionHolderB is first initialized); nothing reads a
 * member of it.
 */
class ImageWrapper
