package app.cast;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import app.cast.c3_2;
import app.cast.f;
import app.cast.o3_2;
import app.cast.q3_2;

public final class DiagnosticLogger implements Runnable {
    public final int levelIndex;
    public final String configKey;
    public final Object firstArg;
    public final Object secondArg;
    public final c3_2 owner;
    public final Object thirdArg;

    public DiagnosticLogger(c3_2 owner, int levelIndex, String configKey, Object firstArg, Object secondArg, Object thirdArg) {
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
        q3_2 persistedConfig = this.owner.c.r();
        // Until the persisted config is ready, only a fixed notice is printed at ERROR priority
        // (6) and this entry is dropped.
        if (!persistedConfig.d) {
            Log.println(6, this.owner.s(), "Persisted config not initialized. Not logging error/warn");
            return;
        }
        // A zero e means the process marker is not set yet. It is computed once: 'C' when the
        // app's process name matches this process, 'c' otherwise.
        if (this.owner.e == 0) {
            c3_2 logger = this.owner;
            f settings = logger.c.i;
            if (settings.f == null) {
                synchronized (settings) {
                    // Checked again under the lock so that only one thread fills settings.f.
                    if (settings.f == null) {
                        ApplicationInfo applicationInfo = settings.c.c.getApplicationInfo();
                        String myProcessName = com.google.android.gms.common.util.ProcessUtils.getMyProcessName();
                        if (applicationInfo != null) {
                            String processName = applicationInfo.processName;
                            settings.f = Boolean.valueOf(processName != null && processName.equals(myProcessName));
                        }
                        // Missing application info leaves f null. It then defaults to TRUE and a
                        // warning is logged.
                        if (settings.f == null) {
                            settings.f = Boolean.TRUE;
                            settings.c.c().h.a("My process not in the list of running processes");
                        }
                    }
                }
            }
            if (settings.f.booleanValue()) {
                logger.c.getClass();
                logger.e = 'C';
            } else {
                logger.c.getClass();
                logger.e = 'c';
            }
        }
        c3_2 logOwner = this.owner;
        // A negative f is treated as unset and becomes 73000 after g() runs.
        if (logOwner.f < 0) {
            logOwner.c.i.g();
            logOwner.f = 73000;
        }
        // levelIndex must be in the range 0 to 8, or charAt throws. For example, index 6 gives
        // 'E', and with 'C' and 73000 the prefix is 2EC73000.
        char charAt = "01VDIWEA?".charAt(this.levelIndex);
        char processChar = this.owner.e;
        long versionCode = this.owner.f;
        String formatted = c3_2.q(true, this.configKey, this.firstArg, this.secondArg, this.thirdArg);
        String message = new StringBuilder().append("2").append(charAt).append(processChar)
                .append(versionCode) + ":" + formatted;
        // Stored entries are capped at 1024 characters.
        if (message.length() > 1024) {
            logEntry = message.substring(0, 1024);
        } else {
            logEntry = message;
        }
        o3_2 sampler = persistedConfig.f;
        if (sampler != null) {
            sampler.e.a();
            if (sampler.e.g().getLong(sampler.a, 0L) == 0) {
                sampler.a();
            }
            if (logEntry == null) {
                logEntry = "";
            }
            long count = sampler.e.g().getLong(sampler.b, 0L);
            // When the count is not positive, the entry is stored unconditionally and the count
            // starts at 1.
            if (count <= 0) {
                SharedPreferences.Editor edit = sampler.e.g().edit();
                edit.putString(sampler.c, logEntry);
                edit.putLong(sampler.b, 1L);
                edit.apply();
                return;
            }
            // Keeps a single stored entry, replaced with a probability of one in the new count
            long nextLong = sampler.e.c.x().l().nextLong();
            long nextCount = count + 1;
            // For example, a count of 3 gives nextCount 4 and a limit of Long.MAX_VALUE / 4. The
            // masked random value is non-negative and falls below that limit about one time in
            // four.
            long limit = Long.MAX_VALUE / nextCount;
            SharedPreferences.Editor edit2 = sampler.e.g().edit();
            if ((nextLong & Long.MAX_VALUE) < limit) {
                edit2.putString(sampler.c, logEntry);
            }
            // The count grows on every call, whether or not the stored entry was replaced.
            edit2.putLong(sampler.b, nextCount);
            edit2.apply();
        }
    }
}
