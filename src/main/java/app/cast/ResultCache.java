package app.cast;

import android.text.TextUtils;

import androidx.collection.LruCache;

import v4.j3_2;
import v4.s0_2;

public final class ResultCache extends LruCache {
    public final ConfigStore owner;

    public ResultCache(ConfigStore owner) {
        // Holds at most 20 entries. LruCache calls create on a miss and caches only a non-null
        // result.
        super(20);
        this.owner = owner;
    }

    @Override // androidx.collection.LruCache
    public final Object create(Object obj) {
        boolean hasConfig;
        String str = (String) obj;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
        ConfigStore store = this.owner;
        store.checkInitialized();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
        if (TextUtils.isEmpty(str) || !this.owner.configs.containsKey(str) || this.owner.configs.get(str) == null) {
            hasConfig = false;
        } else {
            hasConfig = ((j3_2) this.owner.configs.get(str)).r() != 0;
        }
        // A key with no entry in configs, or whose entry has r() equal to 0, returns null. Nothing is
        // cached, so the next get calls create again.
        if (!hasConfig) {
            return null;
        }
        if (!this.owner.configs.containsKey(str) || this.owner.configs.get(str) == null) {
            this.owner.removeEntry(str);
        } else {
            this.owner.putEntry(str, (j3_2) this.owner.configs.get(str));
        }
        return (s0_2) this.owner.entries.snapshot().get(str);
    }
}
