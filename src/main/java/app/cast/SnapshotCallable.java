package app.cast;

import java.util.concurrent.Callable;

import app.cast.c4_2;

import v4.pc_2;

/**
 * Each call builds a new pc_2 from the owner's m as it is at that moment.
 */
public final class SnapshotCallable implements Callable {
    public final c4_2 owner;

    public SnapshotCallable(c4_2 owner) {
        this.owner = owner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new pc_2(SnapshotCallable.this.owner.m);
    }
}
