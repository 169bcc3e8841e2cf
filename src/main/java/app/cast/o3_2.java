package app.cast;

/**
 * Samples log entries into the persisted config: key c keeps one entry, b counts the entries
 * offered since the window began at the time under a.
 */
public final class o3_2 {
    public final q3_2 e;
    public final String a;
    public final String b;
    public final String c;

    public o3_2(q3_2 config, String name) {
        this.e = config;
        this.a = name + ":start";
        this.b = name + ":count";
        this.c = name + ":value";
    }

    /** Starts a new window now, forgetting the count and the kept entry. */
    public void a() {
        e.g().edit().remove(b).remove(c).putLong(a, System.currentTimeMillis()).apply();
    }
}
