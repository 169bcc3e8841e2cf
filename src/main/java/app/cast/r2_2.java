package app.cast;

import android.os.IBinder;

import app.signin.binder.RemoteInterfaceBase;

/**
 * Proxy of the measurement service over a remote binder.
 */
public final class r2_2 extends RemoteInterfaceBase implements t2_2 {
    public r2_2(IBinder remote) {
        super(remote, "com.google.android.gms.measurement.internal.IMeasurementService");
    }
}
