package app.cast;

/**
 * Base of a task of its owner; run() does the task's work.
 */
public abstract class OwnedTask {
    public final TaskOwner owner;

    public OwnedTask(TaskOwner owner) {
        this.owner = owner;
    }

    public abstract void run();
}
