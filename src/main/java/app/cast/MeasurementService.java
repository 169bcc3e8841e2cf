package app.cast;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Random;

/**
 * The measurement service: its context, settings, logger, persisted config and shared helpers.
 * componentCount counts the components built on it, initializedCount those seen initialized.
 */
public final class MeasurementService {
    public final Context context;
    public final MeasurementSettings settings;
    public int componentCount;
    public int initializedCount;
    private final MeasurementLogger logger;
    private final PersistedConfig persistedConfig;
    private final Helpers helpers = new Helpers();

    public MeasurementService(Context context) {
        this.context = context;
        this.settings = new MeasurementSettings(this);
        this.logger = new MeasurementLogger(this);
        this.persistedConfig = new PersistedConfig(this);
    }

    /** Counts one more initialized component. */
    public void countInitialized() {
        initializedCount++;
    }

    public MeasurementLogger getLogger() {
        return logger;
    }

    public PersistedConfig getPersistedConfig() {
        return persistedConfig;
    }

    public Helpers getHelpers() {
        return helpers;
    }

    /** Shared helpers; getRandom() gives the random source, made on first use. */
    public static final class Helpers {
        public Random random;

        public synchronized Random getRandom() {
            if (random == null) {
                random = new SecureRandom();
            }
            return random;
        }
    }
}
