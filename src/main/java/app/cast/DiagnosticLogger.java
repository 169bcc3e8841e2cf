/*
 * Writes one error or warning into persisted preferences, keeping a single sampled entry plus a
 * count. run builds a line from a level character, a process marker and a version cached on the
 * owning MeasurementLogger, then hands it to the persisted config's LogSampler. The first run
 * fills in the marker and version, and later runs reuse them. Nothing is stored while the
 * persisted config is uninitialized or has no sampler.
 */
package app.cast;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class DiagnosticLogger implements Runnable {
    /**
     * Indexes the nine-character level string in run, so only values from 0 to 8 yield a
     * character.
     */
    public final int levelIndex;
    public final String configKey;
    public final Object firstArg;
    public final Object secondArg;
    public final MeasurementLogger owner;
    public final Object thirdArg;

    public DiagnosticLogger(MeasurementLogger owner, int levelIndex, String configKey, Object firstArg, Object secondArg, Object thirdArg) {
        this.owner = owner;
        this.levelIndex = levelIndex;
        this.configKey = configKey;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String logEntry;
        PersistedConfig persistedConfig = this.owner.service.getPersistedConfig();
        if (!persistedConfig.initialized) {
            Log.println(Log.ERROR, this.owner.getTag(), "Persisted config not initialized. Not logging error/warn");
            return;
        }
        // A zero processMarker is not set yet. It is computed once: 'C' when the
        // app's process name matches this process, 'c' otherwise.
        if (this.owner.processMarker == 0) {
            MeasurementLogger logger = this.owner;
            MeasurementSettings settings = logger.service.settings;
            if (settings.ownProcess == null) {
                synchronized (settings) {
                    // Checked again under the lock so only one thread fills settings.ownProcess.
                    if (settings.ownProcess == null) {
                        ApplicationInfo applicationInfo = settings.service.context.getApplicationInfo();
                        String myProcessName = com.google.android.gms.common.util.ProcessUtils.getMyProcessName();
                        if (applicationInfo != null) {
                            String processName = applicationInfo.processName;
                            settings.ownProcess = Boolean.valueOf(processName != null && processName.equals(myProcessName));
                        }
                        // No application info: ownProcess stays null, then becomes TRUE and a
                        // warning is logged.
                        if (settings.ownProcess == null) {
                            settings.ownProcess = Boolean.TRUE;
                            settings.service.getLogger().warnings.log("My process not in the list of running processes");
                        }
                    }
                }
            }
            if (settings.ownProcess.booleanValue()) {
                logger.processMarker = 'C';
            } else {
                logger.processMarker = 'c';
            }
        }
        MeasurementLogger logOwner = this.owner;
        // A negative version is treated as unset and becomes the settings' version (73000).
        if (logOwner.version < 0) {
            logOwner.version = logOwner.service.settings.getVersion();
        }
        // Example: levelIndex 6 picks 'E', so an error from the app's own process with version 12
        // begins "2EC12:".
        char charAt = "01VDIWEA?".charAt(this.levelIndex);
        char processChar = this.owner.processMarker;
        long versionCode = this.owner.version;
        String formatted = MeasurementLogger.format(true, this.configKey, this.firstArg, this.secondArg, this.thirdArg);
        String message = new StringBuilder().append("2").append(charAt).append(processChar)
                .append(versionCode) + ":" + formatted;
        // Messages longer than 1024 characters are cut to their first 1024, which bounds the
        // stored entry.
        if (message.length() > 1024) {
            logEntry = message.substring(0, 1024);
        } else {
            logEntry = message;
        }
        LogSampler sampler = persistedConfig.logSampler;
        if (sampler != null) {
            sampler.config.open();
            // A zero start time means no sampling window has begun yet, so one is started before
            // counting.
            if (sampler.config.getPreferences().getLong(sampler.startKey, 0L) == 0) {
                sampler.startWindow();
            }
            if (logEntry == null) {
                logEntry = "";
            }
            long count = sampler.config.getPreferences().getLong(sampler.countKey, 0L);
            // The first entry of a window is always stored, with the count set to 1.
            if (count <= 0) {
                SharedPreferences.Editor edit = sampler.config.getPreferences().edit();
                edit.putString(sampler.valueKey, logEntry);
                edit.putLong(sampler.countKey, 1L);
                edit.apply();
                return;
            }
            // Keeps a single stored entry, replaced with a probability of one in the new count
            long nextLong = sampler.config.service.getHelpers().getRandom().nextLong();
            long nextCount = count + 1;
            long limit = Long.MAX_VALUE / nextCount;
            SharedPreferences.Editor edit2 = sampler.config.getPreferences().edit();
            // Masking drops the sign bit, giving a value from 0 to Long.MAX_VALUE that falls below
            // Long.MAX_VALUE / nextCount about once in nextCount draws. Example: count 3 gives
            // nextCount 4 and a replacement chance near 1/4, so each of the four entries ends up
            // equally likely to be the one kept.
            if ((nextLong & Long.MAX_VALUE) < limit) {
                edit2.putString(sampler.valueKey, logEntry);
            }
            // The count grows on every call, whether or not the stored entry was replaced.
            edit2.putLong(sampler.countKey, nextCount);
            edit2.apply();
        }
    }
}
