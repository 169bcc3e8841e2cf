package app.cast;

/**
 * Base of a task of its owner; f() does the task's work.
 */
public abstract class s7_2 {
    public final y7_2 owner;

    public s7_2(y7_2 owner) {
        this.owner = owner;
    }

    public abstract void f();
}
