/*
 * Keeps the application context derived from whatever context is passed in, failing fast with a
 * null check on both the input and its application context.
 */
package app.cast;

import android.content.Context;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
