// Stand-in for the ads/premium SDK's ActivityCallbacks (outside code that can't be had): logs the lifecycle of the activities opened from one source activity, until another one resumes.
package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import core.ActivityLogger;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private final Activity source;
    private final String sourceName;
    private final ActivityLogger logger;

    public ActivityCallbacks(Activity source, String sourceName, ActivityLogger logger) {
        this.application = source.getApplication();
        this.source = source;
        this.sourceName = sourceName;
        this.logger = logger;
    }

    private void log(Activity activity, String event) {
        logger.log(sourceName, activity.getClass().getSimpleName(), event);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
        // The screen opened from the source is in front: the transition is recorded.
        if (activity != source) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
