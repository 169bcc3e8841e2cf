package app.cast;

/**
 * Owner of OwnedTask tasks.
 */
public class TaskOwner {
}
