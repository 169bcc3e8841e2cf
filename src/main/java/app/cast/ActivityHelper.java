package app.cast;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.cast.n2_2;
import app.cast.q2_2;
import app.cast.v0_2;
import app.cast.z_2;

import core.ActivityLogger;
import core.ActivityTask;
import core.AppSettings;

import n4.bb_2;

import tracking.ActivityCallbacks;

import v4.ka_2;

public final class ActivityHelper implements n2_2, com.google.android.play.core.assetpacks.t_2 {
    public static final ActivityHelper INSTANCE = new ActivityHelper();
    public static final ActivityHelper ALT_INSTANCE = new ActivityHelper();

    /**
     * Bit 1 of flags replaces context with ua.g_2.c. Callers must set bit 2, because start is only
     * assigned when that bit is present.
     */
    public static lb.k0_2 launchDeferred(lb.d0_2 scope, rb.b_2 context, bb.p_2 block, int flags) {
        ua.f ctx = context;
        if ((flags & 1) != 0) {
            ctx = ua.g_2.c;
        }
        lb.e0_2 start = null;
        if ((flags & 2) != 0) {
            start = lb.e0_2.DEFAULT;
        }
        ua.f newCtx = lb.y_2.b(scope, ctx);
        // A lazy start uses q1_2, which receives block. Any other start uses k0_2.
        lb.k0_2 deferred = start.isLazy() ? new lb.q1_2(newCtx, block) : new lb.k0_2(newCtx, true);
        start.invoke(block, deferred, deferred);
        return deferred;
    }

    public static lb.z1 launchAsync(lb.d0_2 scope, lb.a0_2 context, bb.p_2 block, int flags) {
        ua.f ctx = context;
        if ((flags & 1) != 0) {
            ctx = ua.g_2.c;
        }
        lb.e0_2 start = null;
        if ((flags & 2) != 0) {
            start = lb.e0_2.DEFAULT;
        }
        ua.f newCtx = lb.y_2.b(scope, ctx);
        lb.z1 deferred = start.isLazy() ? new lb.r1_2(newCtx, block) : new lb.z1(newCtx, true);
        start.invoke(block, deferred, deferred);
        return deferred;
    }

    public static final void showAdOnActivity(Activity activity) {
        cb.k_2.f(activity, "activity");
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            AppSettings settings = AppSettings.Companion.getInstance();
            // Flags 3 sets both bits: the null context is replaced by ua.g_2.c and the DEFAULT
            // start is used.
            launchAsync(LifecycleOwnerKt.getLifecycleScope(appCompatActivity), null, new ActivityTask(500, settings, appCompatActivity, -1, null, null), 3);
        }
    }

    public static final byte[] readAllBytes(InputStream stream) throws IOException {
        // Initial capacity is at least 8192, or larger when available() reports more. An empty
        // stream returns an empty array.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, stream.available()));
        byte[] data = new byte[8192];
        while (true) {
            int nRead = stream.read(data);
            // read returns -1 only at end of stream. A zero-length read just loops.
            if (nRead < 0) {
                byte[] byteArray = buffer.toByteArray();
                cb.k_2.e(byteArray, "buffer.toByteArray()");
                return byteArray;
            }
            buffer.write(data, 0, nRead);
        }
    }

    public static final void registerActivityLogger(Activity activity) {
        cb.k_2.f(activity, "activity");
        AppSettings settings = AppSettings.Companion.getInstance();
        ActivityLogger logger = new ActivityLogger(settings);
        String simpleName = cb.y_2.a(activity.getClass()).b();
        // Registered on the Application, so these callbacks receive events for every activity, not
        // only this one.
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityCallbacks(activity, simpleName, logger));
    }

    public static final Object runSuspendBlock(lb.a0_2 dispatcherIntent, bb.p_2 block, ua.d_2 c) {
        Object result;
        ua.f continuationContext = c.getContext();
        ua.f context = !((Boolean) dispatcherIntent.fold(Boolean.FALSE, lb.z_2.k)).booleanValue() ? continuationContext.plus(dispatcherIntent) : lb.y_2.a(continuationContext, dispatcherIntent, false);
        lb.j1_2 job = (lb.j1_2) context.get(lb.j1_2.b_2.c);
        // An inactive job in the merged context aborts before block runs, throwing what job.l()
        // returns.
        if (job != null && !job.isActive()) {
            throw job.l();
        } else if (context == continuationContext) {
            // The merged context equals the caller's context, so block runs directly in it.
            qb.q_2 coroutine = new qb.q_2(c, context);
            result = b3.n_2.h(coroutine, coroutine, block);
        } else {
            ua.e_2.a_2 key = ua.e_2.a_2.c;
            // Both contexts hold the same element under this key, so block runs inline. The value
            // from qb.u_2.b is handed back to qb.u_2.a on both paths, even when block throws.
            if (cb.k_2.a(context.get(key), continuationContext.get(key))) {
                lb.h2_2 coroutine2 = new lb.h2_2(c, context);
                Object oldValue = qb.u_2.b(context, null);
                try {
                    result = b3.n_2.h(coroutine2, coroutine2, block);
                    qb.u_2.a(context, oldValue);
                } catch (Throwable th) {
                    qb.u_2.a(context, oldValue);
                    throw th;
                }
            } else {
                // Otherwise block is started through dispatched, and the caller gets
                // dispatched.n0(). A failure while starting is also delivered to dispatched before
                // it is rethrown.
                lb.n0_2 dispatched = new lb.n0_2(c, context);
                try {
                    v0_2.a(z_2.e(z_2.b(block, dispatched, dispatched)), ra.l_2.a, null);
                } catch (Throwable th) {
                    dispatched.resumeWith(bb_2.c(th));
                    throw th;
                }
                result = dispatched.n0();
            }
        }
        va.a_2 suspended = va.a_2.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public Object zza_3() {
        List list = q2_2.a;
        return ka_2.d.zza().P();
    }

    @Override
    public int a(int value) {
        return value;
    }

    /**
     * Throws IllegalArgumentException with no message when expression is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static final void stopTracking() {
        AppSettings settings = AppSettings.Companion.getInstance();
        settings.stopTracking();
    }
}
