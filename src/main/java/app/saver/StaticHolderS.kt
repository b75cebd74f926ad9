/*
 * Class with only a private constructor, so outside code cannot instantiate it.
 */
package app.saver

class StaticHolderS private constructor()
