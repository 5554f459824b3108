// Stand-in for Firebase Authentication (a sign-in service, not rebuilt here): one user, signed in
// for the whole process, with a uid made at random once.
package com.google.firebase.auth;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final FirebaseUser currentUser = new FirebaseUser(UUID.randomUUID().toString());

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Never null here, unlike Firebase, which gives null when no user is signed in.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
