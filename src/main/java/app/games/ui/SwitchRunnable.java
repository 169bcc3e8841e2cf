/*
 * Carries two untyped arguments and a kind code, casting them to what that kind needs only when
 * run. Kind 0 calls GamesListActivity.loadInstalledGames with a BooleanRef and the activity, kind
 * 1 completes a TaskCompletionSource from a FirebaseMessaging call, and any other kind passes its
 * arguments to a static method in the Yandex rewarded package.
 */
package app.games.ui;

import app.runtime.BooleanRef;

import com.example.screencast.ui.activities.games.GamesListActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.yandex.mobile.ads.rewarded.Reward;

/**
 * Runs one of several unrelated tasks, selected by {@code kind}.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                GamesListActivity.loadInstalledGames((BooleanRef)first, (GamesListActivity)second);
                break;
            case 1:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging)first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)second;
                // Either the returned value or the caught Exception goes to the task, so the task
                // completes in both outcomes.
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                }
                break;
            default:
                com.yandex.mobile.ads.rewarded.a_2.f((com.yandex.mobile.ads.rewarded.a_2)first, (Reward)second);
                break;
        }
    }

    /**
     * A mismatch between kind and argument types surfaces as a ClassCastException inside run, not
     * here.
     */
    public SwitchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
