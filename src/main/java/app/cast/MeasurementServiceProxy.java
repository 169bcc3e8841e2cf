package app.cast;

import android.os.IBinder;

import app.signin.binder.RemoteInterfaceBase;

/**
 * Proxy of the measurement service over a remote binder.
 */
public final class MeasurementServiceProxy extends RemoteInterfaceBase implements IMeasurementService {
    public MeasurementServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.measurement.internal.IMeasurementService");
    }
}
