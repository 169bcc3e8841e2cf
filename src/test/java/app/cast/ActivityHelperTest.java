/*
 * Robolectric tests for ActivityHelper's static calls: a delayed ad dialog that also resumes
 * tracking, an activity logger writing to AppSettings preferences, stream reading, argument
 * checks, the int config supplier and three coroutine launch helpers. Coroutine calls are driven
 * from Java through runBlocking, using raw Function2 lambdas that receive the continuation.
 */
package app.cast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import core.AppSettings;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import v4.ka_2;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelperTest {
    /**
     * One AppSettings singleton serves both the helpers and the assertions, so state written by
     * ActivityHelper is read back here.
     */
    private static final AppSettings SETTINGS = AppSettings.Companion.getInstance();

    @Test
    public void adTaskShowsAfterDelayAndTrackingCallsReachSettings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Tracking is stopped first, so the later false reading proves that showing the ad resumed
        // it.
        ActivityHelper.stopTracking();
        assertTrue(SETTINGS.isTrackingStopped());
        ActivityHelper.showAdOnActivity(activity);
        // The ad is not shown at once; it appears only after the main looper runs 500 ms of posted
        // work.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(SETTINGS.isTrackingStopped());

        ActivityHelper.registerActivityLogger(activity);
        // Starting a second activity makes the logger store the registered and the new class
        // simple names joined by an arrow, followed by the lifecycle event.
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals("AppCompatActivity -> Activity: resumed", SETTINGS.preferences.get("last_activity_event"));
    }

    @Test
    public void publicCallsAndSuppliers() throws Exception {
        // 20000 seeded bytes must come back unchanged and in order; an empty stream yields a
        // zero-length array rather than null.
        byte[] data = new byte[20000];
        new Random(7).nextBytes(data);
        assertArrayEquals(data, ActivityHelper.readAllBytes(new ByteArrayInputStream(data)));
        assertEquals(0, ActivityHelper.readAllBytes(new ByteArrayInputStream(new byte[0])).length);
        ActivityHelper.checkArgument(true);
        assertThrows(IllegalArgumentException.class, () -> ActivityHelper.checkArgument(false));
        assertEquals(42, ActivityHelper.INSTANCE.a(42));
        // The long 0x100000005 carries 1 above the low 32 bits and 5 within them; the provider is
        // expected to return only the low part, 5.
        ka_2.d.zza().t = 0x100000005L;
        assertEquals(5, IntConfigProvider.INSTANCE.get());
        assertEquals(false, ActivityHelper.INSTANCE.get());
    }

    @Test
    public void coroutineHelpersRunTheirBlocks() throws Exception {
        String caller = Thread.currentThread().getName();
        CoroutineScope io = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        Function2 threadName = (scope, c) -> Thread.currentThread().getName() + "!";
        // The block appends "!" to its thread name, and awaiting the deferred inside runBlocking
        // must yield the name of an IO worker.
        Deferred deferred = ActivityHelper.launchDeferred(io, Dispatchers.getIO(), threadName, 2);
        assertTrue(((String) run((s, c) -> deferred.await(c))).startsWith("DefaultDispatcher-worker"));

        // Flag bit 1 drops the Unconfined context (which would run on this thread) for the scope's.
        AtomicReference<String> ranOn = new AtomicReference<>();
        Job job = ActivityHelper.launchAsync(io, Dispatchers.getUnconfined(), (s, c) -> {
            ranOn.set(Thread.currentThread().getName());
            return Unit.INSTANCE;
        }, 3);
        run((s, c) -> job.join(c));
        assertNotEquals(caller, ranOn.get());

        // runSuspendBlock runs the block on the given dispatcher and hands its value back to the
        // suspended caller.
        Object result = run((s, c) -> ActivityHelper.runSuspendBlock(Dispatchers.getIO(), threadName, c));
        assertTrue(((String) result).startsWith("DefaultDispatcher-worker") && ((String) result).endsWith("!"));
    }

    /**
     * Casts to the raw Function2 because runBlocking expects a Kotlin suspend lambda; the
     * Continuation parameter is what lets await, join and runSuspendBlock suspend from Java.
     */
    private static Object run(Function2<CoroutineScope, Continuation<Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }
}
