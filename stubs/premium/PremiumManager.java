// Stand-in for the premium SDK's PremiumManager (outside code that can't be had): answers unpaid unless a test sets premium; holds the configuration, the rate manager and the exit helper.
package premium;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

import config.Configuration;
import rating.RateManager;

public final class PremiumManager {
    private static PremiumManager instance;

    public final Configuration settings = new Configuration();
    public final RateManager rateManager = new RateManager(settings);
    public final ExitHelper exitHelper = new ExitHelper();
    private volatile boolean premium;
    private int shareCount;

    public static synchronized PremiumManager getInstance() {
        if (instance == null) {
            instance = new PremiumManager();
        }
        return instance;
    }

    /** Drops the shared instance; the next getInstance() starts unpaid with default settings. */
    public static synchronized void reset() {
        instance = null;
    }

    public boolean isPremium() {
        return premium;
    }

    /** No purchase can be made here; only tests call this. */
    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public synchronized void recordShare() {
        shareCount++;
    }

    public synchronized int getShareCount() {
        return shareCount;
    }

    /** Back twice within two seconds exits; the first press only tells so. */
    public static final class ExitHelper {
        public static final long EXIT_WINDOW_MS = 2000;
        private long lastPress = -1;

        public boolean tryExit(Activity activity) {
            long now = SystemClock.uptimeMillis();
            if (lastPress >= 0 && now - lastPress <= EXIT_WINDOW_MS) {
                lastPress = -1;
                return true;
            }
            lastPress = now;
            Toast.makeText(activity, "Press back again to exit", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
