package app.cast;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.screenmirroring.miracast.screencast.cast.tv.R;

/**
 * Holds the one loading dialog the media screens show while they query the device, so the result
 * runnables can close it.
 */
public final class DialogHolder {
    public static Dialog dialog;

    public static void showLoadingDialog(Activity activity, String text) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_loading);
        ((TextView) dialog.findViewById(R.id.loadingDialogText)).setText(text);
        dialog.setCancelable(false);
        dialog.show();
    }
}
