/*
 * An OwnedTask whose run does nothing, tied to the owner given at construction.
 */
package app.cast;

public final class NoOpTask extends OwnedTask {
    public NoOpTask(TaskOwner owner) {
        super(owner);
    }

    @Override
    public final void run() {
    }
}
