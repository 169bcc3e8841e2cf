package app.signin.callbacks;

import app.signin.binder.SignInCallbacksStub;

/**
 * The local end of the sign-in callbacks binder.
 */
public abstract class BaseSignInCallbacks extends SignInCallbacksStub {
}
