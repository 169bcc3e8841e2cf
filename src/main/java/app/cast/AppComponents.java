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

    com.google.android.gms.common.util.Clock getClock();

    e0_2 getExecutor();

    Context getContext();

    c3_2 getLogger();
}
