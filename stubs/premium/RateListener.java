// Stand-in for the premium SDK's RateListener (outside code that can't be had): the rate dialog shown on back ends the activity once it closes.
package premium;

import android.app.Activity;
import android.util.Log;

import rating.RateManager;

public final class RateListener implements RateManager.OnRateFlowCompleteListener {
    private final Activity activity;
    private final PremiumManager manager;

    public RateListener(Activity activity, PremiumManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onRateFlowComplete(boolean rated) {
        Log.i("RateListener", "Rate flow done, rated: " + rated);
        activity.finish();
    }
}
