// Stand-in for the ads/premium SDK's ActivityLogger (outside code that can't be had): records activity lifecycle events in the log and the settings.
package core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActivityLogger {
    private final AppSettings settings;
    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public ActivityLogger(AppSettings settings) {
        this.settings = settings;
    }

    public void log(String source, String activityName, String event) {
        String line = source + " -> " + activityName + ": " + event;
        events.add(line);
        settings.preferences.put("last_activity_event", line);
        Log.d("ActivityLogger", line);
    }
}
