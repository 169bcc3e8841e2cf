// Stand-in for the ads SDK's minified dialog click handler (outside code that can't be had): a click on the ad dialog's close control dismisses the dialog.
package com.yandex.mobile.ads.impl;

import android.app.Dialog;
import android.view.View;

public final class dk1 {
    public static void g(Dialog dialog, View clicked) {
        dialog.dismiss();
    }
}
