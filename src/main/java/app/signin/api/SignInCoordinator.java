package app.signin.api;

import android.os.Handler;

import app.signin.callbacks.BaseSignInCallbacks;

import com.google.android.gms.signin.internal.zak;

/**
 * Receives the sign-in response on its handler's thread and keeps it.
 */
public class SignInCoordinator extends BaseSignInCallbacks {
    public final Handler handler;
    public volatile zak response;

    public SignInCoordinator(Handler handler) {
        this.handler = handler;
    }

    public void onSignInComplete(zak response) {
        this.response = response;
    }
}
