/*
 * A Callable that, on each call, wraps the owning ConfigStore's flags in a new object, reading
 * them at call time rather than at construction.
 */
package app.cast;

import java.util.concurrent.Callable;

import v4.pc_2;

public final class SnapshotCallable implements Callable {
    public final ConfigStore owner;

    public SnapshotCallable(ConfigStore owner) {
        this.owner = owner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new pc_2(this.owner.flags);
    }
}
