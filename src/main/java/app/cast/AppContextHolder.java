package app.cast;

import android.content.Context;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        a4.i_2.h(context);
        // Keeps the application context rather than the one passed in, so holding it does not
        // retain an activity.
        Context applicationContext = context.getApplicationContext();
        a4.i_2.h(applicationContext);
        this.appContext = applicationContext;
    }
}
