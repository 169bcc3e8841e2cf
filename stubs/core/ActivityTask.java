// Stand-in for the ads/premium SDK's ActivityTask (outside code that can't be had): the suspend block that waits, then shows the interstitial through ads.AdsManager.
package core;

import android.app.Activity;

import ads.AdsManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class ActivityTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final long delayMillis;
    private final AppSettings settings;
    private final Activity activity;
    private final int requestCode;
    private final String placement;

    /** placement null: the activity's simple name; completion: the compiled lambda's slot, unused here. */
    public ActivityTask(long delayMillis, AppSettings settings, Activity activity, int requestCode, String placement, Continuation<?> completion) {
        this.delayMillis = delayMillis;
        this.settings = settings;
        this.activity = activity;
        this.requestCode = requestCode;
        this.placement = placement != null ? placement : activity.getClass().getSimpleName();
    }

    @Override
    public Object invoke(CoroutineScope scope, final Continuation<? super Unit> completion) {
        Continuation<Unit> afterDelay = new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Throwable cancelled) {
                    completion.resumeWith(ResultKt.createFailure(cancelled));
                    return;
                }
                show();
                completion.resumeWith(Unit.INSTANCE);
            }
        };
        Object waited = DelayKt.delay(delayMillis, afterDelay);
        if (waited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return waited;
        }
        show();
        return Unit.INSTANCE;
    }

    private void show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The app is in front again: the outside screen opened before has been left.
        settings.resumeTracking();
        AdsManager.show(activity, placement, requestCode);
    }
}
