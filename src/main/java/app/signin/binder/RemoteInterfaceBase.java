/*
 * Holds a remote IBinder and a descriptor string; asBinder returns that same binder, so the object
 * can be used wherever an IInterface is expected.
 */
package app.signin.binder;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteInterfaceBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteInterfaceBase(IBinder iBinder, String string) {
        this.remote = iBinder;
        this.descriptor = string;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
