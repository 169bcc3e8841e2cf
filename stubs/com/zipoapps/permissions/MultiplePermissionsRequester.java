// Stand-in for the permissions SDK's MultiplePermissionsRequester (outside code that can't be had): asks for runtime permissions through the Activity Result API and reports the outcome to one of four callbacks.
package com.zipoapps.permissions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class MultiplePermissionsRequester {
    /** The activity that asks. */
    public final AppCompatActivity c;
    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;

    /** Every permission is granted. */
    public Function1<MultiplePermissionsRequester, Unit> f;
    /** Denied at the first request, with no rationale to show. */
    public Function2<MultiplePermissionsRequester, Map<String, Boolean>, Unit> g;
    /** Denied, and the system advises explaining why before asking again. */
    public Function2<MultiplePermissionsRequester, Map<String, Boolean>, Unit> h;
    /** Denied again with no rationale: the system no longer asks (the flag tells so). */
    public Function3<MultiplePermissionsRequester, Map<String, Boolean>, Boolean, Unit> i;

    /** Must be constructed before the activity is started (a field initializer will do). */
    public MultiplePermissionsRequester(AppCompatActivity activity, String[] permissions) {
        this.c = activity;
        this.permissions = permissions;
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    public void request() {
        if (hasPermissions()) {
            if (f != null) {
                f.invoke(this);
            }
            return;
        }
        launcher.launch(permissions);
    }

    private boolean hasPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(c, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void onResult(Map<String, Boolean> result) {
        boolean allGranted = true;
        boolean rationale = false;
        boolean askedBefore = false;
        SharedPreferences asked = c.getSharedPreferences("permission_requests", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = asked.edit();
        for (String permission : permissions) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
                allGranted = false;
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(c, permission);
                askedBefore |= asked.getBoolean(permission, false);
                editor.putBoolean(permission, true);
            }
        }
        editor.apply();
        if (allGranted) {
            if (f != null) {
                f.invoke(this);
            }
        } else if (rationale) {
            if (h != null) {
                h.invoke(this, result);
            }
        } else if (!askedBefore) {
            if (g != null) {
                g.invoke(this, result);
            }
        } else if (i != null) {
            i.invoke(this, result, Boolean.TRUE);
        }
    }
}
