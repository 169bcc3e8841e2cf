/*
 * Opens a mail composer addressed to support, choosing the premium or the standard address from
 * the shared PremiumManager flag; the class holds only this static helper, and its private
 * constructor blocks instances.
 */
package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.screenmirroring.miracast.screencast.cast.tv.R;

import premium.PremiumManager;

public final class EmailUtils {
    private EmailUtils() {
    }

    /**
     * Opens an email app addressed to support: vipEmail for premium users, email for the others.
     */
    public static void sendEmail(Activity activity, String email, String vipEmail) {
        String address = PremiumManager.getInstance().isPremium() ? vipEmail : email;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        // The mailto URI already names the address; EXTRA_EMAIL repeats it as a one-element array
        // for mail apps that read recipients from the extra.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app for mailto, startActivity throws, and a short toast replaces the crash.
            Toast.makeText(activity, R.string.no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }
}
