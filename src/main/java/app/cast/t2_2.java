package app.cast;

import android.os.IInterface;

/**
 * The measurement service interface; r2_2 is its proxy over a remote binder.
 */
public interface t2_2 extends IInterface {
}
