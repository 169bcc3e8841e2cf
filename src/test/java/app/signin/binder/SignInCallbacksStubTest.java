/*
 * Tests the binder side of SignInCoordinator: transact reads an interface token and a per-code
 * payload, and acknowledges the known codes. For code 8 it posts the decoded response to its
 * main-looper handler rather than storing it at once.
 */
package app.signin.binder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import app.signin.api.SignInCoordinator;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInCallbacksStubTest {
    private final SignInCoordinator coordinator = new SignInCoordinator(new Handler(Looper.getMainLooper()));
    private final Parcel data = Parcel.obtain();
    private final Parcel reply = Parcel.obtain();

    @Test
    public void code8HandsResponseToCoordinatorOnItsHandler() throws Exception {
        // The zak constructor is not public, so reflection builds one carrying SIGN_IN_REQUIRED;
        // the 1 written before it marks a present parcelable.
        Constructor<zak> make = zak.class.getDeclaredConstructor(int.class, ConnectionResult.class, zav.class);
        make.setAccessible(true);
        data.writeInterfaceToken(coordinator.getInterfaceDescriptor());
        data.writeInt(1);
        make.newInstance(1, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), null).writeToParcel(data, 0);
        assertTrue(coordinator.transact(8, data, reply, 0));
        reply.readException();
        // transact has returned, yet the response lands only once the main looper runs the posted
        // work.
        assertNull(coordinator.response);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, coordinator.response.zaa().getErrorCode());
    }

    @Test
    public void otherCodesAcknowledgeUnknownIsFalseNoTokenRefused() throws Exception {
        // Codes 3, 4, 6, 7 and 9 accept a token plus two zero ints and return true; 5 is not
        // handled and returns false.
        for (int code : new int[] {3, 4, 6, 7, 9, 5}) {
            data.setDataSize(0);
            data.writeInterfaceToken(coordinator.getInterfaceDescriptor());
            data.writeInt(0);
            data.writeInt(0);
            Parcel reply = Parcel.obtain();
            assertEquals(code != 5, coordinator.transact(code, data, reply, 0));
            reply.readException();
        }
        data.setDataSize(0);
        data.writeInt(0);
        // Without the interface token transact still returns true, but the reply carries a
        // SecurityException.
        assertTrue(coordinator.transact(4, data, reply, 0));
        assertThrows(SecurityException.class, reply::readException);
    }
}
