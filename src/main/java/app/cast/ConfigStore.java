package app.cast;

import androidx.collection.LruCache;

import java.util.HashMap;
import java.util.Map;

import v4.j3_2;
import v4.s0_2;

/**
 * The measurement config store: configs by key, the entries built from them (filled on demand by
 * ResultCache) and the flags. Reads need the store initialized (checkInitialized()).
 */
public final class ConfigStore extends BaseInitializer {
    public final Map<String, j3_2> configs = new HashMap<>();
    public final Map<String, String> flags = new HashMap<>();
    @SuppressWarnings("unchecked")
    public final LruCache<String, s0_2> entries = new ResultCache(this);

    public ConfigStore(MeasurementService service) {
        super(service);
    }

    @Override
    public boolean checkReady() {
        return false;
    }

    public void checkInitialized() {
        ensureInitialized();
    }

    /** A key without a config keeps no entry. */
    public void removeEntry(String key) {
        entries.remove(key);
    }

    /** Builds the key's entry from its config and keeps it in l. */
    public void putEntry(String key, j3_2 config) {
        entries.put(key, new s0_2(key, config));
    }
}
