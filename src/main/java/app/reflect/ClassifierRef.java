/*
 * Marker subtype of TypeClassifier that adds no members of its own.
 */
package app.reflect;

public interface ClassifierRef extends TypeClassifier {
}
