package app.cast;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Connection callbacks of the measurement service client.
 */
public interface w6_2
        extends BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
}
