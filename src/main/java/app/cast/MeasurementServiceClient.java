package app.cast;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.cast.r2_2;
import app.cast.t2_2;
import app.cast.w6_2;

/**
 * Client for the measurement service. The START action below is used to bind, and the descriptor
 * in w() must match the one checked in o().
 */
public final class MeasurementServiceClient extends a4.a_2 {
    public MeasurementServiceClient(Context context, Looper looper, w6_2 primaryCallbacks, w6_2 secondaryCallbacks) {
        super(context, looper, 93, primaryCallbacks, secondaryCallbacks);
    }

    @Override // a4.a_2
    public final int k() {
        return 12451000;
    }

    @Override // a4.a_2
    @NonNull
    public final String x() {
        return "com.google.android.gms.measurement.START";
    }

    @Override // a4.a_2
    @NonNull
    public final String w() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override // a4.a_2
    public final IInterface o(IBinder iBinder) {
        t2_2 service;
        if (iBinder == null) {
            service = null;
        } else {
            // A binder in the same process returns the service object itself. A remote binder is
            // wrapped in the r2_2 proxy. A null binder yields null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            if (queryLocalInterface instanceof t2_2) {
                service = (t2_2) queryLocalInterface;
            } else {
                service = new r2_2(iBinder);
            }
        }
        return service;
    }
}
