package app.signin.api;

import com.google.android.gms.signin.internal.zak;

/**
 * Hands a sign-in response to its coordinator on the thread that runs it.
 */
public final class SignInResultRunnable implements Runnable {
    private final SignInCoordinator coordinator;
    private final zak response;

    public SignInResultRunnable(SignInCoordinator coordinator, zak response) {
        this.coordinator = coordinator;
        this.response = response;
    }

    @Override
    public void run() {
        coordinator.onSignInComplete(response);
    }
}
