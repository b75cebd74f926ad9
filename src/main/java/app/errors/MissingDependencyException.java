package app.errors;

/**
 * The checked exception that app.reflect.Invocable.callBy declares, for an argument that the
 * callable needs and the map it is given lacks.
 */
public class MissingDependencyException extends Exception {
}
