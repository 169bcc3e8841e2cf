// Stand-in for the ads/premium SDK's AppSettings (outside code that can't be had): one shared settings object with a key-value store and the tracking switch.
package core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppSettings {
    public static final Companion Companion = new Companion();
    private static AppSettings instance;

    public final Preferences preferences = new Preferences();
    private volatile boolean trackingStopped;

    public static final class Companion {
        public synchronized AppSettings getInstance() {
            if (instance == null) {
                instance = new AppSettings();
            }
            return instance;
        }
    }

    /** Values by key, kept for the process's life. */
    public static final class Preferences {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        public void put(String key, Object value) {
            values.put(key, value);
        }

        public Object get(String key) {
            return values.get(key);
        }
    }

    /** The app is about to open an outside screen: the coming return is not a new app start. */
    public void stopTracking() {
        trackingStopped = true;
    }

    public void resumeTracking() {
        trackingStopped = false;
    }

    public boolean isTrackingStopped() {
        return trackingStopped;
    }
}
