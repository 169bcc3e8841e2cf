package app.cast;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Client for the measurement service. The START action below is used to bind, and the descriptor
 * in getServiceDescriptor() must match the one checked in createServiceInterface().
 */
public final class MeasurementServiceClient extends com.google.android.gms.common.internal.BaseGmsClient {
    public MeasurementServiceClient(Context context, Looper looper, MeasurementConnectionCallbacks primaryCallbacks, MeasurementConnectionCallbacks secondaryCallbacks) {
        super(context, looper, 93, primaryCallbacks, secondaryCallbacks, null);
    }

    @Override // BaseGmsClient
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override // BaseGmsClient
    @NonNull
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override // BaseGmsClient
    @NonNull
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override // BaseGmsClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        IMeasurementService service;
        if (iBinder == null) {
            service = null;
        } else {
            // A binder in the same process returns the service object itself. A remote binder is
            // wrapped in MeasurementServiceProxy. A null binder yields null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            if (queryLocalInterface instanceof IMeasurementService) {
                service = (IMeasurementService) queryLocalInterface;
            } else {
                service = new MeasurementServiceProxy(iBinder);
            }
        }
        return service;
    }
}
