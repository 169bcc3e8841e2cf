/*
 * Groups static helpers for the app's activities: coroutine launch wrappers driven by a bit-flag
 * argument, a stream-to-byte-array reader, lifecycle-callback registration, and calls into the
 * shared AppSettings instance. showAdOnActivity runs an ActivityTask on the activity's lifecycle
 * scope through launchAsync. stopTracking forwards to the same AppSettings singleton that
 * registerActivityLogger hands to its logger. The instance methods serve the two implemented
 * interfaces: get delegates to a static accessor, and a(int) returns its argument unchanged.
 */
package app.cast;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import core.ActivityLogger;
import core.ActivityTask;
import core.AppSettings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import tracking.ActivityCallbacks;

import v4.ka_2;

public final class ActivityHelper implements ValueSupplier, com.google.android.play.core.assetpacks.t_2 {
    /**
     * Two distinct instances exist; the static helpers use neither, and only the interface methods
     * need an instance.
     */
    public static final ActivityHelper INSTANCE = new ActivityHelper();
    public static final ActivityHelper ALT_INSTANCE = new ActivityHelper();

    /**
     * Bit 1 of flags replaces context with EmptyCoroutineContext. Callers must set bit 2, because
     * start is only assigned when that bit is present.
     */
    public static Deferred launchDeferred(CoroutineScope scope, CoroutineDispatcher context, Function2 block, int flags) {
        CoroutineContext ctx = context;
        if ((flags & 1) != 0) {
            ctx = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart start = null;
        if ((flags & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.async(scope, ctx, start, block);
    }

    /**
     * Uses the same flag rules as launchDeferred but returns a Job that carries no result, instead
     * of a Deferred.
     */
    public static Job launchAsync(CoroutineScope scope, CoroutineDispatcher context, Function2 block, int flags) {
        CoroutineContext ctx = context;
        if ((flags & 1) != 0) {
            ctx = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart start = null;
        if ((flags & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, ctx, start, block);
    }

    /**
     * Only an AppCompatActivity has the lifecycle scope used here; any other Activity is ignored
     * and no task is launched. Because the task runs in the lifecycle scope, it is cancelled when
     * that scope ends.
     */
    public static final void showAdOnActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            AppSettings settings = AppSettings.Companion.getInstance();
            // Flags 3 sets both bits: the null context is replaced by EmptyCoroutineContext and the
            // DEFAULT start is used.
            launchAsync(LifecycleOwnerKt.getLifecycleScope(appCompatActivity), null, new ActivityTask(500, settings, appCompatActivity, -1, null, null), 3);
        }
    }

    public static final byte[] readAllBytes(InputStream stream) throws IOException {
        // Initial capacity is the larger of 8192 and stream.available(), so a stream that reports
        // its size avoids regrowth; available() is only a hint, and reading goes on until read
        // returns -1.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, stream.available()));
        byte[] data = new byte[8192];
        while (true) {
            // read may fill less than the 8192-byte buffer, so only nRead bytes are copied; for
            // example, a 10000-byte stream reads 8192, then 1808, then -1, which returns all 10000
            // bytes.
            int nRead = stream.read(data);
            if (nRead < 0) {
                byte[] byteArray = buffer.toByteArray();
                Intrinsics.checkNotNullExpressionValue(byteArray, "buffer.toByteArray()");
                return byteArray;
            }
            buffer.write(data, 0, nRead);
        }
    }

    public static final void registerActivityLogger(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppSettings settings = AppSettings.Companion.getInstance();
        ActivityLogger logger = new ActivityLogger(settings);
        // The Kotlin simple name of the concrete activity class is passed to the callbacks with
        // the activity and logger.
        String simpleName = Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName();
        // Callbacks registered on the Application receive lifecycle events for every activity in
        // the app, and each call to this method registers one more callbacks object.
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityCallbacks(activity, simpleName, logger));
    }

    /**
     * Returns either the block's value or the suspension marker that the Kotlin runtime uses to
     * resume c later.
     */
    public static final Object runSuspendBlock(CoroutineDispatcher dispatcherIntent, Function2 block, Continuation c) {
        Object result;
        // An inactive job in the caller's context aborts before block runs; otherwise block runs in
        // the caller's context plus dispatcherIntent, and the caller resumes with its result.
        result = BuildersKt.withContext(dispatcherIntent, block, c);
        return result;
    }

    @Override
    public Object get() {
        return ka_2.d.zza().P();
    }

    @Override
    public int a(int value) {
        return value;
    }

    /**
     * Throws an IllegalArgumentException without a message when expression is false, and otherwise
     * returns normally.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * CastSettingsLauncher calls this before each startActivity attempt, including attempts that
     * then fail.
     */
    public static final void stopTracking() {
        AppSettings settings = AppSettings.Companion.getInstance();
        settings.stopTracking();
    }
}
