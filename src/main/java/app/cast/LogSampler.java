package app.cast;

/**
 * Samples log entries into the persisted config: valueKey keeps one entry, countKey counts the
 * entries offered since the window began at the time under startKey.
 */
public final class LogSampler {
    public final PersistedConfig config;
    public final String startKey;
    public final String countKey;
    public final String valueKey;

    public LogSampler(PersistedConfig config, String name) {
        this.config = config;
        this.startKey = name + ":start";
        this.countKey = name + ":count";
        this.valueKey = name + ":value";
    }

    /** Starts a new window now, forgetting the count and the kept entry. */
    public void startWindow() {
        config.getPreferences().edit().remove(countKey).remove(valueKey).putLong(startKey, System.currentTimeMillis()).apply();
    }
}
