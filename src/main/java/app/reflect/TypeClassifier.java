package app.reflect;

/**
 * What a type refers to (a class or a type parameter), like Kotlin's KClassifier: the base of
 * ClassifierRef, and what TypeInfo.getClassifier returns. It adds no members.
 */
public interface TypeClassifier {
}
