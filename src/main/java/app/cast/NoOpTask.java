package app.cast;

import app.cast.s7_2;
import app.cast.y7_2;

public final class NoOpTask extends s7_2 {
    public NoOpTask(y7_2 owner) {
        super(owner);
    }

    @Override
    public final void f() {
    }
}
