// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging): a stand-in
// written for this project's build, holding only what the project's code calls. Not the Firebase
// library: no Firebase app or server is reached; the token is made on this device (a random UUID,
// kept for the life of the process).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        // Needs no initialized FirebaseApp, whereas Firebase's getInstance throws when none was
        // set up.
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** A completed task holding this device's registration token. */
    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            if (token == null) token = UUID.randomUUID().toString();
            return Tasks.forResult(token);
        }
    }
}
