package app.cast;

import android.text.TextUtils;

import androidx.collection.LruCache;

import app.cast.c4_2;

import v4.j3_2;
import v4.s0_2;

public final class ResultCache extends LruCache {
    public final c4_2 owner;

    public ResultCache(c4_2 owner) {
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
        c4_2 store = this.owner;
        store.d();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
        if (TextUtils.isEmpty(str) || !this.owner.j.containsKey(str) || this.owner.j.get(str) == null) {
            hasConfig = false;
        } else {
            hasConfig = ((j3_2) this.owner.j.get(str)).r() != 0;
        }
        // A key with no entry in j, or whose entry has r() equal to 0, returns null. Nothing is
        // cached, so the next get calls create again.
        if (!hasConfig) {
            return null;
        }
        if (!this.owner.j.containsKey(str) || this.owner.j.get(str) == null) {
            this.owner.i(str);
        } else {
            this.owner.j(str, (j3_2) this.owner.j.get(str));
        }
        return (s0_2) this.owner.l.snapshot().get(str);
    }
}
