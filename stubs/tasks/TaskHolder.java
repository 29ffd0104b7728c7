// Stands in for the library holder that a MainActivity task-completion callback is handed with its task.
package tasks;

public class TaskHolder {
}
