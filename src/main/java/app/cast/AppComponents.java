/*
 * Declares accessors for shared measurement dependencies (storage, a clock, an executor, the
 * Android context and a logger) so that components reach them through one object.
 */
package app.cast;

import android.content.Context;

public interface AppComponents {
    ComponentStorage getStorage();

    com.google.android.gms.common.util.Clock getClock();

    ComponentExecutor getExecutor();

    Context getContext();

    MeasurementLogger getLogger();
}
