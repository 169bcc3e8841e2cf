/*
 * Dialog button listener that starts the given MultiplePermissionsRequester's request over,
 * whichever button it is set on.
 */
package dialogs;

import android.content.DialogInterface;

import com.zipoapps.permissions.MultiplePermissionsRequester;

/**
 * Asks for the requester's permissions again.
 */
public final class RequesterRetryListener implements DialogInterface.OnClickListener {
    public final MultiplePermissionsRequester requester;

    public RequesterRetryListener(MultiplePermissionsRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, and the dialog is not dismissed here.
        requester.request();
    }
}
