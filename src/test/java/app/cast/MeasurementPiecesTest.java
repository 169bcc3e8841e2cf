package app.cast;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import v4.j3_2;
import v4.pc_2;
import v4.s0_2;

@RunWith(RobolectricTestRunner.class)
public class MeasurementPiecesTest {
    private static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";
    private final Application app = RuntimeEnvironment.getApplication();
    private final k4_2 service = new k4_2(app);

    @Test
    public void resultCacheLoadsOnlyConfiguredKeys() {
        c4_2 store = new c4_2(service);
        store.initialize();
        j3_2 config = new j3_2("rule");
        store.j.put("a", config);
        store.j.put("empty", new j3_2());
        s0_2 entry = store.l.get("a");
        assertSame(config, entry.config);
        assertSame(entry, store.l.get("a"));
        assertNull(store.l.get("empty"));
        assertNull(store.l.get("missing"));
        assertEquals(Collections.singleton("a"), store.l.snapshot().keySet());

        SnapshotCallable snapshots = new SnapshotCallable(store);
        store.m.put("k", "1");
        pc_2 first = (pc_2) snapshots.call();
        store.m.put("k", "2");
        assertEquals("1", first.values.get("k"));
        assertEquals("2", ((pc_2) snapshots.call()).values.get("k"));
    }

    @Test
    public void initializersCountAndInitializeOnce() {
        NoopInitializer init = new NoopInitializer(service);
        assertEquals(1, service.G);
        assertThrows(IllegalStateException.class, init::ensureInitialized);
        init.initialize();
        init.ensureInitialized();
        assertEquals(1, service.initializedCount);
        assertThrows(IllegalStateException.class, init::initialize);

        BaseInitializer ready = new BaseInitializer(service) {
            @Override
            public boolean checkReady() {
                return true;
            }
        };
        ready.initialize();
        assertEquals(2, service.G);
        assertEquals(1, service.initializedCount);
        assertThrows(IllegalStateException.class, ready::ensureInitialized);
    }

    @Test
    public void serviceClientBindsLocalRemoteOrNothing() {
        w6_2 callbacks = new w6_2() {
            public void onConnected(Bundle hint) {}
            public void onConnectionSuspended(int cause) {}
            public void onConnectionFailed(ConnectionResult result) {}
        };
        MeasurementServiceClient client = new MeasurementServiceClient(app, Looper.getMainLooper(), callbacks, callbacks);
        assertEquals("com.google.android.gms.measurement.START", client.getStartServiceAction());
        assertEquals(DESCRIPTOR, client.getServiceDescriptor());
        assertNull(client.createServiceInterface(null));

        Binder binder = new Binder();
        t2_2 local = () -> binder;
        binder.attachInterface(local, DESCRIPTOR);
        assertSame(local, client.createServiceInterface(binder));

        Binder remote = new Binder();
        r2_2 proxy = (r2_2) client.createServiceInterface(remote);
        assertSame(remote, proxy.asBinder());
        assertEquals(DESCRIPTOR, proxy.descriptor);
    }

    @Test
    public void contextHolderKeepsApplicationContext() {
        assertSame(app, new AppContextHolder(new ContextWrapper(app)).appContext);
    }
}
