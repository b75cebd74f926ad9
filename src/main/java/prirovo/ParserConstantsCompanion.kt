package prirovo

/**
 * ParserConstants's companion (ParserConstants.Companion, made once when ParserConstants is first initialized); nothing reads a
 * member of it.
 */
class ParserConstantsCompanion
