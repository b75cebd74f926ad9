/*
 * Abstract class with only a private constructor, so outside code cannot create or extend it.
 */
package app.saver

abstract class AbstractStaticHolderT private constructor()
