// Stand-in for Firebase Messaging (outside code that can't be had): a() fetches the registration token from the push service it was given, once; no token is an IOException.
package com.google.firebase.messaging;

import java.io.IOException;

public class FirebaseMessaging {
    /** The push service that hands out registration tokens. */
    public interface PushService {
        String register() throws IOException;
    }

    private final PushService service;
    private String token;

    public FirebaseMessaging(PushService service) {
        this.service = service;
    }

    public synchronized String a() throws IOException {
        if (token == null) {
            String fetched = service.register();
            if (fetched == null || fetched.isEmpty()) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            token = fetched;
        }
        return token;
    }
}
