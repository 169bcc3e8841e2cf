package app.cast;

import androidx.collection.LruCache;

import java.util.HashMap;
import java.util.Map;

import v4.j3_2;
import v4.s0_2;

/**
 * The measurement config store: configs by key (j), the entries built from them (l, filled on
 * demand by ResultCache) and the flags m. Reads need the store initialized (d()).
 */
public final class c4_2 extends BaseInitializer {
    public final Map<String, j3_2> j = new HashMap<>();
    public final Map<String, String> m = new HashMap<>();
    @SuppressWarnings("unchecked")
    public final LruCache<String, s0_2> l = new ResultCache(this);

    public c4_2(k4_2 service) {
        super(service);
    }

    @Override
    public boolean checkReady() {
        return false;
    }

    public void d() {
        ensureInitialized();
    }

    /** A key without a config keeps no entry. */
    public void i(String key) {
        l.remove(key);
    }

    /** Builds the key's entry from its config and keeps it in l. */
    public void j(String key, j3_2 config) {
        l.put(key, new s0_2(key, config));
    }
}
