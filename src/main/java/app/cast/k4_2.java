package app.cast;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Random;

/**
 * The measurement service: its context c, settings i, logger c(), persisted config r() and shared
 * helpers x(). G counts the components built on it, initializedCount those that a() saw initialized.
 */
public final class k4_2 {
    public final Context c;
    public final f i;
    public int G;
    public int initializedCount;
    private final c3_2 logger;
    private final q3_2 persistedConfig;
    private final Helpers helpers = new Helpers();

    public k4_2(Context context) {
        this.c = context;
        this.i = new f(this);
        this.logger = new c3_2(this);
        this.persistedConfig = new q3_2(this);
    }

    /** Counts one more initialized component. */
    public void a() {
        initializedCount++;
    }

    public c3_2 c() {
        return logger;
    }

    public q3_2 r() {
        return persistedConfig;
    }

    public Helpers x() {
        return helpers;
    }

    /** Shared helpers; l() gives the random source, made on first use. */
    public static final class Helpers {
        public Random random;

        public synchronized Random l() {
            if (random == null) {
                random = new SecureRandom();
            }
            return random;
        }
    }
}
