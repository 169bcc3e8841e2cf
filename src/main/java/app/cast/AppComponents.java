package app.cast;

import android.content.Context;

import app.cast.c3_2;
import app.cast.e0_2;
import app.cast.h4_2;

/**
 * Accessors for the shared storage, clock, executor, context and logger.
 */
public interface AppComponents {
    h4_2 getStorage();

    i4.c_2 getClock();

    e0_2 getExecutor();

    Context getContext();

    c3_2 getLogger();
}
