/*
 * Receives sign-in callback calls over Binder. The constructor attaches this object under the
 * ISignInCallbacks descriptor, and onTransact checks each incoming call, decodes its typed
 * arguments and acknowledges it. Only code 8 goes further, posting the decoded response to the
 * coordinator's handler. Codes 3, 4, 6, 7 and 9 are read and acknowledged, and any other code
 * returns false.
 */
package app.signin.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.signin.api.SignInCoordinator;
import app.signin.api.SignInResultRunnable;
import app.signin.callbacks.BaseSignInCallbacks;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public class SignInCallbacksStub extends Binder implements IInterface {

    public SignInCallbacksStub() {
        // Gives getInterfaceDescriptor the string that enforceInterface checks below.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are system transactions handled by Binder itself.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller's interface token differs from the attached
            // descriptor, so such calls never reach the switch.
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        // Runs for every call that gets this far, so an instance must be a BaseSignInCallbacks or
        // a ClassCastException follows. A system code that super did not handle also lands in the
        // default case.
        BaseSignInCallbacks callbacks = (BaseSignInCallbacks) this;
        switch (code) {
            default: {
                return false;
            }
            case 9: {
                zag recordResult = ParcelHelper.readTyped(parcel, zag.CREATOR);
                reply.writeNoException();
                return true;
            }
            case 8: {
                zak signInResponse = ParcelHelper.readTyped(parcel, zak.CREATOR);
                SignInCoordinator coordinator = (SignInCoordinator) callbacks;
                // Handling moves off the binder thread onto the coordinator's handler, and the
                // reply is written without waiting for it.
                coordinator.handler.post(new SignInResultRunnable(coordinator, signInResponse));
                reply.writeNoException();
                return true;
            }
            case 7: {
                Status status = ParcelHelper.readTyped(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelHelper.readTyped(parcel, GoogleSignInAccount.CREATOR);
                reply.writeNoException();
                return true;
            }
            case 6: {
                Status status = ParcelHelper.readTyped(parcel, Status.CREATOR);
                reply.writeNoException();
                return true;
            }
            case 4: {
                Status status = ParcelHelper.readTyped(parcel, Status.CREATOR);
                reply.writeNoException();
                return true;
            }
            case 3: {
                ConnectionResult connectionResult = ParcelHelper.readTyped(parcel, ConnectionResult.CREATOR);
                zaa authResult = ParcelHelper.readTyped(parcel, zaa.CREATOR);
                reply.writeNoException();
                return true;
            }
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
