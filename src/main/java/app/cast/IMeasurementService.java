package app.cast;

import android.os.IInterface;

/**
 * The measurement service interface; MeasurementServiceProxy is its proxy over a remote binder.
 */
public interface IMeasurementService extends IInterface {
}
