// Stand-in for the premium SDK's configuration (outside code that can't be had): typed values by PrefKeys, a set value over the shipped default.
package config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Configuration {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getString(PrefKeys<T> key) {
        Object value = values.get(key.name);
        return value != null ? (T) value : key.defaultValue;
    }

    public <E extends Enum<E>> E getEnum(PrefKeys<E> key) {
        return getString(key);
    }

    /** Sets a value as a remote configuration would; null brings back the default. */
    public <T> void set(PrefKeys<T> key, T value) {
        if (value == null) {
            values.remove(key.name);
        } else {
            values.put(key.name, value);
        }
    }
}
