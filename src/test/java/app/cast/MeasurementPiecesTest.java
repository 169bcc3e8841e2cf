/*
 * Unit tests for measurement service parts built around one MeasurementService. They cover the
 * ConfigStore's lazy entry cache and flag snapshots, and the initializer base class that counts
 * components and allows a single initialize. They also cover the service client that turns a
 * binder into a local interface or a proxy, and the holder that keeps the application context.
 */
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
    private final MeasurementService service = new MeasurementService(app);

    @Test
    public void resultCacheLoadsOnlyConfiguredKeys() {
        ConfigStore store = new ConfigStore(service);
        // Entries are built lazily from configs on the first get and then cached, so the second
        // get returns the same object.
        store.initialize();
        j3_2 config = new j3_2("rule");
        store.configs.put("a", config);
        store.configs.put("empty", new j3_2());
        s0_2 entry = store.entries.get("a");
        assertSame(config, entry.config);
        assertSame(entry, store.entries.get("a"));
        // The no-argument j3_2 under "empty" and an unknown key both give null and never enter the
        // cache, so the snapshot's keySet holds only "a".
        assertNull(store.entries.get("empty"));
        assertNull(store.entries.get("missing"));
        assertEquals(Collections.singleton("a"), store.entries.snapshot().keySet());

        SnapshotCallable snapshots = new SnapshotCallable(store);
        store.flags.put("k", "1");
        // Each call copies the flags at that moment, so a later put does not change a snapshot
        // already taken.
        pc_2 first = (pc_2) snapshots.call();
        store.flags.put("k", "2");
        assertEquals("1", first.values.get("k"));
        assertEquals("2", ((pc_2) snapshots.call()).values.get("k"));
    }

    @Test
    public void initializersCountAndInitializeOnce() {
        NoopInitializer init = new NoopInitializer(service);
        // Construction alone counts the component; ensureInitialized throws until initialize has
        // run, and a second initialize throws.
        assertEquals(1, service.componentCount);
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
        // With checkReady answering true, initialize does not raise initializedCount, and
        // ensureInitialized keeps throwing.
        ready.initialize();
        assertEquals(2, service.componentCount);
        assertEquals(1, service.initializedCount);
        assertThrows(IllegalStateException.class, ready::ensureInitialized);
    }

    @Test
    public void serviceClientBindsLocalRemoteOrNothing() {
        MeasurementConnectionCallbacks callbacks = new MeasurementConnectionCallbacks() {
            public void onConnected(Bundle hint) {}
            public void onConnectionSuspended(int cause) {}
            public void onConnectionFailed(ConnectionResult result) {}
        };
        MeasurementServiceClient client = new MeasurementServiceClient(app, Looper.getMainLooper(), callbacks, callbacks);
        assertEquals("com.google.android.gms.measurement.START", client.getStartServiceAction());
        assertEquals(DESCRIPTOR, client.getServiceDescriptor());
        // A null binder gives no interface; a binder holding a local interface under the
        // descriptor returns that object itself, and any other binder is wrapped in a proxy that
        // keeps both the binder and the descriptor.
        assertNull(client.createServiceInterface(null));

        Binder binder = new Binder();
        IMeasurementService local = () -> binder;
        binder.attachInterface(local, DESCRIPTOR);
        assertSame(local, client.createServiceInterface(binder));

        Binder remote = new Binder();
        MeasurementServiceProxy proxy = (MeasurementServiceProxy) client.createServiceInterface(remote);
        assertSame(remote, proxy.asBinder());
        assertEquals(DESCRIPTOR, proxy.descriptor);
    }

    @Test
    public void contextHolderKeepsApplicationContext() {
        // Given a wrapper, the holder stores the application context rather than the wrapper.
        assertSame(app, new AppContextHolder(new ContextWrapper(app)).appContext);
    }
}
