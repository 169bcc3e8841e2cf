/*
 * Tests for DiagnosticLogger, which keeps a single sampled error line in the
 * "app.cast.measurement" preferences as a value, a running count and a start time. It writes
 * nothing until the persisted config is opened, and a stubbed Random decides whether a new line
 * replaces the kept one.
 */
package app.cast;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticLoggerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MeasurementService service = new MeasurementService(app);
    /**
     * The value the stubbed Random returns from nextLong: 0 lets a new line replace the kept one,
     * and -1 keeps the old one.
     */
    private final long[] next = {0};

    /**
     * Runs one log call with the trailing argument "x" and returns the preferences it writes to.
     */
    private SharedPreferences log(String message, Object arg) {
        new DiagnosticLogger(service.getLogger(), 6, message, arg, null, "x").run();
        return app.getSharedPreferences("app.cast.measurement", 0);
    }

    @Test
    public void uninitializedConfigOnlyLogsTheNotice() {
        assertTrue(log("boom", 1).getAll().isEmpty());
        assertEquals("Persisted config not initialized. Not logging error/warn",
                ShadowLog.getLogsForTag("Measurement").get(0).msg);
    }

    @Test
    public void keepsOneEntrySampledByCount() {
        service.getPersistedConfig().open();
        service.settings.ownProcess = Boolean.TRUE;
        service.getHelpers().random = new Random() {
            @Override
            public long nextLong() {
                return next[0];
            }
        };
        SharedPreferences prefs = log("boom", 1);
        // The message and its non-null arguments are joined with ", " after a fixed prefix; the
        // null argument is skipped.
        assertEquals("2EC73000:boom: 1, x", prefs.getString("log_sample:value", null));
        assertEquals(1, prefs.getLong("log_sample:count", 0));
        assertTrue(prefs.getLong("log_sample:start", 0) > 0);

        // marker computed once; random 0 is below the limit: replaced
        service.settings.ownProcess = Boolean.FALSE;
        log("second", null);
        assertEquals("2EC73000:second: x", prefs.getString("log_sample:value", null));
        assertEquals(2, prefs.getLong("log_sample:count", 0));

        // random at the top: kept, count still grows
        next[0] = -1;
        log("third", null);
        assertEquals("2EC73000:second: x", prefs.getString("log_sample:value", null));
        assertEquals(3, prefs.getLong("log_sample:count", 0));

        next[0] = 0;
        // A 2000-character message is cut so that the stored value, prefix included, is 1024
        // characters long.
        log(new String(new char[2000]).replace('\0', 'a'), null);
        assertEquals(1024, prefs.getString("log_sample:value", null).length());
    }
}
