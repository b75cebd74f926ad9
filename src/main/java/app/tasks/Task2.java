/*
 * Empty interface that declares no methods or constants.
 */
package app.tasks;

public interface Task2 {
}
