// Stand-in for the Firebase Realtime Database's server values: an increment that the in-memory tree
// adds to the number that it holds at the path, as the server does, in place of a value the client worked out.
package com.google.firebase.database;

public class ServerValue {
    public static Object increment(long delta) {
        return new Increment(delta);
    }

    static final class Increment {
        final long delta;

        Increment(long delta) {
            this.delta = delta;
        }
    }
}
