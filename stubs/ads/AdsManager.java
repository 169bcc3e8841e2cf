// Stand-in for the ads/billing SDK's AdsManager (outside code that can't be had): shows the premium offer; no purchase can be made, so the user stays unpaid.
package ads;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public final class AdsManager {
    private AdsManager() {
    }

    /** source names the screen that asks; themeResId -1 keeps the default dialog theme. */
    public static void show(Activity activity, String source, int themeResId) {
        Log.i("AdsManager", "Premium offer from " + source);
        AlertDialog.Builder builder = themeResId > 0 ? new AlertDialog.Builder(activity, themeResId) : new AlertDialog.Builder(activity);
        builder.setTitle("Go premium")
                .setMessage("Remove ads and unlock every feature.")
                .setPositiveButton("Buy", (d, w) ->
                        Toast.makeText(activity, "Purchases are not available", Toast.LENGTH_SHORT).show())
                .setNegativeButton("Not now", null)
                .show();
    }
}
