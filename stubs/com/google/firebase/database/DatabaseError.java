// Stand-in for the Firebase Realtime Database's error type: the in-memory tree never fails.
package com.google.firebase.database;

/**
 * Empty, unlike Firebase's, which carries a code and message.
 */
public class DatabaseError {
}
