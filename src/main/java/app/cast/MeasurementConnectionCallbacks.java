package app.cast;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Connection callbacks of the measurement service client.
 */
public interface MeasurementConnectionCallbacks
        extends BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
}
